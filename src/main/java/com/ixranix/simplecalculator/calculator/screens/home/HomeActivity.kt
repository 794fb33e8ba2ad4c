package com.ixranix.simplecalculator.calculator.screens.home

import androidx.fragment.app.FragmentManager

/**
 * These request codes must stay distinct so each permission result can be matched to its request.
 */
const val PERMISSION_REQUEST_CODE = 112
var supportFragmentManager1: FragmentManager? = null
const val PERMISSION_SCAN_REQUEST_CODE = 113
const val PERMISSION_SCAN_CAMERA_REQUEST_CODE = 114
const val PERMISSION_SCAN_SHARE_REQUEST_CODE = 115
