/*
 * Defines four fixed loading states as plain constants with no data or behavior.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

enum class LoadedStatusEnum {
    /**
     * Declaration order sets each ordinal, from LOADING at 0 to NONE at 3.
     */
    LOADING, SUCCESS, ERROR, NONE
}
