/*
 * Shows a small menu dialog with a title and edit, delete and cancel actions. Callers set title
 * and listener before the view is created. onViewCreated then copies the title into the view and
 * wires each action to call the matching listener method and then dismiss the dialog.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.ixranix.simplecalculator.calculator.databinding.FragmentDayPlanMenuBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DayPlanMenuDialogFragment :
    Hilt_DayPlanMenuDialogFragment<FragmentDayPlanMenuBinding>() {
    var listener: OnDayPlanMenuListener? = null
    /**
     * Read only once, in initViews, so changing it after the view exists does not update the shown
     * text.
     */
    var title: String = ""

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentDayPlanMenuBinding {
        return FragmentDayPlanMenuBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
    }

    private fun initViews() {
        viewBinding.textTitle.text = title
    }


    private fun initData() {
        viewBinding.apply {

        }
    }

    private fun setupEvents() {
        viewBinding.apply {
            // The listener is called before dismiss; with no listener set, each action only closes
            // the dialog.
            buttonCancel.setOnClickListener {
                listener?.onCancel()
                dismiss()
            }
            layoutEdit.setOnClickListener {
                listener?.onEdit()
                dismiss()
            }
            layoutDelete.setOnClickListener {
                listener?.onDelete()
                dismiss()
            }
        }
    }

    interface OnDayPlanMenuListener {
        fun onEdit()
        fun onDelete()
        fun onCancel()
    }
}
