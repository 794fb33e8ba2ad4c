/*
 * Shows a date-picker dialog that shares CalendarViewModel with its activity. On view creation it
 * fills the title and picker from viewModel.currentTime and copies that value into selectedTime.
 * Each date change updates the title and selectedTime. OK passes selectedTime to the view model's
 * listener and closes the dialog, while Cancel closes it without calling the listener.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixranix.simplecalculator.calculator.databinding.FragmentDatePickerDialogBinding
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DatePickerDialogFragment :
    Hilt_DatePickerDialogFragment<FragmentDatePickerDialogBinding>() {
    /**
     * Scoped to the activity, so currentTime, selectedTime and listener are the same instance the
     * host screen sets and reads.
     */
    private val viewModel: CalendarViewModel by activityViewModels()

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentDatePickerDialogBinding {
        return FragmentDatePickerDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initData runs before setupEvents, so the starting date is set before any listener is
        // attached.
        initData()
        setupEvents()
        observerData()
    }

    fun initView() {

    }

    fun initData() {
        viewBinding.textTitle.text = DateTimeUtils.getDayMonthYearFmt(requireContext(), viewModel.currentTime.time)
        viewBinding.datePicker.setDefaultDate(viewModel.currentTime.time)
        viewBinding.datePicker.selectDate(viewModel.currentTime)
        // Reset here so that pressing OK without touching the picker reports the opening date
        // rather than an earlier selection.
        viewModel.selectedTime = viewModel.currentTime.time
    }

    fun setupEvents() {
        viewBinding.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }
            datePicker.addOnDateChangedListener { view, date1 ->
                textTitle.text = DateTimeUtils.getDayMonthYearFmt(requireContext(), date1)
                // The picked date; it starts as the date the picker opens at.
                viewModel.selectedTime = date1
            }
            btnOK.setOnClickListener {
                // If listener is null, nothing is reported and the dialog just closes.
                viewModel.listener?.invoke(viewModel.selectedTime)
                dismiss()
            }
        }
    }

    fun observerData() {
        viewModel.apply {
        }
    }
}
