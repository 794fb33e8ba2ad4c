/*
 * Process-wide state shared by the floating service and its callers: listeners, the floating view
 * and the bubble's last position.
 */
@file:JvmName("FloatingCalculatorServiceKt")

package com.ixranix.simplecalculator.calculator.floating

import com.ixranix.simplecalculator.calculator.utils.getPx

var floatingListener: OnFloatingEvent? = null

var floatingView: FloatingCalculatorView? = null

var floatingServiceListener: OnFloatingServiceEvent? = null

var startFloatingX = getPx(60)

var startFloatingY = getPx(60)
