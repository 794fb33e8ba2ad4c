/*
 * Feeds a ViewPager2 exactly three pages, each an ItemPageFragment told its position and whether
 * that position equals positionSelected.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardAdapter (fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    var positionSelected = 0
    var onCreated: ((pos: Int) -> Unit)? = null
    var itemSelectListener: ((Int) -> Unit)? = null

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // The fields are read only when a page is created, so set them before the pager builds
        // pages; pages already built keep the old values.
        return ItemPageFragment.newInstance(
            position,
            positionSelected == position,
            itemSelectListener,
            onCreated
        )
    }
}
