/*
 * Callers set title, message, isOneButton and onEventListener before showing. onViewCreated reads
 * them once, so later changes do not reach a shown dialog.
 */
package com.ixranix.simplecalculator.calculator.screens.general.modal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixranix.simplecalculator.calculator.base.BaseDialogFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentAlertDialogBinding
import com.ixranix.simplecalculator.calculator.utils.gone

/**
 * A title, a message and OK / Cancel (OK alone when isOneButton is set). Either button closes the
 * dialog after telling onEventListener.
 */
class AlertDialogFragment : BaseDialogFragment<FragmentAlertDialogBinding>() {

    var title = ""
    var message = ""
    var isOneButton = false
    /**
     * May stay null; the buttons then only dismiss.
     */
    var onEventListener: OnEventListener? = null

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAlertDialogBinding {
        return FragmentAlertDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            textTitle.text = title
            tvMessage.text = message
            // Hiding Cancel leaves its listener set but unreachable, so onCancel never fires in
            // one-button mode.
            if (isOneButton) btnCancel.gone()
            btnOk.setOnClickListener {
                // The listener runs before dismiss, while the dialog is still showing.
                onEventListener?.onSubmit()
                dismiss()
            }
            btnCancel.setOnClickListener {
                onEventListener?.onCancel()
                dismiss()
            }
        }
    }

    /**
     * Called only from the two buttons; nothing here calls it when the dialog is closed another
     * way.
     */
    interface OnEventListener {
        fun onSubmit()
        fun onCancel()
    }
}
