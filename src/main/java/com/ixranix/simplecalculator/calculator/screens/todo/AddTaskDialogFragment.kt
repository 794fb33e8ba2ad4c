package com.ixranix.simplecalculator.calculator.screens.todo

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentAddTaskBinding
import com.ixranix.simplecalculator.calculator.screens.calendar.CalendarViewModel
import com.ixranix.simplecalculator.calculator.screens.calendar.DatePickerDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Starting reminder time in the hour:minute shape that showTimePicker splits on the colon; "08:00"
 * parses to hour 8, minute 0.
 */
val DEFAULT_TIME = "08:00"

@AndroidEntryPoint
class AddTaskDialogFragment : Hilt_AddTaskDialogFragment<FragmentAddTaskBinding>() {
    /**
     * Set by the caller before showing; when true, initViews relabels the title and the OK button
     * with the edit string.
     */
    var isEdit = false
    var listener: OnAddTaskListener? = null

    private val timeViewModel: TimePickerViewModel by activityViewModels()
    private val calendarViewModel: CalendarViewModel by activityViewModels()
    private val viewModel: TodoViewModel by activityViewModels()

    var taskName = ""
    var isReminderEnable = true
    var reminderTime = DEFAULT_TIME
    var repeatSelectDay = ""
    var listOfRepeatEveryDay: MutableList<Int> = (1..7).toMutableList()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAddTaskBinding {
        return FragmentAddTaskBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupEvents()
    }

    /**
     * Measures the usable window, minus system bars on API 30 and above, or the raw display size
     * before that. When wider than tall, the switch and reminder row are restored and
     * handleWhenSwitchReminder picks the width; otherwise the dialog gets 90% of the width, e.g.
     * 1080 px with no side bars gives 972 px.
     */
    override fun onResume() {
        super.onResume()
        val displayWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())
            val windowInsets = insets.left + insets.right
            val bounds = windowMetrics.bounds
            displayWidth = bounds.width() - windowInsets
        } else {
            displayWidth = Resources.getSystem().displayMetrics.widthPixels
        }
        val displayHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())
            val windowInsets = insets.top + insets.bottom
            val bounds = windowMetrics.bounds
            displayHeight = bounds.height() - windowInsets
        } else {
            displayHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        // Width and height are compared in pixels here, while handleWhenSwitchReminder checks the
        // configuration's orientation, so its resize only happens when both agree on landscape.
        if (displayWidth > displayHeight) {
            viewBinding.switchFloating.isChecked = isReminderEnable
            isReminderEnable.also {
                if (it) viewBinding.lnCustomReminer.show() else viewBinding.lnCustomReminer.gone()
            }
            handleWhenSwitchReminder()
        } else {
            dialog?.window?.setLayout(
                (run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val windowMetrics =
                            requireActivity().windowManager.currentWindowMetrics
                        val insets = windowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.systemBars())
                        val windowInsets = insets.left + insets.right
                        val bounds = windowMetrics.bounds
                        bounds.width() - windowInsets
                    } else {
                        Resources.getSystem().displayMetrics.widthPixels
                    }
                } * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun initViews() {
        if (viewModel.reset) {
            viewModel.listener = listener
            viewModel.isEdit = isEdit
            viewModel.taskName = taskName
            viewModel.isReminderEnable = isReminderEnable
            viewModel.reminderTime = reminderTime
            viewModel.repeatSelectDay = repeatSelectDay
            viewModel.listOfRepeatEveryDay = listOfRepeatEveryDay
        } else {
            listener = viewModel.listener
            isEdit = viewModel.isEdit
            taskName = viewModel.taskName
            isReminderEnable = viewModel.isReminderEnable
            reminderTime = viewModel.reminderTime
            repeatSelectDay = viewModel.repeatSelectDay
            listOfRepeatEveryDay = viewModel.listOfRepeatEveryDay
        }
        viewBinding.editTitle.setText(taskName)
        if (isEdit) {
            viewBinding.textTitle.setText(getString(R.string.edit))
            viewBinding.buttonOk.setText(getString(R.string.edit))
        }

        viewBinding.switchFloating.isChecked = isReminderEnable
        isReminderEnable.also {
            if (it) viewBinding.lnCustomReminer.show() else viewBinding.lnCustomReminer.gone()
        }
        handleWhenSwitchReminder()

        viewBinding.tvSelectTime.setText(reminderTime)

        // The two repeat modes exclude each other: the weekday branch runs first and clears
        // repeatSelectDay, so if both were set, e.g. days [2, 4] and a date, the days win and the
        // date check below sees an empty string.
        if (listOfRepeatEveryDay.isNotEmpty()) {
            handleWhenSelectRepeatEveryDay()
        }

        if (repeatSelectDay.isNotEmpty()) {
            handleWhenSelectRepeatDay()
        }
    }

    /**
     * Switches to single-date repeat: shows the date, replaces the weekday list with a new empty
     * list, stores both in the view model and paints all seven day chips with the unselected
     * background.
     */
    private fun handleWhenSelectRepeatDay() {
        viewBinding.edSelectDay.setText(repeatSelectDay)

        listOfRepeatEveryDay = ArrayList()
        // reset select all day but repeat select day
        viewModel.repeatSelectDay = repeatSelectDay
        viewModel.listOfRepeatEveryDay = listOfRepeatEveryDay
        listOf(
            viewBinding.tvSunday, viewBinding.tvMonday,
            viewBinding.tvTueday, viewBinding.tvWednesday,
            viewBinding.tvThursday, viewBinding.tvFriday,
            viewBinding.tvSaturday
        ).forEach {
            it.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_bg_on_background_rounded_16
                )
        }
    }

    /**
     * Switches to weekday repeat: clears the chosen date, stores both values in the view model and
     * gives each chip the bordered background when its number is in listOfRepeatEveryDay, e.g.
     * list [1, 7] marks Sunday and Saturday.
     */
    private fun handleWhenSelectRepeatEveryDay() {
        repeatSelectDay = ""
        viewBinding.edSelectDay.setText("")

        viewModel.repeatSelectDay = repeatSelectDay
        viewModel.listOfRepeatEveryDay = listOfRepeatEveryDay

        listOf(
            viewBinding.tvSunday, viewBinding.tvMonday, viewBinding.tvTueday, viewBinding.tvWednesday,
            viewBinding.tvThursday, viewBinding.tvFriday, viewBinding.tvSaturday
        ).forEach {
            if (listOfRepeatEveryDay.contains(getValueFromTextView(it))) {
                it.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_bg_border_on_backgrounded_16
                )
            } else {
                it.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.ripple_bg_on_background_rounded_16
                )
            }
        }
    }

    /**
     * Maps each day chip to its weekday number, Sunday 1 through Saturday 7, the same numbering as
     * Calendar.DAY_OF_WEEK; any other view maps to 1.
     */
    private fun getValueFromTextView(tx: TextView): Int {
        return when (tx) {
            viewBinding.tvSunday -> {
                1
            }

            viewBinding.tvMonday -> {
                2
            }

            viewBinding.tvTueday -> {
                3
            }

            viewBinding.tvWednesday -> {
                4
            }

            viewBinding.tvThursday -> {
                5
            }

            viewBinding.tvFriday -> {
                6
            }

            viewBinding.tvSaturday -> {
                7
            }

            else -> {
                1
            }
        }
    }

    private fun setupEvents() {
        viewBinding.switchFloating.setOnCheckedChangeListener { _, isChecked ->
            isReminderEnable = isChecked
            viewModel.isReminderEnable = isReminderEnable
            isChecked.also {
                if (it) viewBinding.lnCustomReminer.show() else viewBinding.lnCustomReminer.gone()
            }
            handleWhenSwitchReminder()
        }

        viewBinding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // taskName keeps the raw text for restoring; the OK button reads and trims the
                // field itself.
                taskName = s.toString()
                viewModel.taskName = taskName
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding.tvSelectTime.setOnClickListener {
            showTimePicker()
        }

        viewBinding.edSelectDay.setOnClickListener {
            showDatePicker()
        }

        listOf(
            viewBinding.tvSunday,
            viewBinding.tvMonday,
            viewBinding.tvTueday,
            viewBinding.tvWednesday,
            viewBinding.tvThursday,
            viewBinding.tvFriday,
            viewBinding.tvSaturday
        ).forEach {
            // Toggles this chip's weekday in or out of the list, then redraws through
            // handleWhenSelectRepeatEveryDay, which also drops any chosen date; removing the last
            // day leaves both repeat values empty.
            it.setOnClickListener { v ->
                if (listOfRepeatEveryDay.contains(getValueFromTextView(it))) {
                    listOfRepeatEveryDay.remove(getValueFromTextView(it))
                } else {
                    listOfRepeatEveryDay.add(getValueFromTextView(it))
                }
                handleWhenSelectRepeatEveryDay()
            }
        }

        viewBinding.buttonCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        viewBinding.buttonOk.setOnClickListener {
            // Passes the trimmed field text rather than taskName, plus the current reminder and
            // repeat values; the weekday list is passed as the same list object this fragment
            // keeps changing.
            listener?.onOK(
                viewBinding.editTitle.text.toString().trim(),
                isReminderEnable, reminderTime, repeatSelectDay, listOfRepeatEveryDay
            )
            dismiss()
        }
    }

    /**
     * Acts only when the configuration reports landscape. With the reminder on, the buttons anchor
     * to guideline1 and guideline2 and the window takes 80% of the usable width; with it off they
     * anchor to the title and the window takes 60%. For example, a usable width of 2000 px gives
     * 1600 px or 1200 px.
     */
    private fun handleWhenSwitchReminder() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (viewBinding.switchFloating.isChecked) {
                val layoutBtnCancel =
                    viewBinding.buttonCancel.layoutParams as ConstraintLayout.LayoutParams
                layoutBtnCancel.startToStart = viewBinding.guideline1.id
                // requestLayout is needed because changing the layout params object in place does
                // not re-measure the view.
                viewBinding.buttonCancel.requestLayout()

                val layoutBtnOk = viewBinding.buttonOk.layoutParams as ConstraintLayout.LayoutParams
                layoutBtnOk.endToEnd = viewBinding.guideline2.id
                viewBinding.buttonOk.requestLayout()

                dialog?.window?.setLayout(
                    (run {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val windowMetrics =
                                requireActivity().windowManager.currentWindowMetrics
                            val insets = windowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.systemBars())
                            val windowInsets = insets.left + insets.right
                            val bounds = windowMetrics.bounds
                            bounds.width() - windowInsets
                        } else {
                            Resources.getSystem().displayMetrics.widthPixels
                        }
                    } * 0.8).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                val layoutBtnCancel =
                    viewBinding.buttonCancel.layoutParams as ConstraintLayout.LayoutParams
                layoutBtnCancel.startToStart = viewBinding.textTitle.id
                viewBinding.buttonCancel.requestLayout()

                val layoutBtnOk = viewBinding.buttonOk.layoutParams as ConstraintLayout.LayoutParams
                layoutBtnOk.endToEnd = viewBinding.textTitle.id
                viewBinding.buttonOk.requestLayout()
                dialog?.window?.setLayout(
                    (run {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val windowMetrics =
                                requireActivity().windowManager.currentWindowMetrics
                            val insets = windowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.systemBars())
                            val windowInsets = insets.left + insets.right
                            val bounds = windowMetrics.bounds
                            bounds.width() - windowInsets
                        } else {
                            Resources.getSystem().displayMetrics.widthPixels
                        }
                    } * 0.6).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    /**
     * Converts dp to pixels with the display density, truncating; 16 dp at density 2.75 gives 44
     * px.
     */
    fun dip2pix(dip: Int): Int {
        val displayMetrics = this.resources.displayMetrics
        val orientation = TypedValue.COMPLEX_UNIT_DIP
        val densityDpi = dip.toFloat()
        val pix = TypedValue.applyDimension(orientation, densityDpi, displayMetrics).toInt()
        return pix
    }

    /**
     * Result callback for the dialog; onOK receives the title, reminder flag and time, the chosen
     * date text and the weekday numbers.
     */
    interface OnAddTaskListener {
        fun onCancel()
        fun onOK(
            title: String,
            isReminderEnable: Boolean = false,
            reminderTime: String = "",
            repeatSelectDay: String = "",
            listOfRepeatEveryDay: List<Int> = ArrayList()
        )
    }

    /**
     * Starts the date picker on the stored date, parsed as dd/MM/yyyy with an English locale, or
     * on today when none is set. The callback stored in CalendarViewModel formats the picked date
     * with the same pattern and switches to single-date repeat. If homeSupportFragmentManager is
     * null, the callback is still stored but no picker is shown.
     */
    private fun showDatePicker() {
        val instance = if (repeatSelectDay.isNotEmpty()) {
            Calendar.getInstance().apply {
                time = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(repeatSelectDay)
            }
        } else {
            Calendar.getInstance()
        }
        calendarViewModel.currentTime = instance
        calendarViewModel.listener = { date ->
            val pattern = "dd/MM/yyyy"
            val simpleDateFormat = SimpleDateFormat(pattern)
            repeatSelectDay = simpleDateFormat.format(date)
            handleWhenSelectRepeatDay()
        }
        homeSupportFragmentManager?.let {
            DatePickerDialogFragment().show(it, "date_picker")
        }
    }

    /**
     * Returns null when homeSupportFragmentManager is null, in which case no picker is shown.
     */
    private fun showTimePicker(): Unit? {
        // reminderTime must hold two integers separated by a colon; text without a colon or with
        // non-numeric parts throws here. The HH:mm output of the callback below keeps it in that
        // shape.
        val ol = reminderTime.split(":")
        val hourOfDay = ol[0].toInt()
        val minute = ol[1].toInt()
        // Only hour and minute are replaced, so the date and seconds come from the current moment.
        val instance = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        timeViewModel.currentTime = instance
        // Saves the picked time as HH:mm in the field, the view model and the label; e.g. 7:05 in
        // the evening becomes "19:05".
        timeViewModel.listener = { date ->
            val pattern = "HH:mm"
            val simpleDateFormat = SimpleDateFormat(pattern)
            reminderTime = simpleDateFormat.format(date)
            viewModel.reminderTime = reminderTime
            viewBinding.tvSelectTime.setText(reminderTime)
        }
        return homeSupportFragmentManager?.let {
            TimePickerDialogFragment().show(it, "time_picker")
        }
    }
}
