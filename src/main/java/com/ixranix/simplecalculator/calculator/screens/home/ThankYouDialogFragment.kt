/*
 * Dialog that marks the app as rated as soon as its view is created. It offers two controls, and
 * each one dismisses the dialog and then calls the listener's no-argument onRateCallback. The
 * caller builds it with newInstance and must assign ratingUsFragmentListener before a click for
 * the callback to fire.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixranix.simplecalculator.calculator.base.BaseDialogFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentThankYouDialogBinding
import com.ixranix.simplecalculator.calculator.utils.SPUtils

class ThankYouDialogFragment : BaseDialogFragment<FragmentThankYouDialogBinding>() {
    private val viewModel: ThankYouDialogViewModel by viewModels()

    /**
     * Plain property, not stored in arguments. A recreated dialog starts with null, and its clicks
     * then only dismiss it.
     */
    var ratingUsFragmentListener: RatingUsFragmentListener? = null

    companion object {
        fun newInstance(): ThankYouDialogFragment {
            return ThankYouDialogFragment()
        }
    }

    override fun inflateViewBinding(
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentThankYouDialogBinding {
        return FragmentThankYouDialogBinding.inflate(layoutInflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupEvent()
    }

    fun initData() {
        // Runs on view creation, so the rated flag is set even if the user taps nothing.
        SPUtils.setIsRated(requireContext(), true)
    }

    fun setupEvent() {
        with(viewBinding) {
            btnAllow.setOnClickListener {
                // dismiss is called before the callback, so the listener runs while this dialog is
                // already being removed.
                this@ThankYouDialogFragment.dismiss()
                ratingUsFragmentListener?.onRateCallback()
            }
            imageClose.setOnClickListener {
                this@ThankYouDialogFragment.dismiss()
                ratingUsFragmentListener?.onRateCallback()
            }
        }
    }
}
