/*
 * Enumerates three modes, NONE, SCAN and QUICK_SUM, with no extra data.
 */
package com.ixranix.simplecalculator.calculator.screens.home

enum class ScanTypeEnum {
    NONE, SCAN, QUICK_SUM
}
