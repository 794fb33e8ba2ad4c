/*
 * When the view is created, the saved radius is loaded into the field and the slider; every later
 * slider move updates the label and the preview key. The header's back button leaves without
 * saving. onResume sets the activity to portrait each time the screen comes back.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.CustomKeyboardData
import com.ixranix.simplecalculator.calculator.databinding.FragmentCustomKbBinding
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import dagger.hilt.android.AndroidEntryPoint

/**
 * The calculator keyboard's look: the corner radius of its keys (the radius Settings shows and the
 * keypad's CustomButtons draw), previewed on a key through CustomButton.setCustomRadius and saved
 * (SPUtils.saveKBRadius, and CustomKeyboardData for the keys drawn from now on) by the header's
 * option button.
 */
@AndroidEntryPoint
class CustomKBFragment : Hilt_CustomKBFragment<FragmentCustomKbBinding>() {

    /**
     * This is the value that is shown and saved; it is 0 only until initViews reads the stored
     * radius.
     */
    private var radius = 0

    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentCustomKbBinding {
        return FragmentCustomKbBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the slider listener is attached, so setting the progress there
        // fires nothing; that is why showRadius is called directly.
        initViews()
        setupEvents()
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() = with(viewBinding) {
        header.textTitle.text = getString(R.string.customize)
        header.buttonOption.setImageResource(R.drawable.ic_save)
        header.buttonOption.setColorFilter(requireContext().getColorFromAttr(R.attr.main_color))
        radius = SPUtils.getKBRadius(requireContext())
        // SeekBar keeps progress within its range, so a stored radius above the bar's max is shown
        // at the max, while radius keeps the stored value until the slider moves.
        seekRadius.progress = radius
        showRadius()
    }

    private fun showRadius() = with(viewBinding) {
        textRadius.text = getString(R.string.border_16, radius.toString())
        buttonPreview.setCustomRadius(radius)
    }

    private fun setupEvents() = with(viewBinding) {
        header.buttonLeft.setOnClickListener {
            onBackIfHaveReview { findNavController().popBackStack() }
        }
        seekRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for changes made by the user and by code alike, because fromUser is not
            // checked.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                radius = progress
                showRadius()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        header.buttonOption.setOnClickListener {
            // Stores the radius first, then updates the in-memory value that keys read from now
            // on, and finally leaves the screen.
            SPUtils.saveKBRadius(requireContext(), radius)
            CustomKeyboardData.cornerRadius = radius
            findNavController().popBackStack()
        }
    }
}
