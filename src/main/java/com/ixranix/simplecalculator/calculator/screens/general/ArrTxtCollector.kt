/*
 * Passes each new expression token list to the fragment's showExpression, turns the cursor back
 * on, shrinks the text as the expression grows, and calls setEndEqual when refArrTxt is non-empty
 * and calculation is not allowed.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.util.TypedValue
import kotlinx.coroutines.flow.FlowCollector

class ArrTxtCollector<T>(
    private val fragment: GeneralFragment,
    private val model: GeneralViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.showExpression(value as List<String>)
        fragment.viewBinding.result.tvExpression.isEnabled = true
        fragment.viewBinding.result.tvExpression.isCursorVisible = true
        fragment.blink()
        // The size steps down as the text gets longer and is 8sp smaller in horizontal mode; for
        // example, a 15-character expression gets 28sp horizontally and 36sp vertically.
        val textSize = if (fragment.viewModel.isHorizontal.value as Boolean) {
            when (fragment.viewBinding.result.tvExpression.text.length) {
                in 0..12 -> 32f
                in 13..18 -> 28f
                else -> 24f
            }
        } else {
            when (fragment.viewBinding.result.tvExpression.text.length) {
                in 0..12 -> 40f
                in 13..18 -> 36f
                else -> 32f
            }
        }

        fragment.viewBinding.result.tvExpression.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textSize
        )
        if (model.refArrTxt.isNotEmpty() && !model.isAllowCalculator) {
            model.setEndEqual()
        }
    }
}
