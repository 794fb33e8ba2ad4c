/*
 * Shows a static screen with a titled header and a back button, held in portrait orientation.
 * Inflation sets the banner id, then onViewCreated configures the header before attaching the back
 * click.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentScanHelpBinding
import com.ixranix.simplecalculator.calculator.utils.hide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanHelpFragment : Hilt_ScanHelpFragment<FragmentScanHelpBinding>() {


    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentScanHelpBinding {
        // Assigns the inherited bannerId from a string resource each time the view is inflated,
        // ahead of the layout itself.
        bannerId = getString(R.string.banner_new)
        return FragmentScanHelpBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupEvent()
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested on every resume as well as in initView, so it is applied again
        // when the user returns to this screen.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initView() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        viewBinding.header.textTitle.setText(getString(R.string.quick_sum))
        viewBinding.header.buttonOption.hide()
    }

    private fun setupEvent() {
        viewBinding.header.buttonLeft.setOnClickListener {
            // The pop is passed to onBackIfHaveReview as a callback rather than run directly.
            onBackIfHaveReview { findNavController().popBackStack() }
        }
    }
}
