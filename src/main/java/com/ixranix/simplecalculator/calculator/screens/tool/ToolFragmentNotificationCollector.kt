/*
 * Acts on notifications that reach the tool screen. A non-null notification is first reset on the
 * view model. Its code then picks a tool from the default list, id 5 or id 4, and passes it
 * through onItemSelectEntity as if it had been tapped. Any other code does nothing further.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import com.ixranix.simplecalculator.calculator.data.models.NotificationEntity
import kotlinx.coroutines.flow.FlowCollector

// Helper class để thay thế object expression "object : FlowCollector<NotificationEntity?>"
internal class ToolFragmentNotificationCollector(
    private val fragment: ToolFragment
) : FlowCollector<NotificationEntity?> {
    override suspend fun emit(it: NotificationEntity?) {
        if (it != null) {
            fragment.viewModel.resetNotification()
            if (it.code == "t004") {
                val listItem = fragment.viewModel.getDefaultListItem(fragment.requireContext())
                // first throws if the default list has no entry with id 5.
                val localEntity = listItem.first { item -> item.id == 5 }
                fragment.onItemSelectEntity(localEntity)
            }
            if (it.code == "t008") {
                fragment.viewModel.resetNotification()
                val listItem = fragment.viewModel.getDefaultListItem(fragment.requireContext())
                // The same applies here: an entry with id 4 must be in the default list.
                val localEntity = listItem.first { item -> item.id == 4 }
                fragment.onItemSelectEntity(localEntity)
            }
        }
    }
}
