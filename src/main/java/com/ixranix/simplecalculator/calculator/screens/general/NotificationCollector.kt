/*
 * Watches nullable notification entities and, for one with code t002, resets the notification in
 * homeViewModel and then triggers the fragment's minimize action.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import com.ixranix.simplecalculator.calculator.data.models.NotificationEntity
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationCollector(
    private val fragment: GeneralFragment
) : FlowCollector<NotificationEntity?> {
    override suspend fun emit(value: NotificationEntity?) {
        value.let {
            if (value != null) {
                // Null values and any other code do nothing.
                if (value.code == "t002") {
                    fragment.homeViewModel.resetNotification()
                    fragment.onPressButtonMinimize()
                }
            }
        }
    }
}
