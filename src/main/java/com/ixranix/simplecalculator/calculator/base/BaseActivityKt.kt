/*
 * Holds a top-level request code constant, exposed to Java as BaseActivityKt.
 */
@file:JvmName("BaseActivityKt")

package com.ixranix.simplecalculator.calculator.base

const val REQUEST_CODE_MY_PICK = 100
