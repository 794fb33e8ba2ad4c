/*
 * Shows a screen that computes the span between two dates held by DayPlanViewModel as Calendar
 * objects and lets the user share the result. After the header is set up, displayDate fills the
 * four date labels and then calls calculateResult, so every date change refreshes the labels and
 * the years, months and days counts in one pass. The two picker dialogs write into the view
 * model's calendars only when the chosen date keeps from no later than to. Otherwise they show a
 * toast and reopen. Sharing builds its text from the labels currently on screen and sends it only
 * after the user confirms in a dialog.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentDayPlanNewBinding
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import com.ixranix.simplecalculator.calculator.utils.OnSingleClickListener
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.showDialog
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class DayPlanFragmentNew() : Hilt_DayPlanFragmentNew<FragmentDayPlanNewBinding>() {

    /**
     * The fragment mutates the view model's fromDate and toDate Calendar instances in place rather
     * than replacing them.
     */
    private val viewModel by viewModels<DayPlanViewModel>()
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDayPlanNewBinding {
        // bannerId, inherited from the base class, is assigned as a side effect of inflating the
        // binding.
        bannerId = getString(R.string.banner_new)
        return FragmentDayPlanNewBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()

    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested on every resume, so it is applied again whenever the screen comes
        // back to the foreground.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    private fun initViews() {
        viewBinding.apply {
            header.textTitle.setText(
                getString(R.string.date)
            )
            header.buttonOption.hide()
        }
        // Fills the labels from the view model's current dates, which also computes and shows the
        // first result.
        displayDate()
    }

    /**
     * Each date is shown twice: with the weekday in the tappable textFrom and textTo, and without
     * it in the value labels, which the share text reuses.
     */
    private fun displayDate() {
        viewBinding.apply {
            textFrom.text =
                DateTimeUtils.getWeekMonthDayYear(requireContext(), viewModel.fromDate)
            textTo.text = DateTimeUtils.getWeekMonthDayYear(requireContext(), viewModel.toDate)
            textToValue.text = DateTimeUtils.getMonthDayYear(requireContext(), viewModel.toDate)
            textFromValue.text =
                DateTimeUtils.getMonthDayYear(requireContext(), viewModel.fromDate)
        }
        calculateResult()
    }

    private fun setupEvents() {
        viewBinding.apply {
            // Back is handed to onBackIfHaveReview as a lambda rather than popping the back stack
            // directly.
            header.buttonLeft.setOnClickListener { onBackIfHaveReview { findNavController().popBackStack() } }
            textFrom.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    showFromDatePopup()
                }

            })
            textTo.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    showToDatePopup()
                }

            })
            // The message reads the value and count labels as they are on screen, so it always
            // matches what calculateResult last displayed, followed by the app link string.
            buttonShare.setOnClickListener {
                val share =
                    getString(R.string.the_diff_between) + "\n" + textFromValue.text + " \n" + getString(
                        R.string.and
                    ) + "\n" + textToValue.text +
                            "\n" + "${getString(R.string.label_is)}: ${textYears.text} ${getString(R.string.years)} ${
                                getString(
                                    R.string.and
                                )
                            } ${textMonths.text} ${getString(R.string.months)} ${
                                getString(
                                    R.string.and
                                )
                            } ${textDays.text} ${getString(R.string.days)}" +
                            "\n\n" + getString(R.string.simple_calculator_link)
                showDialog(requireActivity().supportFragmentManager,
                    getString(R.string.label_date),
                    share,
                    getString(R.string.share),
                    object : CommonDialogFragment.OnEventListener {
                        // The share intent is built only here, so cancelling the dialog sends
                        // nothing.
                        override fun onSubmit() {
                            val shareIntent = Intent().apply {
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, share)

                            }
                            MobiluckAd.getInstance().disableAdResumeByClickAction()
                            startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    getString(R.string.share)
                                )
                            )
                        }

                        override fun onCancel() {

                        }
                    })
            }
        }
    }

    private fun initData() {

    }

    private fun showFromDatePopup() {
        // The dialog opens on the current fromDate. DatePickerDialog and Calendar both use
        // zero-based months, so month passes through without adjustment.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerSpinnerTheme, { view, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // A fresh Calendar keeps the current time of day, and only year, month and day are
                // overwritten before the comparison with toDate.
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Calendar compares by instant. With toDate on 11 March, picking 12 March fails
                // here, shows the toast and reopens the picker, while 11 March or earlier is
                // accepted.
                if (calendar > viewModel.toDate) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_enter_to_date_greater_than_from_date_1),
                        Toast.LENGTH_SHORT
                    ).show()
                    showFromDatePopup()
                } else {
                    // set(year, month, day) changes only the date fields of the shared calendar
                    // and keeps its time of day. displayDate then redraws the labels and the
                    // counts.
                    viewModel.fromDate.set(year, month, dayOfMonth)
                    displayDate()
                }
            }, viewModel.fromDate.get(Calendar.YEAR),
            viewModel.fromDate.get(Calendar.MONTH),
            viewModel.fromDate.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    private fun showToDatePopup() {
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerSpinnerTheme, { view, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // This mirrors the from check. With fromDate on 10 March, picking 9 March is
                // rejected and the picker reopens.
                if (calendar < viewModel.fromDate) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_enter_to_date_greater_than_from_date),
                        Toast.LENGTH_SHORT
                    ).show()
                    showToDatePopup()
                } else {
                    viewModel.toDate.set(year, month, dayOfMonth)
                    displayDate()
                }
            }, viewModel.toDate.get(Calendar.YEAR),
            viewModel.toDate.get(Calendar.MONTH),
            viewModel.toDate.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    private fun calculateResult() {
        // Both calendars are passed as Date, and the returned triple's first, second and third
        // fill years, months and days in that order.
        val durationResult = DateTimeUtils.getDateAndYearsDifference(
            viewModel.fromDate.time,
            viewModel.toDate.time
        )
        viewBinding.apply {
            textYears.text = durationResult.first.toString()
            textMonths.text = durationResult.second.toString()
            textDays.text = durationResult.third.toString()
        }
    }

    private fun observeData() {
        viewModel
    }
}
