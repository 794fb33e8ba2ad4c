/*
 * A no-argument action that asks the fragment to handle its permission request when invoked.
 */
package com.ixranix.simplecalculator.calculator.screens.general

internal class CheckUpdatePermissionAction(
    private val fragment: GeneralFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleRequestPermission()
    }
}
