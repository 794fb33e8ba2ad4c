package com.ixranix.simplecalculator.calculator.screens.savingtracker

import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment

// 단위 전환이 없는 키보드 다이얼로그용 빈 단위 리스너
private class NoopUnitListener : FuelKeyboardDialogFragment.OnUnitListener {
    /**
     * Tapping the unit changes neither the value nor the unit.
     */
    override fun onClick() {
    }
}
