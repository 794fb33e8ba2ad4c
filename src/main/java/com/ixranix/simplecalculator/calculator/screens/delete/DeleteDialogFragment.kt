/*
 * Confirmation dialog with cancel and delete buttons that reports the user's choice to an optional
 * listener and then closes itself. The caller sets the title, message and listener before the view
 * is created, because onViewCreated applies the text only once before wiring the buttons.
 */
package com.ixranix.simplecalculator.calculator.screens.delete

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixranix.simplecalculator.calculator.databinding.LayoutDeleteBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteDialogFragment : Hilt_DeleteDialogFragment<LayoutDeleteBinding>() {

    /**
     * Null is allowed: both buttons still dismiss the dialog, just without a callback.
     */
    var listener: OnDeleteListener? = null
    /**
     * Read only once in initViews, so a change after the view exists does not show; empty keeps
     * the layout's own text.
     */
    var customMessage: String = ""
    var customTitle: String = ""

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutDeleteBinding {
        return LayoutDeleteBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupEvents()
    }

    private fun initViews() {
        val binding = viewBinding
        // Set custom message if provided
        if (customMessage.isNotEmpty()) {
            binding.textContent.setText(customMessage)
        }
        // Set custom title if provided
        if (customTitle.isNotEmpty()) {
            binding.textTitle.setText(customTitle)
        }
    }

    private fun setupEvents() {
        val binding = viewBinding

        binding.buttonCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        binding.buttonDelete.setOnClickListener {
            listener?.onDelete()
            dismiss()
        }
    }

    interface OnDeleteListener {
        fun onCancel()
        fun onDelete()
    }
}
