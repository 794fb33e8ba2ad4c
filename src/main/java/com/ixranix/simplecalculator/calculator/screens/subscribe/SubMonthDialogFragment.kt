/*
 * Shows the monthly subscription price from AppPurchase and starts that subscription when Continue
 * is tapped. The purchase listener is set on the shared AppPurchase instance just before
 * subscribe, so each tap replaces it. On success the listener stores the product id, marks
 * BillingData premium, dismisses the dialog and tells the caller.
 */
package com.ixranix.simplecalculator.calculator.screens.subscribe

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.PurchaseListener
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseDialogFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentSubMonthDialogBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.utils.SPUtils

/**
 * The exit offer of SubscribeActivity ("pop_up_sub"): the monthly plan at its price. Continue
 * subscribes; close or cancel leaves without a purchase. Either way the listener is told.
 */
class SubMonthDialogFragment : BaseDialogFragment<FragmentSubMonthDialogBinding>() {

    /**
     * Optional. With none set, closing and purchasing only dismiss the dialog.
     */
    private var listener: OnCountryEventListener? = null

    fun setListener(listener: OnCountryEventListener) {
        this.listener = listener
    }

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSubMonthDialogBinding {
        return FragmentSubMonthDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvDiscount.text =
            AppPurchase.getInstance().getPriceSub(getString(R.string.premium_month_sub))
        viewBinding.imageClose.setOnClickListener { onClose() }
        viewBinding.tvCancel.setOnClickListener { onClose() }
        viewBinding.textContinue.setOnClickListener {
            AppPurchase.getInstance().setPurchaseListener(object : PurchaseListener {
                override fun onProductPurchased(productId: String, transactionDetails: String) {
                    SPUtils.setPurchasedId(requireContext(), productId)
                    // postValue hands the update to the main thread, so it works even if the
                    // billing callback arrives on another thread.
                    BillingData.isPremium.postValue(true)
                    dismiss()
                    listener?.onPurchase()
                }

                override fun displayErrorMessage(errorMsg: String) {
                    // An error shows only a toast. The dialog stays open and the caller is not
                    // told.
                    Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
                }

                // Cancelling the billing flow leaves the dialog open and sends no callback.
                override fun onUserCancelBilling() {
                }
            })
            AppPurchase.getInstance()
                .subscribe(requireActivity(), getString(R.string.premium_month_sub))
        }
    }

    private fun onClose() {
        // Both close and cancel come here, so the caller hears onDismiss for either one.
        dismiss()
        listener?.onDismiss()
    }

    interface OnCountryEventListener {
        fun onDismiss()

        fun onPurchase()
    }
}
