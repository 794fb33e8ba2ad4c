/*
 * Runs a unit-price comparison screen with four rows, shown as A to D in the result, each holding
 * a price (P), a quantity (Q) and a unit price (U); any two filled fields in a row fill in the
 * third. Input comes only from an in-app keyboard. Key presses build the string value for the
 * focused field, setText writes it into that field and into the shared PriceViewModel, and
 * calculateResult derives the missing field of the focused row and ranks the rows by unit price.
 * The twelve fields share one index, 0 to 11 in row order P, Q, U, used by currentFocus,
 * listFocus, listFocusSc, rawValue and the highlight values. initData must build the field lists
 * before setupEvents attaches listeners to them and before setFocus indexes them.
 */
package com.ixranix.simplecalculator.calculator.screens.price

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.CustomButton
import com.ixranix.simplecalculator.calculator.databinding.FragmentPriceBinding
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.OnSingleClickListener
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.formatError
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber
import com.ixranix.simplecalculator.calculator.utils.toDoubleWithoutComma
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Fragment for the unit-price tool. Every number lives in the activity-scoped view model as a
 * plain string, where an empty string means a blank field, and the views are refilled from those
 * strings.
 */
@AndroidEntryPoint
class PriceFragment : Hilt_PriceFragment<FragmentPriceBinding>() {
    /**
     * Index of the field the keyboard writes to, from 0 to 11. The row is index / 3 and the column
     * is index % 3, so 4 is Q of the second row (editQ2). It is changed only by the delayed touch
     * handlers and by resetData.
     */
    var currentFocus = 0
    /**
     * Scoped to the host activity, so entered values and the result outlive this fragment's view
     * and are restored by initData when the screen is shown again within the same activity.
     */
    private val viewModel: PriceViewModel by activityViewModels()


    /**
     * Raw text of the focused field as typed. It uses a dot as the decimal marker and holds at
     * most maxLength characters; setText formats it for display and copies it into the view model.
     */
    internal var value = ""
    /**
     * Character limit that setKeyEvent checks before adding a key; the dot counts toward it.
     */
    internal val maxLength = 12
    /**
     * The twelve edit fields in index order (P1, Q1, U1, P2 …), filled by initData. Positions
     * match currentFocus and the highlight values.
     */
    var listFocus: List<EditText> = emptyList()
    /**
     * Scroll frames that wrap the fields of listFocus, in the same order and nullable; setFocus
     * gives the focused one a different background.
     */
    var listFocusSc: List<HorizontalScrollView?> = emptyList()


    /**
     * Sets bannerId before inflating; the binding's root is not attached to container.
     */
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPriceBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentPriceBinding.inflate(layoutInflater, container, false)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData fills listFocus and listFocusSc, so it has to run before setupEvents, which
        // attaches touch listeners by iterating those lists, and before setFocus, which indexes
        // listFocusSc. With empty lists no field would react to touches.
        initViews()
        initData()
        setupEvents()
        observeData()
        setFocus()
    }

    override fun onResume() {
        super.onResume()
        // Locks the host activity to portrait on each resume; the request is an activity setting
        // and stays in force after this fragment is left.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The option button starts invisible unless the view model already holds a comparison result.
     * calculateResult shows it only once a comparison result exists.
     */
    private fun initViews(): ImageView {
        val viewBinding = this.viewBinding

        viewBinding.header.textTitle.text = getString(R.string.unit_price)
        viewBinding.header.buttonOption.apply {
            // Compares against the placeholder that getResult returns when no ranking can be made.
            visibility = if (viewModel.result.isEmpty() || viewModel.result == getString(R.string.click))
                View.INVISIBLE else View.VISIBLE
            setImageResource(R.drawable.ic_delete_new)
        }

        return viewBinding.header.buttonOption
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        with(viewBinding) {
            // Restores each non-empty stored value through asDoubleFormat(3) and asCurrency;
            // unit-price fields also go through formatError with their row's price and quantity.
            if (viewModel.p1.isNotEmpty())
                editP1.setText(viewModel.p1.asDoubleFormat(3).asCurrency())
            if (viewModel.p2.isNotEmpty())
                editP2.setText(viewModel.p2.asDoubleFormat(3).asCurrency())
            if (viewModel.p3.isNotEmpty())
                editP3.setText(viewModel.p3.asDoubleFormat(3).asCurrency())
            if (viewModel.q1.isNotEmpty())
                editQ1.setText(viewModel.q1.asDoubleFormat(3).asCurrency())
            if (viewModel.q2.isNotEmpty())
                editQ2.setText(viewModel.q2.asDoubleFormat(3).asCurrency())
            if (viewModel.q3.isNotEmpty())
                editQ3.setText(viewModel.q3.asDoubleFormat(3).asCurrency())
            if (viewModel.u1.isNotEmpty())
                editU1.setText(
                    viewModel.u1.asDoubleFormat(3).asCurrency().formatError(viewModel.p1, viewModel.q1)
                )
            if (viewModel.u2.isNotEmpty())
                editU2.setText(
                    viewModel.u2.asDoubleFormat(3).asCurrency().formatError(viewModel.p2, viewModel.q2)
                )
            if (viewModel.u3.isNotEmpty())
                editU3.setText(
                    viewModel.u3.asDoubleFormat(3).asCurrency().formatError(viewModel.p3, viewModel.q3)
                )
            if (viewModel.p4.isNotEmpty())
                editP4.setText(viewModel.p4.asDoubleFormat(3).asCurrency())
            if (viewModel.q4.isNotEmpty())
                editQ4.setText(viewModel.q4.asDoubleFormat(3).asCurrency())
            if (viewModel.u4.isNotEmpty())
                editU4.setText(
                    viewModel.u4.asDoubleFormat(3).asCurrency().formatError(viewModel.p4, viewModel.q4)
                )
            // The stored result is shown as is: either a ranking such as "B>A" or the placeholder.
            if (viewModel.result.isNotEmpty())
                textResult.text = viewModel.result

            listFocusSc = listOf(
                scP1, scQ1, scU1,
                scP2, scQ2, scU2,
                scP3, scQ3, scU3,
                scP4, scQ4, scU4
            )
            // Scroll bars are turned off on every frame; null entries are skipped.
            listFocusSc.forEach {
                it?.isVerticalScrollBarEnabled = false
                it?.isHorizontalScrollBarEnabled = false
            }

            listFocus = listOf<EditText>(
                editP1, editQ1, editU1,
                editP2, editQ2, editU2,
                editP3, editQ3, editU3,
                editP4, editQ4, editU4
            )
            // Every field first gets the normal text color, then the field each row last derived
            // gets the accent color. A highlight index below zero means none. For example,
            // highlight2 = 5 colors editU2.
            listFocus.forEach { it.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color)) }
            if (viewModel.highlight1 >= 0)
                listFocus[viewModel.highlight1].setTextColor(requireContext().getColorFromAttr(R.attr.main_color))
            if (viewModel.highlight2 >= 0)
                listFocus[viewModel.highlight2].setTextColor(requireContext().getColorFromAttr(R.attr.main_color))
            if (viewModel.highlight3 >= 0)
                listFocus[viewModel.highlight3].setTextColor(requireContext().getColorFromAttr(R.attr.main_color))
            if (viewModel.highlight4 >= 0)
                listFocus[viewModel.highlight4].setTextColor(requireContext().getColorFromAttr(R.attr.main_color))

        }
    }

    /**
     * value is reloaded from the newly focused field's raw stored number, so typing continues from
     * that field's value. Every frame is reset to the normal background before the focused one gets the
     * clicked background.
     */
    private fun setFocus() {
        value = rawValue(currentFocus)
        listFocusSc.forEach {
            it?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ripple_black_stroke_round_edit_text)
        }
        listFocusSc[currentFocus]?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ripple_black_stroke_round_edit_text_click)
    }

    /**
     * Maps a field index to its stored string in the view model, following the P, Q, U row order;
     * indices outside 0..11 give an empty string.
     */
    private fun rawValue(index: Int): String = when (index) {
        0 -> viewModel.p1
        1 -> viewModel.q1
        2 -> viewModel.u1
        3 -> viewModel.p2
        4 -> viewModel.q2
        5 -> viewModel.u2
        6 -> viewModel.p3
        7 -> viewModel.q3
        8 -> viewModel.u3
        9 -> viewModel.p4
        10 -> viewModel.q4
        11 -> viewModel.u4
        else -> ""
    }

    private fun setupEvents() {
        with(viewBinding) {
            header.buttonLeft.setOnClickListener {
                // popBackStack runs inside the lambda handed to onBackIfHaveReview.
                onBackIfHaveReview {
                    findNavController().popBackStack()
                }
            }
            header.btnSub.run {
                // Hidden here; observeData also keeps it hidden.
                gone()
                setOnClickListener {
                    startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
                }
            }
            // Confirming the dialog clears every value and shows the banner; cancelling changes
            // nothing.
            header.buttonOption.setOnClickListener {
                showCenterDialog(requireActivity().supportFragmentManager,
                    getString(R.string.remove_all),
                    getString(R.string.mes_delete_history),
                    getString(R.string.ok),
                    object : CommonDialogFragment.OnEventListener {
                        override fun onSubmit() {
                            resetData()
                            showBanner()
                        }

                        override fun onCancel() {

                        }
                    }
                )
            }

            // Touching a frame moves focus to its field, but only when another field was focused.
            // The move is posted to the main looper with a 100 ms delay, so it runs after the
            // touch has been dispatched.
            listFocusSc.forEachIndexed { index, _ ->
                listFocusSc[index]?.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        if (currentFocus != index) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                currentFocus = index
                                value = listFocus[index].text.toString()
                                setFocus()
                            }, 100)
                        }
                        // The down event is also passed to the fragment's root view, whether or
                        // not focus moves.
                        view?.onTouchEvent(event)
                    }
                    // Returning false leaves the event to the scroll view, so it can still scroll
                    // its field sideways.
                    false
                }
            }
            // The edit fields themselves get the same delayed focus switch as their frames.
            listFocus.forEachIndexed { index, _ ->
                listFocus[index].setOnTouchListener { _, _ ->
                    if (currentFocus != index) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            currentFocus = index
                            value = listFocus[index].text.toString()
                            setFocus()
                        }, 100)
                    }
                    // Returning true consumes the touch, so the EditText's own touch handling does
                    // not run and touches do not bring up the system keyboard. Text reaches the
                    // field only through setText, initData and the calculations.
                    true
                }
            }
            // keyboard button
            keyboard.viewBinding.run {
                keyboard.setShowFunction(false)
                // Labels and backgrounds are paired by position: clicking bg00 appends the text of
                // button00, and clicking bgComma appends the label of buttonComma.
                setKeyEvent(
                    listOf(
                        button0, button1, button2, button3, button4,
                        button5, button6, button7, button8, button9,
                        button00, buttonComma
                    ), listOf(
                        bg0, bg1, bg2, bg3, bg4,
                        bg5, bg6, bg7, bg8, bg9,
                        bg00, bgComma
                    )
                )
                // Removes the last character. On an already empty value it still calls setText,
                // which then also clears the paired field of the row.
                bgDelete.clickListener = object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        if (value.isNotEmpty()) {
                            value = value.substring(0, value.length - 1)
                        }
                        setText()
                    }
                }
                // Empties only the focused field's value; setText applies the same paired clearing
                // as for delete.
                bgAC.setOnClickListener {
                    value = ""
                    setText()
                }
            }
        }
    }

    /**
     * Writes value into the focused field and its view-model slot, then recalculates. When value
     * is empty, one more field of the row is cleared in both view and model: clearing P also
     * clears U, clearing Q clears U, and clearing U clears P. For example, with P1 = 10, Q1 = 4
     * and U1 = 2.5, emptying Q1 also empties U1. Only P1 is left, so calculate1 makes no new value
     * from the old unit price.
     */
    internal fun setText() {
        with(viewBinding) {
            // The display text comes from asDoubleFormat().asCurrency(); an empty value shows an
            // empty field.
            val text = if (value.isNotEmpty()) value.asDoubleFormat().asCurrency() else ""
            listFocus[currentFocus].setText(text)

            if (value.isEmpty()) {
                if (currentFocus in listOf(0, 3, 6, 9))
                    listFocus[currentFocus + 2].setText("")
                else if (currentFocus in listOf(2, 5, 8, 11))
                    listFocus[currentFocus - 2].setText("")
                else
                    listFocus[currentFocus + 1].setText("")
            }

            // Uses the same index layout as rawValue. Each branch stores value in its own slot
            // and, when value is empty, repeats in the model the paired clearing done on the views
            // above.
            when (currentFocus) {
                0 -> {
                    viewModel.p1 = value
                    if (value.isEmpty())
                        viewModel.u1 = value
                }
                1 -> {
                    viewModel.q1 = value
                    if (value.isEmpty())
                        viewModel.u1 = value
                }
                2 -> {
                    viewModel.u1 = value
                    if (value.isEmpty())
                        viewModel.p1 = value
                }
                3 -> {
                    viewModel.p2 = value
                    if (value.isEmpty())
                        viewModel.u2 = value
                }
                4 -> {
                    viewModel.q2 = value
                    if (value.isEmpty())
                        viewModel.u2 = value
                }
                5 -> {
                    viewModel.u2 = value
                    if (value.isEmpty())
                        viewModel.p2 = value
                }
                6 -> {
                    viewModel.p3 = value
                    if (value.isEmpty())
                        viewModel.u3 = value
                }
                7 -> {
                    viewModel.q3 = value
                    if (value.isEmpty())
                        viewModel.u3 = value
                }
                8 -> {
                    viewModel.u3 = value
                    if (value.isEmpty())
                        viewModel.p3 = value
                }
                9 -> {
                    viewModel.p4 = value
                    if (value.isEmpty())
                        viewModel.u4 = value
                }
                10 -> {
                    viewModel.q4 = value
                    if (value.isEmpty())
                        viewModel.u4 = value
                }
                11 -> {
                    viewModel.u4 = value
                    if (value.isEmpty())
                        viewModel.p4 = value
                }
                else -> {}
            }

            // Only the row that holds the focused field is recomputed.
            calculateResult()
        }
    }

    /**
     * Clears all twelve stored values and fields, then refreshes the result, which becomes the
     * placeholder and hides the delete button. Focus then returns to the first field so that
     * setFocus reloads value as empty. The highlight values are not touched here.
     */
    internal fun resetData() {
        viewModel.p1 = ""
        viewModel.p2 = ""
        viewModel.p3 = ""
        viewModel.p4 = ""
        viewModel.q1 = ""
        viewModel.q2 = ""
        viewModel.q3 = ""
        viewModel.q4 = ""
        viewModel.u1 = ""
        viewModel.u2 = ""
        viewModel.u3 = ""
        viewModel.u4 = ""
        listFocus.forEach { it.text.clear() }
        calculateResult()
        currentFocus = 0
        setFocus()
    }

    /**
     * Picks the row from currentFocus: 0..2 is the first row, 3..5 the second, 6..8 the third and
     * 9..11 the fourth. The other rows keep what they had.
     */
    private fun calculateResult() {
        if (currentFocus in 0..2)
            calculate1()
        if (currentFocus in 3..5)
            calculate2()
        if (currentFocus in 6..8)
            calculate3()
        if (currentFocus in 9..11)
            calculate4()

        with(viewBinding) {
            // Kept in the view model so initData and initViews can restore it when the view is
            // recreated.
            viewModel.result = getResult()
            textResult.text = viewModel.result

            // An empty text or the placeholder means there is no ranking. Otherwise the delete
            // button is shown and an analytics event is logged. Since setText recalculates on each
            // key press, the event is logged on each press while a ranking exists.
            if (textResult.text.isEmpty() || textResult.text == getString(R.string.click)) {
                header.buttonOption.hide()
            } else {
                FirebaseAnalytic.getInstance().logEvent("tool_price_unit_success", null)

                header.buttonOption.show()
            }
        }
    }

    /**
     * Ranks the rows by unit price. Rows whose unit text is empty, or consists only of Error, NaN
     * or Infinity, are left out. The rest are sorted from highest to lowest and joined with "="
     * when neighbours are equal and ">" when the earlier one is larger. For example, U1 = 2, U2 =
     * 5, U3 = 2 with U4 empty gives "B>A=C", and A stays ahead of C because the sort is stable.
     */
    private fun getResult(): String {
        val list = listOf(
            Pair(viewModel.u1, "A"),
            Pair(viewModel.u2, "B"),
            Pair(viewModel.u3, "C"),
            Pair(viewModel.u4, "D")
        ).filter {
            // The substrings are removed before testing emptiness, so a stored "NaN" or "Infinity"
            // counts as blank.
            it.first
                .replace("Error", "")
                .replace("NaN", "")
                .replace("Infinity", "")
                .isNotEmpty()
        }.sortedByDescending {
            it.first.toDoubleWithoutComma()
        }
        val result = buildString {
            // A single remaining row has nothing to compare with, so it produces no text.
            if (list.size > 1)
                list.forEachIndexed { index, pair ->
                    if (index == 0)
                        append(pair.second)
                    else {
                        if (list[index - 1].first.toDoubleWithoutComma() == pair.first.toDoubleWithoutComma())
                            append("=")
                        else if (list[index - 1].first.toDoubleWithoutComma() > pair.first.toDoubleWithoutComma())
                            append(">")
                        else
                            append("<")
                        append(pair.second)
                    }
                }
        }

        // With fewer than two rankable rows the placeholder R.string.click is returned instead of
        // an empty string; calculateResult and initViews test for it.
        return result.ifEmpty { getString(R.string.click) }
    }

    /**
     * Does nothing while fewer than two of P1, Q1 and U1 are filled. With exactly two, it derives
     * the third (P = Q × U, Q = P / U, U = P / Q), stores it as number text and records that
     * field's index in highlight1. With all three filled, it recomputes the field named by
     * highlight1, so editing either input refreshes the derived value. If highlight1 is not 0, 1
     * or 2, the values stay as typed. Example: P1 = 10 and Q1 = 4 give U1 = 2.5 and highlight1 =
     * 2; changing Q1 to 5 then sets U1 to 10 / 5.
     */
    private fun calculate1() {
        if (
            (viewModel.p1.isEmpty() && viewModel.q1.isEmpty() && viewModel.u1.isEmpty()) ||
            (viewModel.p1.isEmpty() && viewModel.q1.isEmpty() && viewModel.u1.isNotEmpty()) ||
            (viewModel.p1.isEmpty() && viewModel.q1.isNotEmpty() && viewModel.u1.isEmpty()) ||
            (viewModel.p1.isNotEmpty() && viewModel.q1.isEmpty() && viewModel.u1.isEmpty())
        ) {

        } else {
            if (viewModel.p1.isEmpty() && viewModel.q1.isNotEmpty() && viewModel.u1.isNotEmpty()) {
                viewModel.p1 = (viewModel.q1.toDoubleNumber() * viewModel.u1.toDoubleNumber()).toString()
                viewModel.highlight1 = 0
            } else if (viewModel.p1.isNotEmpty() && viewModel.q1.isEmpty() && viewModel.u1.isNotEmpty()) {
                viewModel.q1 = (viewModel.p1.toDoubleNumber() / viewModel.u1.toDoubleNumber()).toString()
                viewModel.highlight1 = 1
            } else if (viewModel.p1.isNotEmpty() && viewModel.q1.isNotEmpty() && viewModel.u1.isEmpty()) {
                viewModel.u1 = (viewModel.p1.toDoubleNumber() / viewModel.q1.toDoubleNumber()).toString()
                viewModel.highlight1 = 2
            } else {
                when (viewModel.highlight1) {
                    0 -> {
                        viewModel.p1 = (viewModel.q1.toDoubleNumber() * viewModel.u1.toDoubleNumber()).toString()
                        viewModel.highlight1 = 0
                    }
                    1 -> {
                        viewModel.q1 = (viewModel.p1.toDoubleNumber() / viewModel.u1.toDoubleNumber()).toString()
                        viewModel.highlight1 = 1
                    }
                    2 -> {
                        viewModel.u1 = (viewModel.p1.toDoubleNumber() / viewModel.q1.toDoubleNumber()).toString()
                        viewModel.highlight1 = 2
                    }
                    else -> {}
                }
            }

            // All three fields of the row are rewritten from the model, including the one being
            // typed in, with asDoubleFormat(3) and asCurrency. The unit price also passes through
            // formatError with the row's price and quantity.
            with(viewBinding) {
                editP1.setText(viewModel.p1.asDoubleFormat(3).asCurrency())
                editQ1.setText(viewModel.q1.asDoubleFormat(3).asCurrency())
                editU1.setText(
                    viewModel.u1.asDoubleFormat(3).asCurrency().formatError(viewModel.p1, viewModel.q1)
                )
            }
        }
    }

    /**
     * Same rules as calculate1 for the second row. highlight2 holds the absolute indices 3, 4 or 5
     * rather than 0 to 2, so initData can use it directly as a listFocus index.
     */
    private fun calculate2() {
        if (
            (viewModel.p2.isEmpty() && viewModel.q2.isEmpty() && viewModel.u2.isEmpty()) ||
            (viewModel.p2.isEmpty() && viewModel.q2.isEmpty() && viewModel.u2.isNotEmpty()) ||
            (viewModel.p2.isEmpty() && viewModel.q2.isNotEmpty() && viewModel.u2.isEmpty()) ||
            (viewModel.p2.isNotEmpty() && viewModel.q2.isEmpty() && viewModel.u2.isEmpty())
        ) {

        } else {
            if (viewModel.p2.isEmpty() && viewModel.q2.isNotEmpty() && viewModel.u2.isNotEmpty()) {
                viewModel.p2 = (viewModel.q2.toDoubleNumber() * viewModel.u2.toDoubleNumber()).toString()
                viewModel.highlight2 = 3
            } else if (viewModel.p2.isNotEmpty() && viewModel.q2.isEmpty() && viewModel.u2.isNotEmpty()) {
                viewModel.q2 = (viewModel.p2.toDoubleNumber() / viewModel.u2.toDoubleNumber()).toString()
                viewModel.highlight2 = 4
            } else if (viewModel.p2.isNotEmpty() && viewModel.q2.isNotEmpty() && viewModel.u2.isEmpty()) {
                viewModel.u2 = (viewModel.p2.toDoubleNumber() / viewModel.q2.toDoubleNumber()).toString()
                viewModel.highlight2 = 5
            } else {
                when (viewModel.highlight2) {
                    3 -> {
                        viewModel.p2 = (viewModel.q2.toDoubleNumber() * viewModel.u2.toDoubleNumber()).toString()
                        viewModel.highlight2 = 3
                    }
                    4 -> {
                        viewModel.q2 = (viewModel.p2.toDoubleNumber() / viewModel.u2.toDoubleNumber()).toString()
                        viewModel.highlight2 = 4
                    }
                    5 -> {
                        viewModel.u2 = (viewModel.p2.toDoubleNumber() / viewModel.q2.toDoubleNumber()).toString()
                        viewModel.highlight2 = 5
                    }
                    else -> {}
                }
            }

            with(viewBinding) {
                editP2.setText(viewModel.p2.asDoubleFormat(3).asCurrency())
                editQ2.setText(viewModel.q2.asDoubleFormat(3).asCurrency())
                editU2.setText(
                    viewModel.u2.asDoubleFormat(3).asCurrency().formatError(viewModel.p2, viewModel.q2)
                )
            }
        }
    }

    /**
     * Same rules as calculate1 for the third row, with highlight3 holding 6, 7 or 8.
     */
    private fun calculate3() {
        if (
            (viewModel.p3.isEmpty() && viewModel.q3.isEmpty() && viewModel.u3.isEmpty()) ||
            (viewModel.p3.isEmpty() && viewModel.q3.isEmpty() && viewModel.u3.isNotEmpty()) ||
            (viewModel.p3.isEmpty() && viewModel.q3.isNotEmpty() && viewModel.u3.isEmpty()) ||
            (viewModel.p3.isNotEmpty() && viewModel.q3.isEmpty() && viewModel.u3.isEmpty())
        ) {

        } else {
            if (viewModel.p3.isEmpty() && viewModel.q3.isNotEmpty() && viewModel.u3.isNotEmpty()) {
                viewModel.p3 = (viewModel.q3.toDoubleNumber() * viewModel.u3.toDoubleNumber()).toString()
                viewModel.highlight3 = 6
            } else if (viewModel.p3.isNotEmpty() && viewModel.q3.isEmpty() && viewModel.u3.isNotEmpty()) {
                viewModel.q3 = (viewModel.p3.toDoubleNumber() / viewModel.u3.toDoubleNumber()).toString()
                viewModel.highlight3 = 7
            } else if (viewModel.p3.isNotEmpty() && viewModel.q3.isNotEmpty() && viewModel.u3.isEmpty()) {
                viewModel.u3 = (viewModel.p3.toDoubleNumber() / viewModel.q3.toDoubleNumber()).toString()
                viewModel.highlight3 = 8
            } else {
                when (viewModel.highlight3) {
                    6 -> {
                        viewModel.p3 = (viewModel.q3.toDoubleNumber() * viewModel.u3.toDoubleNumber()).toString()
                        viewModel.highlight3 = 6
                    }
                    7 -> {
                        viewModel.q3 = (viewModel.p3.toDoubleNumber() / viewModel.u3.toDoubleNumber()).toString()
                        viewModel.highlight3 = 7
                    }
                    8 -> {
                        viewModel.u3 = (viewModel.p3.toDoubleNumber() / viewModel.q3.toDoubleNumber()).toString()
                        viewModel.highlight3 = 8
                    }
                    else -> {}
                }
            }

            with(viewBinding) {
                editP3.setText(viewModel.p3.asDoubleFormat(3).asCurrency())
                editQ3.setText(viewModel.q3.asDoubleFormat(3).asCurrency())
                editU3.setText(
                    viewModel.u3.asDoubleFormat(3).asCurrency().formatError(viewModel.p3, viewModel.q3)
                )
            }
        }
    }

    /**
     * Same rules as calculate1 for the fourth row, with highlight4 holding 9, 10 or 11.
     */
    private fun calculate4() {
        if (
            (viewModel.p4.isEmpty() && viewModel.q4.isEmpty() && viewModel.u4.isEmpty()) ||
            (viewModel.p4.isEmpty() && viewModel.q4.isEmpty() && viewModel.u4.isNotEmpty()) ||
            (viewModel.p4.isEmpty() && viewModel.q4.isNotEmpty() && viewModel.u4.isEmpty()) ||
            (viewModel.p4.isNotEmpty() && viewModel.q4.isEmpty() && viewModel.u4.isEmpty())
        ) {

        } else {
            if (viewModel.p4.isEmpty() && viewModel.q4.isNotEmpty() && viewModel.u4.isNotEmpty()) {
                viewModel.p4 = (viewModel.q4.toDoubleNumber() * viewModel.u4.toDoubleNumber()).toString()
                viewModel.highlight4 = 9
            } else if (viewModel.p4.isNotEmpty() && viewModel.q4.isEmpty() && viewModel.u4.isNotEmpty()) {
                viewModel.q4 = (viewModel.p4.toDoubleNumber() / viewModel.u4.toDoubleNumber()).toString()
                viewModel.highlight4 = 10
            } else if (viewModel.p4.isNotEmpty() && viewModel.q4.isNotEmpty() && viewModel.u4.isEmpty()) {
                viewModel.u4 = (viewModel.p4.toDoubleNumber() / viewModel.q4.toDoubleNumber()).toString()
                viewModel.highlight4 = 11
            } else {
                when (viewModel.highlight4) {
                    9 -> {
                        viewModel.p4 = (viewModel.q4.toDoubleNumber() * viewModel.u4.toDoubleNumber()).toString()
                        viewModel.highlight4 = 9
                    }
                    10 -> {
                        viewModel.q4 = (viewModel.p4.toDoubleNumber() / viewModel.u4.toDoubleNumber()).toString()
                        viewModel.highlight4 = 10
                    }
                    11 -> {
                        viewModel.u4 = (viewModel.p4.toDoubleNumber() / viewModel.q4.toDoubleNumber()).toString()
                        viewModel.highlight4 = 11
                    }
                    else -> {}
                }
            }

            with(viewBinding) {
                editP4.setText(viewModel.p4.asDoubleFormat(3).asCurrency())
                editQ4.setText(viewModel.q4.asDoubleFormat(3).asCurrency())
                editU4.setText(
                    viewModel.u4.asDoubleFormat(3).asCurrency().formatError(viewModel.p4, viewModel.q4)
                )
            }
        }
    }

    /**
     * Makes each background in btn append the label of the same-position TextView in key to value,
     * then calls setText. Nothing is added once value has maxLength characters. "00" is ignored on
     * an empty value and cut to one "0" when only one place is left. A comma or dot becomes "0."
     * on an empty value, is ignored if value already has a dot, and is otherwise stored as ".".
     * Example: "12", then ",", then "5" gives "12.5".
     */
    private fun setKeyEvent(key: List<TextView?>, btn: List<CustomButton?>) {
        btn.forEachIndexed { index, customButton ->
            customButton?.setOnClickListener(View.OnClickListener {
                var btnText = key[index]?.text.toString()
                // The check runs before "00" is handled: at 10 characters "00" adds both digits
                // and reaches 12, while at 11 only one "0" is added below.
                if (value.length >= maxLength) return@OnClickListener

                if (btnText == "00" && value.isEmpty())
                    return@OnClickListener

                if (btnText == "00" && value.length == maxLength - 1) {
                    value += "0"
                    setText()
                    return@OnClickListener
                }

                // A leading zero is stored straight away and skips the separator replacement
                // further down.
                if (btnText == "0" && value.isEmpty()) {
                    value += "0"
                    setText()
                    return@OnClickListener
                }

                if (btnText == "," || btnText == ".") {
                    if (value.isEmpty()) {
                        value += "0."
                        setText()
                        return@OnClickListener
                    }
                    if (value.contains("."))
                        return@OnClickListener
                    // Comma and dot keys are both stored as a dot, so the single-dot check above
                    // covers either label.
                    btnText = "."
                }

                value += btnText

                // Replaces the current language's decimal marker with a dot, so value keeps a dot
                // as its separator whatever the key labels show.
                value = value.replace(LangData.currentLanguage.value.decimalDetermine, ".")

                setText()
            })
        }
    }

    private fun observeData() {
        with(viewModel) {
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }
        with(BillingData) {
            // Both branches hide the subscribe button, so the premium state does not change it
            // here.
            isPremium.observe(viewLifecycleOwner) {
                if (it) {
                    viewBinding.header.btnSub.gone()
                } else {
                    viewBinding.header.btnSub.gone()
                }
            }
        }
    }
}
