/*
 * Shows a spinner date dialog that shares CalendarViewModel with its activity. It seeds year,
 * month and day from selectDate and keeps them in step with the DatePicker's change listener. On
 * Set, selectType decides whether the values go to the view model's from-date or to-date handler,
 * and then the dialog closes. Cancel closes the dialog without touching the view model.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels
import com.ixranix.simplecalculator.calculator.databinding.FragmentSpinnerDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class SpinnerDialogFragment :
    Hilt_SpinnerDialogFragment<FragmentSpinnerDialogBinding>() {
    private val viewModel: CalendarViewModel by activityViewModels()
    /**
     * These fields hold the picker's current choice, and month is zero-based as in DatePicker and
     * Calendar. All three are 0 when selectDate has no value.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSpinnerDialogBinding {
        return FragmentSpinnerDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvents()
        observerData()
    }

    fun initView() {

    }

    fun initData() {
        // Date.year counts from 1900 and Date.date is the day of the month
        year = viewModel.selectDate.value?.let { it.year + 1900 } ?: 0
        month = viewModel.selectDate.value?.month ?: 0
        day = viewModel.selectDate.value?.date ?: 0
        // The listener overwrites the fields on every change, so Set always reads the latest pick;
        // picking the third month, for example, stores month 2.
        viewBinding.datePicker.init(year, month, day,
            DatePicker.OnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
                this@SpinnerDialogFragment.year = year
                this@SpinnerDialogFragment.month = monthOfYear
                this@SpinnerDialogFragment.day = dayOfMonth
            })
    }

    fun setupEvents() {
        viewBinding.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnSet.setOnClickListener {
                val calendar = Calendar.getInstance()
                // Only the date fields change here, so the time of day stays whatever getInstance
                // returned.
                calendar.set(year, month, day)
                // From passes the raw ints in day, month, year order. Any other value, including a
                // null selectType, goes to onChangeToDate with the Calendar.
                if (viewModel.selectType.value == SelectType.From) {
                    viewModel.onChangeFromDate(day, month,  year)
                } else {
                    viewModel.onChangeToDate(calendar)
                }
                dismiss()
            }
        }
    }

    fun observerData() {
        viewModel.apply {
        }
    }
}
