/*
 * Shows a picker dialog whose starting value and result callback live in an activity-scoped view
 * model. onViewCreated loads currentTime into the picker and wires the buttons. OK hands
 * selectedTime to the listener and closes the dialog, while Cancel only closes it.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixranix.simplecalculator.calculator.databinding.FragmentTimePickerDialogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimePickerDialogFragment : Hilt_TimePickerDialogFragment<FragmentTimePickerDialogBinding>() {
    /**
     * activityViewModels returns the instance owned by the host activity, which is how the
     * caller's currentTime and listener reach this dialog.
     */
    private val viewModel: TimePickerViewModel by activityViewModels()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTimePickerDialogBinding {
        return FragmentTimePickerDialogBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvents()
        observerData()
    }

    fun initView() {
        viewBinding.datePicker.setIsAmPm(false)
    }

    /**
     * Resetting selectedTime here means that pressing OK without touching the picker returns
     * currentTime, not a value left over from an earlier showing.
     */
    fun initData() {
        viewBinding.datePicker.defaultDate = (viewModel.currentTime.time)
        viewBinding.datePicker.selectDate(viewModel.currentTime)
        viewModel.selectedTime = viewModel.currentTime.time
    }

    fun setupEvents() {
        viewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        // selectedTime starts at currentTime in initData and then follows the picker here.
        viewBinding.datePicker.addOnDateChangedListener { _, date ->
            viewModel.selectedTime = date
        }
        viewBinding.btnOK.setOnClickListener {
            // If listener is null, nothing is invoked, but the dialog still closes.
            viewModel.listener?.invoke(viewModel.selectedTime)
            dismiss()
        }
    }

    fun observerData() {
        viewModel.apply {
        }
    }

}
