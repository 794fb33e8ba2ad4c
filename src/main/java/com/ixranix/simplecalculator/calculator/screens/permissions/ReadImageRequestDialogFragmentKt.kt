/*
 * Defines the request code the photo dialog sends and matches on results.
 */
@file:JvmName("ReadImageRequestDialogFragmentKt")

package com.ixranix.simplecalculator.calculator.screens.permissions

const val PERMISSION_REQUEST_CODE = 345453
