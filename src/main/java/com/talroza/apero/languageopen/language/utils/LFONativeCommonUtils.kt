/*
 * Shared singleton that inherits LFONativeUtils and adds no members.
 */
package com.talroza.apero.languageopen.language.utils

object LFONativeCommonUtils : LFONativeUtils() {

}
