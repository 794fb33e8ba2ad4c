/*
 * On a true flag, resets isRefreshCallPermission to false and asks the fragment to request overlay
 * and new-feature permissions.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCallPermissionCollector(
    private val fragment: GeneralFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.homeViewModel.isRefreshCallPermission.value = false
            // requireContext throws if the fragment is not attached to a context.
            fragment.requestOverlayAndNewFeaturePermission(fragment.requireContext())
        }
    }
}
