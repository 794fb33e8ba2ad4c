/*
 * Converts a date between the solar calendar and the lunar calendar, keeping all state in an
 * activity-scoped CalendarViewModel. The solar side lives in viewModel.selectedDate; the lunar
 * side lives as strings in currentLunarDay, currentLunarMonth, currentLunarYear and
 * currentLunarLeaf. Each convert method reads one side, runs CalendarConverter and writes the
 * other side into the view model and the day/month/year edits. A collector on isLunarToSolar picks
 * which conversion runs and which way the two labels read. Both pickers open the same
 * DatePickerDialogFragment, handing over the start time in viewModel.currentTime and the result
 * callback in viewModel.listener before showing it.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentCalendarBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@AndroidEntryPoint
class CalendarFragment : Hilt_CalendarFragment<FragmentCalendarBinding>() {

    /**
     * Resets every field in listFocus to the normal stroke drawable, then gives only the one at
     * currentFocus the pressed drawable. It needs listFocus filled by initViews and currentFocus
     * in 0..2; for example, currentFocus 1 highlights rnMonth.
     */
    private fun setFocus() {
        viewModel.listFocus.forEach { relativeLayout ->
            relativeLayout.background = ContextCompat.getDrawable(
                requireContext(),
                    R.drawable.ripple_black_stroke_round_edit_text
            )
        }
        viewModel.listFocus[viewModel.currentFocus].background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ripple_black_stroke_round_edit_text_click
        )
    }

    /**
     * Scoped to the host activity, so the dates, lunar strings, currentTime and listener outlive
     * this fragment's view and are the handoff point for the picker dialog.
     */
    private val viewModel: CalendarViewModel by activityViewModels()

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentCalendarBinding {
        // bannerId is assigned here, before the view exists, so it is already set when a later tap
        // calls showBanner.
        bannerId = getString(R.string.banner_new)
        return FragmentCalendarBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: initViews fills listFocus before initData's setFocus indexes it, and
        // observeData runs last so the first collected value finds the views ready.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()

        // Portrait is requested again on every resume, not only once.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    private fun initViews() {
        viewBinding.apply {
            header.textTitle.text = getString(R.string.lunarConvert)
            header.buttonOption.hide()

            // The list order fixes the focus indexes the click handlers use: 0 is day, 1 is month,
            // 2 is year.
            viewModel.listFocus = listOf(rnDays, rnMonth, rnYear)
        }
    }

    private fun initData() {
        // until excludes the upper bound, so days run 1 to 29 and years 1900 to 2050.
        for (i in 1 until 30) {
            viewModel.typeDay.add(i.toString())
        }

        for (i in 1900 until 2051) {
            viewModel.typeYear.add(i.toString())
        }

        ArrayAdapter(requireContext(), R.layout.dropdown_item, viewModel.typeDay)
        ArrayAdapter(requireContext(), R.layout.dropdown_item, viewModel.typeMonth)
        ArrayAdapter(requireContext(), R.layout.dropdown_item, viewModel.typeYear)

        setFocus()
    }

    private fun setupEvents() {
        viewBinding.apply {
            header.buttonLeft.setOnClickListener {
                onBackIfHaveReview {
                    findNavController().popBackStack()
                }
            }

            header.btnSub.gone()
            header.btnSub.setOnClickListener {
                startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
            }

            textContentSunCalendar.setOnClickListener {
                showDatePicker()
            }

            // Each tap first calls showBanner, then toggles the direction: from None or
            // LunarToSolar it becomes SolarToLunar, and from SolarToLunar it becomes LunarToSolar.
            // The first tap after opening therefore always gives SolarToLunar.
            cardSwap.setOnClickListener {
                showBanner()
                viewModel.onChangeIsSwap(
                    if (
                        listOf(ConvertType.None, ConvertType.LunarToSolar)
                            .contains(viewModel.isLunarToSolar.value)
                    )
                        ConvertType.SolarToLunar
                    else
                        ConvertType.LunarToSolar
                )
            }

            // Each of the three fields opens the same lunar picker; only the highlighted field
            // differs.
            rnDays.setOnClickListener {
                viewModel.currentFocus = 0
                setFocus()
                showLunarDatePicker()
            }

            rnMonth.setOnClickListener {
                viewModel.currentFocus = 1
                setFocus()
                showLunarDatePicker()
            }

            rnYear.setOnClickListener {
                viewModel.currentFocus = 2
                setFocus()
                showLunarDatePicker()
            }
        }
    }

    private fun observeData() {
        BillingData.isPremium.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.header.btnSub.gone()
            } else {
                viewBinding.header.btnSub.gone()
            }
        }

        // Collection suspends while the fragment is below STARTED and resumes when it starts
        // again.
        lifecycleScope.launchWhenStarted {
            viewModel.isLunarToSolar.collect {
                // None is the initial state: labels in default order, the lunar fields computed
                // from selectedDate and the solar text shown.
                if (it == ConvertType.None) {
                    viewBinding.textMoonCalendar.text = getString(R.string.lunarDate)
                    viewBinding.textSunCalendar.text = getString(R.string.sunDate)
                    convertSolarToLunar()
                    viewBinding.textContentSunCalendar.text =
                        DateTimeUtils.getWeekDayMonthYear(requireContext(), viewModel.selectedDate)
                } else if (it == ConvertType.SolarToLunar) {
                    // In SolarToLunar the labels swap, and selectedDate is treated as the input
                    // whose numbers appear in the edits.
                    viewBinding.textMoonCalendar.text = getString(R.string.sunDate)
                    viewBinding.textSunCalendar.text = getString(R.string.lunarDate)

                    convertSolarToLunarTmp()
                } else {
                    viewBinding.textMoonCalendar.text = getString(R.string.lunarDate)
                    viewBinding.textSunCalendar.text = getString(R.string.sunDate)

                    // Calendar months are 0-based, so the stored 1-based month (less a leap
                    // month's "+") is reduced by one.
                    viewModel.selectedDate.set(
                        viewModel.currentLunarYear.toInt(),
                        viewModel.currentLunarMonth.replace("+", "").toInt()-1,
                        viewModel.currentLunarDay.toInt(),
                    )

                    convertSolarToLunar()
                    viewBinding.textContentSunCalendar.text =
                        DateTimeUtils.getWeekDayMonthYear(requireContext(), viewModel.selectedDate)
                }
            }
        }
    }

    /**
     * Computes the lunar date of selectedDate and fills the lunar strings and edits from it.
     */
    private fun convertSolarToLunar() {
        val timeZone = TimeZone.getDefault()

        val timeZoneOffset = timeZone.getOffset(Date().time)
        // The offset is the zone's offset now, including daylight saving, not the offset at
        // selectedDate. Integer division truncates: +7h is 25,200,000 ms / 3,600,000 = 7, while
        // +5:30 (19,800,000 ms) gives 5.
        val timeZoneOffsetInHours = timeZoneOffset / (60 * 60 * 1000)

        // jdFromDate takes day, 1-based month and year; the first three entries of the jdToDate
        // result go on in that same order.
        val currentJD = CalendarConverter.jdFromDate(
            viewModel.selectedDate.get(Calendar.DAY_OF_MONTH),
            viewModel.selectedDate.get(Calendar.MONTH) + 1,
            viewModel.selectedDate.get(Calendar.YEAR),
        )

        val solarDate = CalendarConverter.jdToDate(currentJD)

        val lunarDate = CalendarConverter.convertSolar2Lunar(
            solarDate[0],
            solarDate[1],
            solarDate[2],
            timeZoneOffsetInHours.toDouble()
        )

        // The result is read as strings: index 0 day, 1 month, 2 year, 3 leap flag, which is "1"
        // for a leap month.
        viewModel.currentLunarDay = lunarDate[0]
        viewModel.currentLunarMonth = lunarDate[1]
        viewModel.currentLunarYear = lunarDate[2]
        viewModel.currentLunarLeaf = lunarDate[3]

        // A leap month is marked with a trailing "+"
        if (viewModel.currentLunarLeaf == "1") {
            viewModel.currentLunarMonth = "${viewModel.currentLunarMonth}+"
        }

        // The month edit can show a marked leap month, for example "4+".
        viewBinding.apply {
            editDay.setText(viewModel.currentLunarDay)
            editMonth.setText(viewModel.currentLunarMonth)
            editYear.setText(viewModel.currentLunarYear)
        }

        // The same parameterless event is logged after every conversion path.
        FirebaseAnalytic.getInstance().logEvent(
            "tool_lunar_calender_success",
            null
        )
    }

    /**
     * Used in SolarToLunar mode. It first copies selectedDate's own numbers into the lunar strings
     * and edits. Because the month comes from a plain number, currentLunarLeaf is always "0" here.
     * It then converts selectedDate to lunar and moves selectedDate onto those lunar numbers as if
     * they were calendar fields.
     */
    internal fun convertSolarToLunarTmp() {
        val day = viewModel.selectedDate.get(Calendar.DAY_OF_MONTH)
        val month = viewModel.selectedDate.get(Calendar.MONTH) + 1
        val year = viewModel.selectedDate.get(Calendar.YEAR)

        viewModel.currentLunarDay = day.toString()
        viewModel.currentLunarMonth = month.toString()
        viewModel.currentLunarYear = year.toString()
        viewModel.currentLunarLeaf = if (viewModel.currentLunarMonth.contains("+")) "1" else "0"

        viewBinding.apply {
            editDay.setText(viewModel.currentLunarDay)
            editMonth.setText(viewModel.currentLunarMonth)
            editYear.setText(viewModel.currentLunarYear)
        }

        val timeZone = TimeZone.getDefault()
        val timeZoneOffset = timeZone.getOffset(Date().time)
        val timeZoneOffsetInHours = timeZoneOffset / (60 * 60 * 1000)

        val currentJD = CalendarConverter.jdFromDate(
            viewModel.selectedDate.get(Calendar.DAY_OF_MONTH),
            viewModel.selectedDate.get(Calendar.MONTH) + 1,
            viewModel.selectedDate.get(Calendar.YEAR),
        )
        val solarDate = CalendarConverter.jdToDate(currentJD)

        val lunarDate = CalendarConverter.convertSolar2Lunar(
            solarDate[0],
            solarDate[1],
            solarDate[2],
            timeZoneOffsetInHours.toDouble()
        )

        // The clone is taken before set, because set changes selectedDate in place; tmp1 keeps the
        // original input for the combined text below.
        val tmp1 = viewModel.selectedDate.clone() as Calendar
        // Only year, month and day change; the time of day stays. The lunar month is 1-based,
        // hence the -1.
        viewModel.selectedDate.set(
            lunarDate[2].toInt(),
            lunarDate[1].toInt()-1,
            lunarDate[0].toInt(),
        )

        viewBinding.apply {
            textContentSunCalendar.text =
                DateTimeUtils.getLunarWeekDayMonthYear(requireContext(), tmp1, viewModel.selectedDate)
        }

        FirebaseAnalytic.getInstance().logEvent(
            "tool_lunar_calender_success",
            null
        )
    }

    /**
     * Used when a date is picked in SolarToLunar mode. It shows the picked numbers as
     * selectedDate, then treats the same numbers as a lunar date and writes the resulting solar
     * date back into the lunar strings and edits.
     */
    private fun convertLunarToSolarTmp() {
        viewModel.selectedDate.set(
            viewModel.currentLunarYear.toInt(),
            viewModel.currentLunarMonth.toInt()-1,
            viewModel.currentLunarDay.toInt(),
        )
        viewBinding.textContentSunCalendar.text =
            DateTimeUtils.getWeekDayMonthYear(requireContext(), viewModel.selectedDate)

        val timeZone = TimeZone.getDefault()
        val date = Date()
        val timeZoneOffset = timeZone.getOffset(date.time)
        val timeZoneOffsetInHours = timeZoneOffset / (60 * 60 * 1000)

        // The "+" is stripped from the month, and the leap flag is passed separately as an Int.
        // The result is read as Ints in day, month, year order.
        val lunarDate = CalendarConverter.convertLunar2Solar(
            viewModel.currentLunarDay.toInt(),
            viewModel.currentLunarMonth.replace("+", "").toInt(),
            viewModel.currentLunarYear.toInt(),
            viewModel.currentLunarLeaf.toInt(),
            timeZoneOffsetInHours
        )

        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Calendar is lenient by default, so out-of-range values roll over. For example, day 31
        // with month 4 becomes May 1, and the values read back below are these normalized fields.
        calendar.set(lunarDate[2], lunarDate[1] - 1, lunarDate[0])

        viewModel.currentLunarDay = calendar.get(Calendar.DAY_OF_MONTH).toString()
        viewModel.currentLunarMonth = (calendar.get(Calendar.MONTH) + 1).toString()
        viewModel.currentLunarYear = calendar.get(Calendar.YEAR).toString()
        viewModel.currentLunarLeaf = if (viewModel.currentLunarMonth.contains("+")) "1" else "0"

        viewBinding.apply {
            editDay.setText(viewModel.currentLunarDay)
            editMonth.setText(viewModel.currentLunarMonth)
            editYear.setText(viewModel.currentLunarYear)
        }

        FirebaseAnalytic.getInstance().logEvent(
            "tool_lunar_calender_success",
            null
        )
    }

    /**
     * Samples the 5th and 25th of month values 0 through 11 of currentLunarYear. Whenever a
     * sample's leap flag is "1", it sets month; a later hit overwrites an earlier one, and -1 is
     * returned when nothing is flagged.
     */
    fun getLeapMonth(): Int {
        var month = -1
        for (i1 in 0 until 12) {
            val timeZone = TimeZone.getDefault()
            val timeZoneOffset = timeZone.getOffset(Date().time)
            val timeZoneOffsetInHours = timeZoneOffset / (60 * 60 * 1000)
            val currentJD = CalendarConverter.jdFromDate(5, i1, viewModel.currentLunarYear.toInt())
            val solarDate = CalendarConverter.jdToDate(currentJD)
            val lunarDate = CalendarConverter.convertSolar2Lunar(solarDate[0], solarDate[1], solarDate[2], timeZoneOffsetInHours.toDouble())
            if (lunarDate[3] == "1") {
                month = lunarDate[1].toInt()
            }
            val currentJD2 = CalendarConverter.jdFromDate(25, i1, viewModel.currentLunarYear.toInt())
            val solarDate2 = CalendarConverter.jdToDate(currentJD2)
            val lunarDate2 = CalendarConverter.convertSolar2Lunar(solarDate2[0], solarDate2[1], solarDate2[2], timeZoneOffsetInHours.toDouble())
            if (lunarDate2[3] == "1") {
                month = lunarDate[1].toInt()
            }
        }
        return month
    }

    /**
     * Takes the lunar strings as input, leap flag included, and only updates selectedDate and the
     * solar text. The callers set the lunar edits themselves.
     */
    private fun convertLunarToSolar() {
        val timeZone = TimeZone.getDefault()
        val timeZoneOffset = timeZone.getOffset(Date().time)
        val timeZoneOffsetInHours = timeZoneOffset / (60 * 60 * 1000)

        val lunarDate = CalendarConverter.convertLunar2Solar(
            viewModel.currentLunarDay.toInt(),
            viewModel.currentLunarMonth.replace("+", "").toInt(),
            viewModel.currentLunarYear.toInt(),
            viewModel.currentLunarLeaf.toInt(),
            timeZoneOffsetInHours
        )

        // The result is in day, month, year order, and the 1-based month is lowered for Calendar.
        viewModel.selectedDate.set(lunarDate[2], lunarDate[1] - 1, lunarDate[0])

        viewBinding.apply {
            textContentSunCalendar.text =
                DateTimeUtils.getWeekDayMonthYear(requireContext(), viewModel.selectedDate)
        }

        FirebaseAnalytic.getInstance().logEvent(
            "tool_lunar_calender_success",
            null
        )
    }

    /**
     * currentTime receives selectedDate itself, not a copy. If homeSupportFragmentManager is null,
     * no dialog appears, but listener and currentTime have still been replaced.
     */
    private fun showDatePicker() {
        viewModel.currentTime = viewModel.selectedDate
        viewModel.listener = { time ->
            val calendar = Calendar.getInstance()
            calendar.time = time

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

            if (
                listOf(
                    ConvertType.None,
                    ConvertType.LunarToSolar,
                ).contains(viewModel.isLunarToSolar.value)
            ) {
                // A new Calendar replaces selectedDate, so the object handed over as currentTime
                // is no longer the selected date.
                viewModel.selectedDate = calendar

                viewBinding.textContentSunCalendar.text =
                    DateTimeUtils.getWeekDayMonthYear(requireContext(), viewModel.selectedDate)

                convertSolarToLunar()
            }
            else {
                // In SolarToLunar mode the picked numbers become the lunar-side input; a month
                // built from a number never holds "+", so the leap flag is "0".
                viewModel.currentLunarYear = year.toString()
                viewModel.currentLunarMonth = (month + 1).toString()
                viewModel.currentLunarDay = dayOfMonth.toString()
                viewModel.currentLunarLeaf = if (viewModel.currentLunarMonth.contains("+")) "1" else "0"

                convertLunarToSolarTmp()
            }
        }
        homeSupportFragmentManager?.let {
            DatePickerDialogFragment().show(it, "date_picker")
        }
    }

    /**
     * Starts the picker from the lunar strings, with "+" stripped. Calendar.getInstance keeps the
     * current time of day, and lenient fields roll over; for example, lunar day 30 of month 2
     * opens in March.
     */
    private fun showLunarDatePicker() {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, viewModel.currentLunarYear.toInt())
        cal.set(Calendar.MONTH, viewModel.currentLunarMonth.replace("+", "").toInt()-1)
        cal.set(Calendar.DAY_OF_MONTH, viewModel.currentLunarDay.toInt())

        viewModel.currentTime = cal
        viewModel.listener = { time ->
            val calendar = Calendar.getInstance()
            calendar.time = time

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

            if (
                listOf(
                    ConvertType.None,
                    ConvertType.LunarToSolar,
                ).contains(viewModel.isLunarToSolar.value)
            ) {
                // In the default and LunarToSolar modes the pick is taken as a lunar date; with no
                // "+" in a plain number, it is never treated as a leap month before
                // convertLunarToSolar runs.
                viewModel.currentLunarYear = year.toString()
                viewModel.currentLunarMonth = (month + 1).toString()
                viewModel.currentLunarDay = dayOfMonth.toString()
                viewModel.currentLunarLeaf = if (viewModel.currentLunarMonth.contains("+")) "1" else "0"

                viewBinding.apply {
                    editDay.setText(viewModel.currentLunarDay)
                    editMonth.setText(viewModel.currentLunarMonth)
                    editYear.setText(viewModel.currentLunarYear)
                }

                convertLunarToSolar()
            }
            else {
                // In SolarToLunar mode the pick becomes the solar input, and
                // convertSolarToLunarTmp fills the edits and the combined text.
                viewModel.selectedDate = calendar

                convertSolarToLunarTmp()
            }
        }
        homeSupportFragmentManager?.let {
            DatePickerDialogFragment().show(it, "date_picker")
        }
    }
}
