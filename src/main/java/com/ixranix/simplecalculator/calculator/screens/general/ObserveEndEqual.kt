/*
 * Shows each result string from endEqual by setting tvResult, choosing which token list to show as
 * the expression, triggering blink, and then resizing both text views by their lengths. The scroll
 * view is visible only for a non-empty result while model.equal is not NaN. Orientation is read
 * from fragment.viewModel's isHorizontal value at each emission, not observed.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.util.TypedValue
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun observeEndEqual(
    model: GeneralViewModel, fragment: GeneralFragment
) {
    model.endEqual.collect(
        object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                val isHorizon = fragment.viewModel.isHorizontal.value
                fragment.viewBinding.result.scrollView.visibility =
                    if (value.isNotEmpty() && !model.equal.isNaN()) View.VISIBLE
                    else View.GONE

                fragment.viewBinding.result.tvResult.text = value

                // A non-empty result with a non-empty saved lastArrTxt shows the saved tokens;
                // otherwise the live arrTxt is shown.
                if (value.isNotEmpty() && model.lastArrTxt != null && model.lastArrTxt?.arrTxt?.isNotEmpty() == true) {
                    fragment.showExpression(model.lastArrTxt?.arrTxt!!.toList())
                } else {
                    fragment.showExpression(model.arrTxt.value.toList())
                }

                fragment.blink()

                // Lengths are read after tvResult is set and showExpression runs, so sizing
                // follows the new content.
                val isLongInput1 = fragment.viewBinding.result.tvResult.text.length

                // Text sizes shrink as the shown content gets longer
                val tvResultTextSize1 = if (isHorizon) {
                    if (isLongInput1 > 12) {
                        if (isLongInput1 in 13..18) 20F else 18F
                    } else 24F
                } else {
                    if (isLongInput1 > 12) 20F else 24F
                }

                val isLongInput2 = fragment.viewBinding.result.tvExpression.text.length

                val tvResultTextSize2 = if (isHorizon) {
                    if (isLongInput2 > 12) {
                        if (isLongInput2 in 13..18) 28F else 24F
                    } else 32F
                } else {
                    // In vertical mode, a 20-character expression gets 32sp, 15 characters 36sp,
                    // and 10 characters 40sp.
                    if (isLongInput2 > 12) {
                        if (isLongInput2 in 13..18) 36F else 32F
                    } else 40F
                }

                fragment.viewBinding.result.tvResult.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, tvResultTextSize1
                )
                fragment.viewBinding.result.tvExpression.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, tvResultTextSize2
                )
            }

        }
    )
}
