/*
 * Turns a body weight typed on an on-screen keypad into a daily water amount and can schedule a
 * daily reminder for it. Keypad clicks build the string `value` and write it into etWeight. A
 * TextWatcher on etWeight parses that text, takes 3% of the weight truncated to two decimals, and
 * pushes it into the activity-scoped WaterViewModel. The view model's amountOfWater flow is then
 * collected to display the amount. The reminder switch and the time picker store their state in
 * the view model and call alarmWater, which cancels and re-adds the alarm through ScheduleHelper.
 */
package com.ixranix.simplecalculator.calculator.screens.water

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.alarm.ScheduleHelper
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.base.CustomButton
import com.ixranix.simplecalculator.calculator.databinding.FragmentWaterBinding
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.screens.todo.DEFAULT_TIME
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.enableFontForText
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.floor

@AndroidEntryPoint
class WaterFragment : Hilt_WaterFragment<FragmentWaterBinding>() {
    /**
     * Scoped to the activity, so weight, reminder flag and reminder time outlive this fragment's
     * view while the activity lives.
     */
    private val viewModel: WaterViewModel by activityViewModels()
    /**
     * Shared with TimePickerDialogFragment; showTimePicker fills currentTime and listener before
     * the dialog is shown.
     */
    private val timeViewModel: TimePickerViewModel by activityViewModels()
    /**
     * Working input string for the keypad; every key, delete and clear handler edits it and then
     * writes it to etWeight, showing the click placeholder when it is empty.
     */
    var value = ""
    /**
     * Length cap checked on each key press. The watcher lowers it by one on every text change
     * without a separator until it reaches 3, and raises it once when a separator appears.
     * Example: typing 7 then 0 moves it 5→4→3, and adding a separator moves it to 4, allowing
     * "70,5".
     */
    var maxLength = 5
    /**
     * Makes sure the cap is raised only once while a separator is present; it is reset when the
     * cap is lowered again.
     */
    var isMaxLengthAdjusted: Boolean = false

    /**
     * Sets the inherited bannerId before the binding is inflated.
     */
    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentWaterBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentWaterBinding.inflate(layoutInflater, container, false)
    }

    /**
     * setupEvents must run before observeData, and its watcher is attached before the saved weight
     * is written back, so restoring the text also recomputes the amount.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    private fun initViews() {
        viewBinding.etAmountOfWater.setTextColor(requireContext().getColorFromAttr(R.attr.secondary_text_color))
        viewBinding.header.textTitle.text = getString(R.string.drink_water)
        viewBinding.header.buttonOption.gone()
        // Use a 4:3 ratio for the keypad buttons outside landscape
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            val buttonList = listOf(
                viewBinding.keyboard.viewBinding.bg0,
                viewBinding.keyboard.viewBinding.bg1,
                viewBinding.keyboard.viewBinding.bg2,
                viewBinding.keyboard.viewBinding.bg3,
                viewBinding.keyboard.viewBinding.bg4,
                viewBinding.keyboard.viewBinding.bg5,
                viewBinding.keyboard.viewBinding.bg6,
                viewBinding.keyboard.viewBinding.bg7,
                viewBinding.keyboard.viewBinding.bg8,
                viewBinding.keyboard.viewBinding.bg9,
                viewBinding.keyboard.viewBinding.bg00,
                viewBinding.keyboard.viewBinding.bg0,
                viewBinding.keyboard.viewBinding.bgComma
            )
            // The cast requires each key background to sit directly in a ConstraintLayout;
            // otherwise it throws ClassCastException.
            buttonList.forEach {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "4:3"
            }
        }
    }

    /**
     * Forces portrait on every resume; nothing here restores the earlier orientation when leaving.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * The clear icon appears only when etWeight holds real input, neither empty nor the
     * placeholder; the same check is repeated in the watcher, in setKeyEvent and in the amount
     * collector.
     */
    private fun initData() {
        if (viewBinding.etWeight.text.isEmpty() || viewBinding.etWeight.text.toString() == getString(
                R.string.click
            )
        ) {
            viewBinding.imageClear.hide()
        } else {
            viewBinding.imageClear.show()
        }
    }

    private fun setupEvents() {

        // The pop is passed as the callback to the inherited onBackIfHaveReview.
        viewBinding.header.buttonLeft.setOnClickListener {
            onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        viewBinding.header.btnSub.gone()
        viewBinding.header.btnSub.setOnClickListener {
            startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
        }

        viewBinding.etWeight.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // The placeholder text counts as no input: it resets the amount to 0 and clears
                // the stored weight.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString() == getString(R.string.click)) {
                        viewModel.setAmountOfWater(0.0)
                        viewModel.weight = ""
                    } else {
                        if (s.toString().contains('.') || s.toString().contains(',')) {
                            // Adjust max length if the string contains '.' or ',' and it wasn't adjusted before
                            if (!isMaxLengthAdjusted) {
                                maxLength++
                                isMaxLengthAdjusted = true
                            }
                        } else if (maxLength > 3) {
                            // Shrink max length while no decimal separator is present
                            maxLength--
                            isMaxLengthAdjusted = false
                        }
                        // The current language's decimal separator is swapped for '.' before
                        // parsing, so "70,5" with a comma separator becomes 70.5.
                        val weight = if (s.isNullOrEmpty()) {
                            0.0
                        } else {
                            s.toString().replace(
                                "${
                                    LangData.currentLanguage.value?.decimalDetermine
                                }"
                                , "."
                            ).toDouble()
                        }
                        // Takes 3% of the weight and truncates it to two decimals by flooring
                        // hundredths; e.g. 50 kg gives 1.5.
                        viewModel.setAmountOfWater(
                            floor(0.03 * weight * 100.toDouble()) / 100.toDouble()
                        )
                        // Stored through Double.toString, so 70 is kept as "70.0"; the restore
                        // step below reformats it.
                        viewModel.weight = weight.toString()

                        if (viewBinding.etWeight.text.isEmpty() || viewBinding.etWeight.text.toString() == getString(
                                R.string.click
                            )
                        ) {
                            viewBinding.imageClear.hide()
                        } else {
                            viewBinding.imageClear.show()
                        }
                    }
                }
            })
        }
        // Restores the last weight from the view model. Its ".0" suffix is dropped, any remaining
        // '.' becomes the language separator, and a formatted "0" is treated as empty.
        value = viewModel.weight
        if (value.isNotEmpty()) {
            value = value.asDoubleFormatWithPrecision(2).asCurrency()

            if (value == "0") {
                value = ""
            }
            if (value.endsWith(".0")) {
                value = value.replace(".0", "")
                    .replace(".", "${LangData.currentLanguage.value?.decimalDetermine}")
            }
            // This setText goes through the watcher, so the amount is recomputed from the restored
            // weight.
            viewBinding.etWeight.setText(value.ifEmpty { getString(R.string.click) })
        }
        /**
         * Handle sự kiện cho bàn phím
         * Variables:
         * key: the keys whose text is entered
         * btn: the buttons that receive the clicks
         **/
        val keyboard = viewBinding.keyboard.viewBinding
        viewBinding.keyboard.setShowFunction(false)
        // Keys and backgrounds are paired by index, so both lists must keep the same order; each
        // has 12 entries.
        setKeyEvent(
            listOf(
                keyboard.button0,
                keyboard.button1,
                keyboard.button2,
                keyboard.button3,
                keyboard.button4,
                keyboard.button5,
                keyboard.button6,
                keyboard.button7,
                keyboard.button8,
                keyboard.button9,
                keyboard.button00,
                keyboard.buttonComma,
            ), listOf(
                keyboard.bg0,
                keyboard.bg1,
                keyboard.bg2,
                keyboard.bg3,
                keyboard.bg4,
                keyboard.bg5,
                keyboard.bg6,
                keyboard.bg7,
                keyboard.bg8,
                keyboard.bg9,
                keyboard.bg00,
                keyboard.bgComma,
            )
        )
        // Removes the last character; once value is empty, the placeholder is shown and the
        // watcher resets the amount to 0.
        keyboard.bgDelete.setOnClickListener {
            if (value.isNotEmpty()) {
                value = value.dropLast(1)
            }
            viewBinding.etWeight.setText(value.ifEmpty { getString(R.string.click) })
        }
        // AC and the clear icon below both empty the input and show the placeholder.
        keyboard.bgAC.setOnClickListener {
            value = ""
            viewBinding.etWeight.setText(value.ifEmpty { getString(R.string.click) })
        }

        viewBinding.imageClear.setOnClickListener {
            value = ""
            viewBinding.etWeight.setText(value.ifEmpty { getString(R.string.click) })
        }
        // Turning the reminder on or off requires a computed amount in etAmountOfWater.
        viewBinding.switchFloating.setOnClickListener {
            // A reminder needs a computed amount. If the field is empty (or shows the placeholder),
            // a toast is shown and the switch state is not stored.
            if (viewBinding.etAmountOfWater.text.isEmpty() || viewBinding.etAmountOfWater.text.toString() == getString(R.string.click)) {
                Toast.makeText(requireContext(), getString(R.string.empty), Toast.LENGTH_SHORT)
                    .show()
                // Puts the switch back to the stored flag, so a rejected toggle leaves no visual
                // change.
                viewBinding.switchFloating.isChecked = viewModel.isReminderEnable
            } else {
                viewModel.isReminderEnable = viewBinding.switchFloating.isChecked
                if (viewModel.isReminderEnable) {
                    viewBinding.lnCustomReminer.show()
                } else {
                    viewBinding.lnCustomReminer.gone()
                }
                // Passes the current time as the old time, so an enabled reminder is cancelled and
                // re-added at the same time, and a disabled one is cancelled.
                alarmWater(viewModel.reminderTime)
            }
        }
        viewBinding.tvSelectTime.setOnClickListener {
            showTimePicker()
        }

    }

    /**
     * Returns null when the fragment has no context. With the reminder on and a time set, it
     * cancels the reminder keyed by the shown amount text and the old time, then adds one at
     * reminderTime. Otherwise it only cancels the reminder at reminderTime. The amount text passed
     * is whatever etAmountOfWater shows at the moment of the call.
     */
    fun alarmWater(oldHourAndMinut: String = DEFAULT_TIME): Unit? {
        return if (viewModel.isReminderEnable && viewModel.reminderTime.isNotEmpty()) {
            context?.let {
                // A failed cancel is only printed and does not stop the new alarm from being
                // added.
                try {
                    ScheduleHelper.cancelDailyReminder(
                        it,
                        viewBinding.etAmountOfWater.text.toString(),
                        oldHourAndMinut
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ScheduleHelper.addWaterAlarm(
                    it,
                    viewBinding.etAmountOfWater.text.toString(),
                    viewModel.reminderTime
                )
            }
        } else {
            context?.let {
                try {
                    ScheduleHelper.cancelDailyReminder(
                        it,
                        viewBinding.etAmountOfWater.text.toString(),
                        viewModel.reminderTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     *  Handle sự kiện khi bấm vào button
     *  @param key: chứa button
     */
    private fun setKeyEvent(key: List<TextView>, btn: List<CustomButton?>) {
        // Attaches one listener per non-null background; a null entry leaves that key inactive.
        for (number in btn.indices) {
            val getButton = btn[number]
            getButton?.setOnClickListener(View.OnClickListener {
                // Reads the key at the same index, so key must have at least as many entries as
                // btn, or the click throws IndexOutOfBoundsException.
                var s = key[number]?.text.toString()
                // The cap is checked before anything else, so once input is at maxLength even a
                // separator press is refused with a toast.
                if (value.length >= maxLength) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.warningInputGeneral),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }
                when {
                    //  Nếu button = 00 mà EditText không có ký tự thì không thể nhập 00 vào EditText
                    s == "00" && value.isEmpty() -> {
                        // Leading 00 is ignored.
                        return@OnClickListener
                    }
                    // 00 with room for only one more digit adds a single 0
                    s == "00" && value.length.inc() >= maxLength -> {
                        // Example: with maxLength 3 and value "12", 2+1 ≥ 3, so only one 0 fits
                        // and value becomes "120".
                        value += "0"
                        viewBinding.etWeight.setText(value.ifEmpty { getString(R.string.click) })
                        return@OnClickListener
                    }
                    // 0 on empty input is entered as is
                    s == "0" && value.isEmpty() -> {
                        value += "0"
                        viewBinding.etWeight.setText(value.ifEmpty { getString(R.string.click) })
                        return@OnClickListener
                    }
                    // Nếu button = , hoặc . mà ko đúng ngôn ngữ của người dùng thì ta replace nó thành đúng dấu tương ứng
                    s == "," || s == "." -> {
                        s = "${LangData.currentLanguage.value?.decimalDetermine}"
                        // A separator on empty input becomes a leading zero plus the separator,
                        // e.g. "0,".
                        if (value.isEmpty()) {
                            value += "0${LangData.currentLanguage.value?.decimalDetermine}"
                            viewBinding.etWeight.setText(value.ifEmpty { getString(R.string.click) })
                            return@OnClickListener
                        }
                        // A second separator is ignored, so value holds at most one.
                        if (value.contains("${LangData.currentLanguage.value?.decimalDetermine}")) {
                            return@OnClickListener
                        }
                    }
                }
                // All other keys append as typed, so leading zeros such as "05" are allowed.
                value += s
                viewBinding.etWeight.setText(value.ifEmpty { getString(R.string.click) })
            })
        }
        // Runs once during setup: an empty field gets the placeholder, and the watcher then resets
        // the amount to 0.
        if (viewBinding.etWeight.text.isEmpty()) {
            viewBinding.etWeight.setText(getString(R.string.click))
        }
        if (viewBinding.etWeight.text.isEmpty() || viewBinding.etWeight.text.toString() == getString(
                R.string.click
            )
        ) {
            viewBinding.imageClear.hide()
        } else {
            viewBinding.imageClear.show()
        }
    }

    /**
     * Returns the Job of the flow collection launched on the view lifecycle scope.
     */
    private fun observeData(): Job {
        return with(viewModel) {
            BillingData.isPremium.observe(viewLifecycleOwner, Observer { isPremium ->
                if (isPremium) {
                    viewBinding.header.btnSub.gone()
                } else {
                    viewBinding.header.btnSub.gone()
                }
            })

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts on start, so
                // updates are not applied while the view is stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        amountOfWater.collect {
                            // An empty or "0" formatted amount shows the placeholder in the
                            // secondary color. Any other amount is shown with " ℓ/" and the day
                            // string in the main color, and the ℓ sign gets its own font.
                            if (it.toString().asDoubleFormatWithPrecision(2)
                                    .asCurrency().isEmpty() || it.toString().asDoubleFormatWithPrecision(
                                    2
                                ).asCurrency() == "0"
                            ) {
                                viewBinding.etAmountOfWater.setText(getString(R.string.click))
                                viewBinding.etAmountOfWater.setTextColor(
                                    requireContext().getColorFromAttr(
                                        R.attr.secondary_text_color
                                    )
                                )
                            } else {
                                viewBinding.etAmountOfWater.setText(
                                    it.toString().asDoubleFormatWithPrecision(2).asCurrency()
                                        .plus(" ℓ/" + getString(R.string.day))
                                )
                                viewBinding.etAmountOfWater.setTextColor(
                                    requireContext().getColorFromAttr(
                                        R.attr.main_color
                                    )
                                )
                                viewBinding.etAmountOfWater.enableFontForText("ℓ")
                            }
                            if (viewBinding.etWeight.text.isEmpty() || viewBinding.etWeight.text.toString() == getString(
                                    R.string.click
                                )
                            ) {
                                viewBinding.imageClear.hide()
                            } else {
                                viewBinding.imageClear.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects reminderTime in the form "hour:minute"; a value without a colon or with non-numeric
     * parts throws here. Returns null, and shows no dialog, when homeSupportFragmentManager is
     * null.
     */
    private fun showTimePicker(): Unit? {
        val oldHourAndMinut = viewModel.reminderTime.toString()
        val splitHour = oldHourAndMinut.split(":")
        val hour = splitHour[0].toInt()
        val minut = splitHour[1].toInt()
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minut)
        // Seeds the dialog with the stored time; the listener below runs with the chosen time.
        timeViewModel.currentTime = cal
        timeViewModel.listener = {
            // "HH" gives hours 0–23, so midnight formats as "00:00", and that value is read back
            // by the split above.
            val formatter = SimpleDateFormat("HH:mm")

            viewModel.reminderTime = formatter.format(it)

            viewBinding.tvSelectTime.text = viewModel.reminderTime
            if (oldHourAndMinut != viewModel.reminderTime) {
                // Rescheduling happens only when the time changed. The old time is passed so the
                // reminder at that time is cancelled before the new one is added, if the reminder
                // is on.
                alarmWater(oldHourAndMinut)
            }
        }
        return homeSupportFragmentManager?.let {
            TimePickerDialogFragment().show(it, "time_picker")
        }

    }
}
