package com.ixranix.simplecalculator.calculator.screens.home

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentHomeBinding
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import kotlinx.coroutines.flow.FlowCollector

// Collector trạng thái (internet, premium): cập nhật imageLocked, layoutAds, initData() và màu status bar.
internal class HomeFragmentStateCollector(
    private val fragment: HomeFragment,
) : FlowCollector<List<Boolean>> {
    /**
     * Index 0 must be the internet flag and index 1 the premium flag. A list shorter than two
     * elements throws IndexOutOfBoundsException.
     */
    override suspend fun emit(value: List<Boolean>) {
        val internet = value[0]
        val premium = value[1]
        // The cast throws ClassCastException if viewBinding is not a FragmentHomeBinding.
        val binding = fragment.viewBinding as FragmentHomeBinding
        if (premium) {
            // Có premium: ẩn ổ khóa và quảng cáo.
            binding.imageLocked.gone()
            // The first initData argument is always the inverse of premium, and the second is
            // always true.
            fragment.initData(false, true)
            (fragment.viewBinding as FragmentHomeBinding).layoutAds.gone()
            // If the fragment is detached, activity is null and the status bar colour is skipped.
            // Both branches set the same colour.
            fragment.activity?.let { activity ->
                activity.window?.statusBarColor = activity.getColorFromAttr(R.attr.background_home)
            }
        } else {
            // Không premium: hiện ổ khóa, ẩn quảng cáo khi không có Internet.
            binding.imageLocked.show()
            fragment.initData(true, true)
            // With Internet, layoutAds keeps whatever visibility it already had.
            if (!internet) (fragment.viewBinding as FragmentHomeBinding).layoutAds.gone()
            fragment.activity?.let { activity ->
                activity.window?.statusBarColor = activity.getColorFromAttr(R.attr.background_home)
            }
        }
    }
}
