/*
 * Enumerates three permission kinds: none, camera and photo.
 */
package com.ixranix.simplecalculator.calculator.screens.common

enum class PermissionTypeEnum {
    NONE,
    CAMERA,
    PHOTO
}
