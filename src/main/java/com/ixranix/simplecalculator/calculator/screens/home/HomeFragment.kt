package com.ixranix.simplecalculator.calculator.screens.home

/**
 * Top-level, so there is one value for the whole process, shared by every fragment instance.
 */
var isInHome = false
