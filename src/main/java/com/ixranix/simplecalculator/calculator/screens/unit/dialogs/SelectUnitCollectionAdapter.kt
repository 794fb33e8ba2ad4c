/*
 * Builds pager pages from a list of unit groups, with one ListUnitFragment per group holding that
 * group's children, the type, the selection and the listener. Page identity follows the entity id,
 * so the pager can tell whether a fragment it kept still matches an item in the current list.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity

class SelectUnitCollectionAdapter(
    fragment: Fragment,
    var list: List<UnitEntity>,
    val type: SelectUnitType,
    var selected: UnitEntity? = null,
    var onEventListener: OnEventListener? = null
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = list.size
    /**
     * Id is the entity id; for example, id 10 at position 2 gives 10.
     */
    override fun getItemId(position: Int): Long {
        return list[position].id
    }
    /**
     * Must agree with getItemId; two groups with the same id would map to one fragment key.
     */
    override fun containsItem(itemId: Long): Boolean {
        return list.any {  itemId == it.id }
    }
    override fun createFragment(position: Int): Fragment {
        val fragment = ListUnitFragment()
        // A group with null children gives an empty page; the values are set on the fragment's
        // properties instead of being passed as arguments.
        fragment.list = list[position].children?.toList() ?: listOf()
        fragment.type = type
        fragment.selected = selected
        fragment.onEventListener = onEventListener
        return fragment
    }
}
