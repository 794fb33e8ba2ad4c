/*
 * Shows a generic confirmation dialog whose title, content, button label, formatting flags and
 * listener are set as plain fields before it is shown. Those values are mirrored into a
 * fragment-scoped CommonViewModel, so a recreated instance with default fields reads them back
 * instead. Cancel and submit each notify the listener and then dismiss. Every resume forces
 * portrait orientation and rebinds the views.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixranix.simplecalculator.calculator.databinding.LayoutCommonDialogBinding
import com.ixranix.simplecalculator.calculator.utils.enableFontForText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonDialogFragment:
    Hilt_CommonDialogFragment<LayoutCommonDialogBinding>() {

    /**
     * Callers set these before showing; a recreated fragment starts with these defaults until
     * initViews restores them.
     */
    var title = ""
    var content = ""
    var actionName = ""

    var isHtml = false

    var isCenter = false

    private val viewModel : CommonViewModel by viewModels()

    var listener: OnEventListener? = null

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutCommonDialogBinding {
        return LayoutCommonDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupEvents()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // On first display initViews runs twice, in onViewCreated and here; the second pass finds
        // the ViewModel filled and copies the same values back.
        initViews();
    }

    private fun initViews() {
        // A stored listener or text means an earlier instance ran, so values come back from the
        // ViewModel; otherwise the fields are copied in.
        if (viewModel.listener != null || viewModel.title.isNotEmpty() ||
            viewModel.content.isNotEmpty() || viewModel.actionName.isNotEmpty()) {
            title = viewModel.title
            content = viewModel.content
            actionName = viewModel.actionName
            listener = viewModel.listener
            isHtml = viewModel.isHtml
            isCenter = viewModel.isCenter
        } else {
            viewModel.title = title
            viewModel.content = content
            viewModel.actionName = actionName
            viewModel.listener = listener
            viewModel.isHtml = isHtml
            viewModel.isCenter = isCenter
        }
        viewBinding.run {
            // Empty content leaves the layout's default text and alignment untouched.
            if (content.isNotEmpty()) {
                if (isHtml) {
                    textContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY))
                } else {
                    textContent.setText(content)
                }
                // Runs after the text is set, so it acts on the final HTML or plain content.
                textContent.enableFontForText("ℓ")
                if (isCenter) {
                    textContent.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    textContent.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }
            }
            if (title.isNotEmpty()) {
                textTitle.setText(title)
            }
            // Set without an emptiness check, so an empty actionName leaves the button blank.
            buttonSubmit.setText(actionName)
        }
    }

    private fun setupEvents() {
        viewBinding.run {
            buttonCancel.setOnClickListener {
                // With no listener, the button only dismisses.
                listener?.onCancel()
                dismiss()
            }
            buttonSubmit.setOnClickListener {
                listener?.onSubmit()
                dismiss()
            }
        }
    }

    interface OnEventListener {
        fun onCancel()
        fun onSubmit()
    }

    override fun onDestroyView() {

        // For a retained fragment, clearing the dismiss message keeps tearing down the view from
        // sending it.
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }

        super.onDestroyView()
    }

}
