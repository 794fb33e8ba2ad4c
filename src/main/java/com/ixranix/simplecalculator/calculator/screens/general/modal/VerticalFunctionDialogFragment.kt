/*
 * Shows a dialog with a grid of the entries in Constant.MORE_DIALOG_KEYBOARDS and reports the
 * tapped entry to the host. onViewCreated runs the setup in a fixed order: initView creates the
 * adapter and attaches it to the grid, initData fills the adapter, and setupEvents wires the
 * clicks. That order matters, because initData and setupEvents both rely on the adapter that
 * initView creates. A tap dismisses the dialog and then passes the matching entity to
 * onEventListener, while the Cancel button only calls dismiss().
 */
package com.ixranix.simplecalculator.calculator.screens.general.modal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentVerticalFunctionDialogBinding
import com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel
import com.ixranix.simplecalculator.calculator.screens.general.adapter.VerticalMoreAdapter
import com.ixranix.simplecalculator.calculator.utils.Constant
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerticalFunctionDialogFragment :
    Hilt_VerticalFunctionDialogFragment<FragmentVerticalFunctionDialogBinding>() {

    /*
     Create a listener (call back) event to communicate with the host
     */
    var onEventListener: OnEventListener? = null
    /**
     * Scoped to the hosting activity, so the dialog shares the activity's instance rather than
     * owning one.
     */
    private val viewModel: GeneralViewModel by activityViewModels()
    /**
     * Set in initView; reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: VerticalMoreAdapter

    /**
     * Callback that delivers the dialog's events to the host
     */
    interface OnEventListener {
        /**
         * Called after dismiss(), with the entry taken from Constant.MORE_DIALOG_KEYBOARDS at the
         * tapped position.
         */
        fun onSubmit(entity: CaculatorEntity)
        fun onCancel()
    }

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentVerticalFunctionDialogBinding {
        return FragmentVerticalFunctionDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvents()
        observerData()
    }

    fun initView() {
        // requireContext throws if the fragment is not attached, which cannot happen inside
        // onViewCreated.
        adapter = requireContext().let { VerticalMoreAdapter(it) }
        viewBinding.apply {
            textTitle.text = getString(R.string.general)
            verticalMoreGv.adapter = adapter
        }
    }

    fun initData() {
        // The whole list is replaced at once, so notifyDataSetChanged redraws every cell.
        adapter.list = Constant.MORE_DIALOG_KEYBOARDS
        adapter.notifyDataSetChanged()
    }

    fun setupEvents() {
        viewBinding.apply {
            verticalMoreGv.setOnItemClickListener { adapterView, view, i, l ->

                if (i > -1 && i < Constant.MORE_DIALOG_KEYBOARDS.size) {
                    // The dialog is dismissed before the callback runs, so the host reacts after
                    // the dialog has started closing.
                    dismiss()
                    onEventListener?.onSubmit(Constant.MORE_DIALOG_KEYBOARDS[i])
                }
            }

            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    fun observerData() {

    }
}
