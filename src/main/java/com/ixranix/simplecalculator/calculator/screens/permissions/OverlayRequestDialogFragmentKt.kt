/*
 * Defines a top-level request code constant, exposed to Java under this file class name.
 */
@file:JvmName("OverlayRequestDialogFragmentKt")

package com.ixranix.simplecalculator.calculator.screens.permissions

const val ACTION_MANAGE_OVERLAY_PERMISSION_CODE = 550
