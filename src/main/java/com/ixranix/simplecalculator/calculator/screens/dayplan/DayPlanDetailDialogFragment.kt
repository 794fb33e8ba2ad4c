/*
 * Shows one day plan in a dialog and works out a date a chosen number of days before or after its
 * planned day. onViewCreated fills the views from entity, builds the before/after popup and then
 * wires the listeners, in that order. The popup pick and the day-count field both write into the
 * shared numDay and remainType fields and then call calculateResultDay, which derives resultDay
 * from dayPlan. The OK and menu buttons pass the tap to the optional listener and close the
 * dialog.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentDayPlanDetailBinding
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class DayPlanDetailDialogFragment :
    Hilt_DayPlanDetailDialogFragment<FragmentDayPlanDetailBinding>() {

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDayPlanDetailBinding {
        // Inflated with attachToParent false, so adding the view to container is left to the
        // caller.
        return FragmentDayPlanDetailBinding.inflate(layoutInflater, container, false)
    }

    private var resultDay = Calendar.getInstance()
    private var dayPlan = Calendar.getInstance()
    var numDay = 0
    private var remainType = 0 /*0 days before - 1 days after*/

    /**
     * Nullable, so taps on OK or menu still close the dialog when no listener is set.
     */
    var listener: OnDayPlanDetailListener? = null

    interface OnDayPlanDetailListener {
        fun onMenu()
        fun onOK()
    }

    /**
     * Read only in initViews, so it must be assigned before the view is created; later changes are
     * not shown.
     */
    var entity = DayPlanEntity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() = with(viewBinding) {
        textTitle.text = entity.nameDay
        textRememberBoard.text = entity.rememberBoard
        dayPlan = Calendar.getInstance().apply { timeInMillis = entity.dayPlanner }
        resultDay = Calendar.getInstance()
        textDayPlanner.text =
            DateTimeUtils.getWeekMonthDayYear(requireContext(), dayPlan)
        // The sign picks the starting direction and its absolute value fills the count; for
        // example -3 selects the after label with 3 days.
        val dayBetween = DateTimeUtils.getDayBetween(resultDay, dayPlan)
        if (dayBetween >= 0) {
            textRemainAgo.text = getString(R.string.dayBefore)
            remainType = 0
        } else {
            textRemainAgo.text = getString(R.string.dayAfter)
            remainType = 1
        }
        numDay = abs(dayBetween)
        // The text watcher is attached later in setupEvents, so this setText does not run
        // calculateResultDay and the result line starts at today's date.
        editNumDay.setText("$numDay")
        textDayResult.text =
            DateTimeUtils.getWeekMonthDayYear(requireContext(), Calendar.getInstance())
    }

    @Inject
    lateinit var categoryAdapter: SelectCategoryAdapter

    private var categoriesPopup: PopupWindow? = null

    private fun setupCatsPopup() {
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_select_category, null)
        view.elevation = 100f
        val catList: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerCategory)!!
        catList.adapter = categoryAdapter
        categoryAdapter.submitList(listOf(Pair(0, getString(R.string.dayBefore)), Pair(0, getString(R.string.dayAfter))))
        // Width is 480 px and height wraps the list; the last argument makes the popup focusable,
        // so Back closes it before the dialog.
        categoriesPopup = PopupWindow(view, 480, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }

    private fun initData() = with(viewBinding) {
        setupCatsPopup()
    }

    private fun setupEvents() = with(viewBinding) {
        buttonOK.setOnClickListener {
            listener?.onOK()
            dismiss()
        }

        buttonMenu.setOnClickListener {
            listener?.onMenu()
            dismiss()
        }

        categoryAdapter.setOnCatListener(object : OnCatInteractListener {
            override fun onCatClick(index: Int) {
                remainType = index
                textRemainAgo.text =
                    getString(
                        if (index == 0) {
                            R.string.dayBefore
                        } else {
                            R.string.dayAfter
                        }
                    )
                categoriesPopup?.dismiss()
                calculateResultDay()
            }

        })

        textRemainAgo.setOnClickListener {
            // The offsets of -50 and -100 px shift the popup left and up from the label's
            // lower-left corner.
            categoriesPopup?.showAsDropDown(it, -50, -100)
        }

        editNumDay.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Empty text is skipped, so clearing the field keeps the last numDay and result.
                if (editNumDay.text.toString().isNotEmpty()) {
                    val input = editNumDay.text.toString().trim()
                    // toIntOrNull gives null for letters or values beyond Int range, such as
                    // "3000000000", which shows the error toast and leaves numDay unchanged; a
                    // minus sign parses, so "-2" reverses the chosen direction.
                    val num = input.toIntOrNull()
                    if (num == null) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.errorInput),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        numDay = num
                        calculateResultDay()
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
    }

    /**
     * Starts from dayPlan's time on each call, so repeated edits do not pile up on the previous
     * result.
     */
    fun calculateResultDay() = with(viewBinding) {
        // Counted from the planned day: Calendar is lenient by default, so a day outside the month
        // rolls into the next or previous one, e.g. 30 + 5 in a 31-day month gives the 4th of the
        // following month.
        resultDay.timeInMillis = dayPlan.timeInMillis
        if (remainType == 0) {
            val value = dayPlan.get(Calendar.DAY_OF_MONTH) + numDay
            resultDay.set(Calendar.DAY_OF_MONTH, value)
        } else {
            // Going below 1 moves into the previous month: 3 March minus 5 gives day -2, which
            // resolves to 26 February in a non-leap year.
            val value = dayPlan.get(Calendar.DAY_OF_MONTH) - numDay
            resultDay.set(Calendar.DAY_OF_MONTH, value)
        }
        textDayResult.text =
            DateTimeUtils.getWeekMonthDayYear(requireContext(), resultDay)
    }
}
