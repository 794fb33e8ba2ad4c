/*
 * Shows a loan schedule that has already been computed. It reads the principal, rate, tenor and
 * per-period result list from the activity-scoped LoanViewModel, and the currency unit from
 * HomeViewModel. onViewCreated fills the header and attaches the injected adapter, then submits
 * the rows and writes the column totals. After that it wires the back button and the premium
 * observer.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.LayoutLoanDetailBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.nonScientific
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoanDetailFragment : Hilt_LoanDetailFragment<LayoutLoanDetailBinding>() {
    /**
     * Hilt supplies this, and it must be set before onViewCreated, where it is attached to the
     * list and given the rows.
     */
    @Inject
    lateinit var adapter: LoanDetailAdapter
    /**
     * Both view models are scoped to the activity, so this screen reads values that another screen
     * in the same activity has already stored.
     */
    private val viewModel: LoanViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun inflateViewBinding(container: ViewGroup?, bundle: Bundle?): LayoutLoanDetailBinding {
        // This is set during inflation, ahead of onViewCreated and any view access.
        bannerId =
            getString(R.string.banner_new)
        return LayoutLoanDetailBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews attaches the adapter before initData submits the rows to it and writes the
        // totals.
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // This is set again on every resume, so portrait mode holds even if another screen changed
        // the orientation while this one was paused.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() = viewBinding.apply {
        header.apply {
            // The title reads "<unit> <principal> (<rate>%)". For example, unit "$", principal
            // 1000 and rate 5 give "$ " + formatted 1000 + " (" + formatted 5 + "%)".
            val payment =
                homeViewModel.currentUnit + " " + viewModel.principalLoan.asDoubleFormat()
                    .asCurrency() + " (" + viewModel.interestRate.asDoubleFormat()
                    .asCurrency() + "%)"
            textTitle.text = payment
            textSubTitle.show()
            // The subtitle reads "<paymentName> (<tenor> <word>)". The word is the month string
            // only when the tenor type's name is exactly "MONTH", and the year string for any
            // other type.
            textSubTitle.text =
                viewModel.paymentName + " (" + viewModel.tenor.asDoubleFormat()
                    .asCurrency() + " ${
                        if (viewModel.tenorType.name == "MONTH") {
                            getString(R.string.month)
                        } else {
                            getString(R.string.year)
                        }
                    })"
            buttonOption.gone()
        }
        recyclerLoan.adapter = adapter
    }

    private fun initData() = viewBinding.apply {
        adapter.submitList(viewModel.listResult)
        // The surplus total is written as the fixed text "0" instead of being summed from the rows
        // like the other three columns.
        textSurPlus.text = "0"
        // Each total sums every row of listResult, so an empty list gives 0.0. It uses the same
        // formatting chain as LoanDetailVH, so totals and row cells render alike.
        textCapital.text =
            viewModel.listResult.sumOf { it.originalCapital }.nonScientific()
                .asDoubleFormat().asCurrency()
        textInterest.text =
            viewModel.listResult.sumOf { it.interest }.nonScientific()
                .asDoubleFormat().asCurrency()
        textPayments.text =
            viewModel.listResult.sumOf { it.payments }.nonScientific()
                .asDoubleFormat().asCurrency()
    }

    private fun setupEvents() = viewBinding.apply {
        header.buttonLeft.setOnClickListener {
            // The back-stack pop is passed as a callback to onBackIfHaveReview instead of being
            // run directly.
            onBackIfHaveReview { findNavController().popBackStack() }
        }
    }

    private fun observeData() {
        // The observer is tied to the view lifecycle, so it stops receiving updates once this
        // fragment's view is destroyed.
        BillingData.isPremium.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.header.btnSub.gone()
            } else {
                viewBinding.header.btnSub.gone()
            }
        }
    }

}
