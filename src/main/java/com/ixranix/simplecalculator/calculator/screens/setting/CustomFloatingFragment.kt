package com.ixranix.simplecalculator.calculator.screens.setting

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentCustomFloatingBinding
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.hide
import dagger.hilt.android.AndroidEntryPoint

/**
 * The floating bubble's look, as FloatingCalculatorService reads it: whether the chosen custom
 * icon is used, which icon (CustomFloatingDetailFragment), and its size and opacity in percent.
 * Each change is saved at once.
 */
@AndroidEntryPoint
class CustomFloatingFragment : Hilt_CustomFloatingFragment<FragmentCustomFloatingBinding>() {

    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentCustomFloatingBinding {
        return FragmentCustomFloatingBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupEvents()
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() = with(viewBinding) {
        header.textTitle.text = getString(R.string.customize)
        header.buttonOption.hide()
        switchCustomIcon.isChecked = SPUtils.isCustomIconEnabled(requireContext())
        seekSize.progress = SPUtils.getCustomIconSize(requireContext())
        seekAlpha.progress = SPUtils.getCustomIconAlpha(requireContext())
        updateState()
    }

    private fun updateState() = with(viewBinding) {
        // The icon row is dimmed and disabled while the custom icon is off.
        layoutIcon.isEnabled = switchCustomIcon.isChecked
        layoutIcon.alpha = if (layoutIcon.isEnabled) 1f else 0.6f
        textSize.text = getString(R.string.tools_percent, seekSize.progress)
        textAlpha.text = getString(R.string.tools_percent, seekAlpha.progress)
    }

    private fun setupEvents() = with(viewBinding) {
        header.buttonLeft.setOnClickListener {
            onBackIfHaveReview { findNavController().popBackStack() }
        }
        switchCustomIcon.setOnCheckedChangeListener { _, isChecked ->
            SPUtils.saveCustomIconEnabled(requireContext(), isChecked)
            updateState()
        }
        layoutIcon.setOnClickListener {
            findNavController().navigate(R.id.toCustomFloatingDetail)
        }
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (seekBar == seekSize) {
                    SPUtils.saveCustomIconSize(requireContext(), progress)
                } else {
                    SPUtils.saveCustomIconAlpha(requireContext(), progress)
                }
                updateState()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        seekSize.setOnSeekBarChangeListener(listener)
        seekAlpha.setOnSeekBarChangeListener(listener)
    }
}
