/*
 * Shows one page of the three-page onboarding pager, choosing the background image, title,
 * description and button label by position (0, 1 or 2). onViewCreated restores position and
 * selected from arguments, then runs initView, initData and setupEvent, so the views are filled
 * before clicks are handled. Both buttons send a target page index to the listener that the
 * adapter passes in.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.ItemPageOnboardBinding
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ItemPageFragment(
    var position: Int,
    var selected: Boolean,
    var itemSelectListener: ((Int) -> Unit)?
) : BaseFragment<ItemPageOnboardBinding>() {
    /**
     * The framework uses this constructor when it recreates the fragment: it starts at page 0 with
     * no listener, and arguments then restore position and selected.
     */
    constructor() : this(0, false, null)

    companion object {
        private const val KEY_POSITION = "position"
        private const val KEY_SELECTED = "selected"

        fun newInstance(
            position: Int, selected: Boolean,
            itemSelectListener: ((Int) -> Unit)?
        ): ItemPageFragment {
            // Arguments keep position and selected so they survive recreation; the listener lives
            // only in the constructor field.
            val bundle = Bundle()
            bundle.putInt(KEY_POSITION, position)
            bundle.putBoolean(KEY_SELECTED, selected)
            return ItemPageFragment(
                position,
                selected,
                itemSelectListener
            ).apply { arguments = bundle }
        }
    }

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): ItemPageOnboardBinding {
        return ItemPageOnboardBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Arguments take priority over the constructor fields, which are used only when a key
            // is missing.
            position = it.getInt(KEY_POSITION, position)
            selected = it.getBoolean(KEY_SELECTED, selected)
        }
        initView()
        initData()
        setupEvent()
    }

    fun initData() {
        viewBinding.apply {
            // Any other position leaves the layout's default image, text and back-button
            // visibility as they are.
            when (position) {
                0 -> {
                    context?.let { Glide.with(it).load(R.drawable.ob1_new).into(imgBackground) }
                    tvTitle.text = getString(R.string.your_all_in_one)
                    tvDescription.text = getString(R.string.onboard1)
                    tvButton.text = getString(R.string.next)
                    // The first page has no previous page, so its back button is hidden.
                    buttonLeft.hide()
                }

                1 -> {
                    context?.let { Glide.with(it).load(R.drawable.ob2_new).into(imgBackground) }
                    tvTitle.text = getString(R.string.unleash_the_power)
                    tvDescription.text = getString(R.string.onboard2)
                    tvButton.text = getString(R.string.next)
                    buttonLeft.show()
                }

                2 -> {
                    context?.let { Glide.with(it).load(R.drawable.ob3_new).into(imgBackground) }
                    tvTitle.text = getString(R.string.multitask_with_floating)
                    tvDescription.text = getString(R.string.onboard3)
                    // The last page's button is labelled start, but a click still reports 3, one
                    // past the adapter's last index (2).
                    tvButton.text = getString(R.string.start)
                    buttonLeft.show()
                }
            }
        }
    }

    fun initView() {

    }

    private fun setupEvent() {
        viewBinding.apply {
            tvButton.setOnClickListener {
                // Analytics events are logged for pages 0 and 1 only.
                if (position==0){
                    Firebase.analytics.logEvent("onboarding_1_next_click",null)
                }
                if (position==1){
                    Firebase.analytics.logEvent("onboarding_2_next_click",null)
                }
                // Reports the next index: page 1 sends 2. With no listener, the click does
                // nothing.
                itemSelectListener?.invoke(position+1)
            }
            buttonLeft.setOnClickListener {
                // Page 0 would send -1, but its back button is hidden.
                itemSelectListener?.invoke(position-1)
            }
        }
    }

}
