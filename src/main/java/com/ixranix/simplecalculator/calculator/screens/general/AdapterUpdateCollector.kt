/*
 * Receives the combined keyboard, angle-mode and flag values as one list, relabels the DEG_RAD key
 * with the angle mode, and gives the keys and the orientation to the fragment's adapter, which is
 * then fully redrawn.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import kotlinx.coroutines.flow.FlowCollector

class AdapterUpdateCollector<T>(
    private val fragment: GeneralFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Any>

        var listKb = list[0] as List<CaculatorEntity>
        val degOrRad = list[1] as String
        val showRD = list[2] as Boolean
        if (listKb.isNotEmpty()) {
            // Label the DEG/RAD key with the current angle mode
            if (degOrRad.isNotEmpty()) {
                listKb = listKb.map { calEntity ->
                    if (calEntity.code == "DEG_RAD") {
                        calEntity.name  = degOrRad.lowercase()
                    }
                    calEntity
                }.toList()
            }
            fragment.adapter.isHorizon = fragment.viewModel.isHorizontal.value as Boolean
            fragment.adapter.list = listKb
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
