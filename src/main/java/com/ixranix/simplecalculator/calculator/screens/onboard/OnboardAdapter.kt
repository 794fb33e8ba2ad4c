/*
 * Feeds the three onboarding pages to a ViewPager2. Each page reads positionSelected and
 * itemSelectListener only when it is created, so set them before the pages are built.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var positionSelected: Int = 0
    var itemSelectListener: ((Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return 3
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun createFragment(position: Int): Fragment {
        // Only the page whose index equals positionSelected is marked selected: with 0, only page
        // 0 gets true.
        return ItemPageFragment.newInstance(position, positionSelected == position, itemSelectListener)
    }
}
