/*
 * Handles a press of the keypad key at a fixed position by passing that key's entry to the
 * fragment's view model.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity

class KeyPressAction(
    private val fragment: GeneralFragment, private val position: Int
) : () -> Unit {
    override fun invoke() {
        pressKey()
    }

    fun pressKey() {
        fragment.viewModel.isAllowCalculator = false
        val item: CaculatorEntity? = fragment.viewModel.listKb.value?.get(position)
        // Throws if the list is unset or too short for position.
        fragment.viewModel.onPressKey(item!!, fragment.requireContext())
    }
}
