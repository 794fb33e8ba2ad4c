/*
 * Dialog form for a plan's name, note and day. The day is chosen in a spinner-style
 * DatePickerDialog and shown through DateTimeUtils. Fields are filled from the values held when
 * the view is created, and OK sends the trimmed texts and the held Calendar to listener before the
 * dialog closes.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentCreateEditDayPlanBinding
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Adds a plan, or edits the one given by setData: its name, note and day go to the listener on OK.
 */
@AndroidEntryPoint
class CreateEditDayPlanDialogFragment :
    Hilt_CreateEditDayPlanDialogFragment<FragmentCreateEditDayPlanBinding>() {

    var listener: OnAddEditDayPlanListener? = null
    private var name = ""
    private var content = ""
    /**
     * Defaults to the current moment. After setData it is the caller's own Calendar, which the
     * picker changes in place and which is handed back on OK.
     */
    private var date: Calendar = Calendar.getInstance()
    private var isEdit = false

    interface OnAddEditDayPlanListener {
        fun onSubmit(name: String, content: String, date: Calendar)
        fun onCancel()
    }

    /**
     * Must run before the view is created, since onViewCreated reads these fields only once; it
     * also switches the title to edit.
     */
    fun setData(name: String, content: String, date: Calendar) {
        this.name = name
        this.content = content
        this.date = date
        isEdit = true
    }

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCreateEditDayPlanBinding {
        return FragmentCreateEditDayPlanBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            textTitle.text = getString(if (isEdit) R.string.edit else R.string.add)
            editName.setText(name)
            editContent.setText(content)
            showDate()
            textDate.setOnClickListener {
                DatePickerDialog(
                    requireContext(), R.style.DatePickerSpinnerTheme, { _, year, month, dayOfMonth ->
                        date.set(year, month, dayOfMonth)
                        showDate()
                    }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            buttonCancel.setOnClickListener {
                listener?.onCancel()
                dismiss()
            }
            buttonOk.setOnClickListener {
                listener?.onSubmit(editName.text.toString().trim(), editContent.text.toString().trim(), date)
                dismiss()
            }
        }
    }

    private fun showDate() {
        viewBinding.textDate.text = DateTimeUtils.getWeekMonthDayYear(requireContext(), date)
    }
}
