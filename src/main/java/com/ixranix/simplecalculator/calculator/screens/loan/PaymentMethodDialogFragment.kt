/*
 * Lets the user pick a repayment method in a dialog: each of the three options sends its
 * PaymentMethod and a localized label to itemSelectListener and then closes, while Cancel closes
 * with no callback. The host must set itemSelectListener before the dialog is shown, and setup
 * runs from onViewCreated once the binding exists.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSelectRepaymentMethodBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentMethodDialogFragment :
    Hilt_PaymentMethodDialogFragment<FragmentSelectRepaymentMethodBinding>() {

    /**
     * Not saved with the fragment, so after the dialog is recreated it is null and picking an
     * option only dismisses.
     */
    var itemSelectListener: ((LoanFragment.PaymentMethod, String) -> Unit)? =
        null

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelectRepaymentMethodBinding =
        FragmentSelectRepaymentMethodBinding.inflate(layoutInflater, container, false)

    /**
     * Runs after the binding is inflated, so setupEvents can reach the buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    private fun initViews() {
        viewBinding
    }

    private fun setupEvents() {
        with(viewBinding) {
            buttonCancel.setOnClickListener {
                dismiss()
            }
            textTotalEqual.setOnClickListener {
                // The callback fires before dismiss, so the host gets the choice while the dialog
                // is still attached; with a null listener the tap only dismisses.
                itemSelectListener?.invoke(
                    LoanFragment.PaymentMethod.TOTAL_EQUAL,
                    getString(R.string.total_amount_paid_is_equal)
                )
                dismiss()
            }
            textEqualPrincipal.setOnClickListener {
                itemSelectListener?.invoke(
                    LoanFragment.PaymentMethod.EQUAL_PRINCIPAL,
                    getString(R.string.equal_principal_payments)
                )
                dismiss()
            }
            textFullPayment.setOnClickListener {
                itemSelectListener?.invoke(
                    LoanFragment.PaymentMethod.FULL_PAYMENT,
                    getString(R.string.full_payment)
                )
                dismiss()
            }
        }
    }

    private fun initData() {
    }

    private fun observeData() {
    }
}
