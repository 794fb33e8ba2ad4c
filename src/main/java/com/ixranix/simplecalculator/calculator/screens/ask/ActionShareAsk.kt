/*
 * Defines three constants, NONE, SAVE_TO_GALERY and SHARE, as one closed choice.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

enum class ActionShareAsk {
    NONE,
    SAVE_TO_GALERY,
    SHARE
}
