/*
 * Recomputes the keyboard grid layout and the result text sizes whenever the orientation,
 * extended-keyboard or more-change flag changes. combine emits a list once all three flows have a
 * value, then again on each later change, and the collector reads that list by position.
 * Horizontal takes precedence over extended. Text sizes follow the current lengths of tvResult and
 * tvExpression, and all three flags are then passed to handleWhenChangeOrien.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.util.TypedValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal suspend fun observeCombinedFlags(model: GeneralViewModel, fragment: GeneralFragment) {
    combine(
        model.isHorizontal, model.isExtend, model.isMoreChangeInExtendKeyboard
    ) { isHorizon, isExtend, moreChange ->
        listOf(isHorizon, isExtend, moreChange)
    }.collect(object : FlowCollector<List<Boolean>> {
        override suspend fun emit(value: List<Boolean>) {
            // These indexes must match the order used in the listOf inside the combine transform.
            val isHorizon = value[0]
            val isExtend = value[1]
            val moreChange = value[2]
            fragment.adapter.isHorizon = isHorizon
            // Horizontal gives 7 columns with 4/4 spacing, vertical extended gives 5 columns with
            // 12/8, and vertical plain gives 4 columns with 16/12.
            fragment.viewBinding.keyboard.calGridview.numColumns =
                if (isHorizon) 7 else if (isExtend) 5 else 4
            fragment.viewBinding.keyboard.calGridview.horizontalSpacing =
                if (isHorizon) 4 else if (isExtend) 12 else 16

            fragment.viewBinding.keyboard.calGridview.verticalSpacing =
                if (isHorizon) 4 else if (isExtend) 8 else 12

            val isLongInput1 = fragment.viewBinding.result.tvResult.text.length

            // Text sizes shrink as the shown content gets longer
            val tvResultTextSize1 = if (isHorizon) {
                // In horizontal mode, a 15-character result gets 20sp, a 19-character one 18sp,
                // and 12 or fewer 24sp.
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

            fragment.handleWhenChangeOrien(isHorizon, moreChange, isExtend)

        }

    })
}
