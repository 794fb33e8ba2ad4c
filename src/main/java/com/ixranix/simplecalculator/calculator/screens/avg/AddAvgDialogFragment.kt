/*
 * A dialog for entering or editing one subject row (name, credit, grade) of an average
 * calculation. The caller sets title, value and listener before showing it, and onViewCreated then
 * runs initViews, initData and setupEvents in that order. Credit and grade are edited through a
 * FuelKeyboardDialogFragment that gets the current text converted to dot-decimal form and writes
 * back a formatted result. OK validates the trimmed fields, passes them as strings to
 * listener.onSubmit and dismisses the dialog, while Cancel calls onCancel and dismisses.
 */
package com.ixranix.simplecalculator.calculator.screens.avg

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentAddAvgBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAvgDialogFragment: Hilt_AddAvgDialogFragment<FragmentAddAvgBinding>() {

    interface OnAddAvgListener {
        fun onCancel()
        /**
         * credit and grade arrive as the displayed, locale-formatted strings, not as parsed
         * numbers.
         */
        fun onSubmit(subjectName: String, credit: String, grade: String)
    }
    /**
     * When this is null, both buttons still dismiss the dialog without reporting anything.
     */
    var listener: OnAddAvgListener? = null

    /**
     * An empty title is replaced with the add string in initViews.
     */
    var title: String = ""
    /**
     * When this is non-null, the three fields are prefilled, with credit and grade passed through
     * asDoubleFormat and then asCurrency so they match what the keyboard writes back.
     */
    var value: AvgEntity? = null

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentAddAvgBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
    }

    private fun initViews() {
        with(viewBinding){
            value?.let {
                etAddSubjectName.setText(it.subjectName)
                etAddCredit.setText(it.credit.toString().asDoubleFormat().asCurrency())
                etAddGrade.setText(it.grade.toString().asDoubleFormat().asCurrency())
            }
            if(title.isEmpty()){
                // This writes back to the field as well as the view, so later reads of title see
                // the resolved text.
                title = getString(R.string.add)
            }
            textTitle.text = title
        }
    }

    private fun initData(){
        with(viewBinding){

        }
    }

    private fun setupEvents() {
        with(viewBinding){
            // Each focus change gives the focused field the click drawable and resets the other
            // two fields to the plain stroke. The credit and grade listeners below follow the same
            // pattern.
            etAddSubjectName.setOnFocusChangeListener { v, hasFocus ->
                val background = getEditTextBackgroundResourceId(hasFocus)
                v.background = ContextCompat.getDrawable(requireContext(), background)
                etAddCredit.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_black_stroke_round_edit_text)
                etAddGrade.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_black_stroke_round_edit_text)
            }
            etAddCredit.setOnClickListener {
                // The value is built by first removing the current language's thousands separator
                // and then turning its decimal separator into ".". For example, with "." and ","
                // as separators, "1.234,5" becomes "1234,5" and then "1234.5".
                // LangData.currentLanguage.value must be set, or the !! throws.
                FuelKeyboardDialogFragment().apply {
                    title = this@AddAvgDialogFragment.getString(R.string.credits)
                    value = etAddCredit.text.toString()
                        .replace(LangData.currentLanguage.value!!.thousandDetermine, "")
                        .replace(LangData.currentLanguage.value!!.decimalDetermine, ".")
                    displayComma = true
                    setOnValueListener(object : FuelKeyboardDialogFragment.OnValueListener {
                        override fun onValue(value: String) {
                            // The keyboard's result is formatted with asDoubleFormat(5) and then
                            // asCurrency before being put in the field.
                            etAddCredit.setText(value.asDoubleFormat(5).asCurrency())
                        }
                    })
                    // maxLength is set inside apply, so it takes effect before show in run.
                    maxLength = 5
                }.run {
                    this@AddAvgDialogFragment.activity?.let {
                        // The keyboard's own tag is still null before it is added, so the tag
                        // reads "null" followed by the current milliseconds, which is unique per
                        // tap. Nothing is shown if the fragment has no activity.
                        show(it.supportFragmentManager, "${tag}${System.currentTimeMillis()}")
                    }
                }
            }
            etAddCredit.setOnFocusChangeListener { v, hasFocus ->
                v.background = if (hasFocus) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_black_stroke_round_edit_text_click
                ) else ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_black_stroke_round_edit_text
                )
                etAddSubjectName.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_black_stroke_round_edit_text)
                etAddGrade.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_black_stroke_round_edit_text)
            }
            // This is the same keyboard flow as for credit, but under the scores title.
            etAddGrade.setOnClickListener {
                FuelKeyboardDialogFragment().apply {
                    title = this@AddAvgDialogFragment.getString(R.string.scores)
                    value = etAddGrade.text.toString()
                        .replace(LangData.currentLanguage.value!!.thousandDetermine, "")
                        .replace(LangData.currentLanguage.value!!.decimalDetermine, ".")
                    displayComma = true
                    setOnValueListener(object : FuelKeyboardDialogFragment.OnValueListener {
                        override fun onValue(value: String) {
                            etAddGrade.setText(value.asDoubleFormat(5).asCurrency())
                        }
                    })
                    maxLength = 5
                }.run {
                    this@AddAvgDialogFragment.activity?.let {
                        show(it.supportFragmentManager, "${tag}${System.currentTimeMillis()}")
                    }
                }
            }
            etAddGrade.setOnFocusChangeListener { v, hasFocus ->
                v.background = if (hasFocus) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_black_stroke_round_edit_text_click
                ) else ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_black_stroke_round_edit_text
                )
                etAddSubjectName.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_black_stroke_round_edit_text)
                etAddCredit.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_black_stroke_round_edit_text)
            }
            buttonCancel.setOnClickListener {
                // Cancel notifies the listener before dismissing.
                listener?.onCancel()
                dismiss()
            }
            buttonOK.setOnClickListener {
                // The checks run in order: an empty subject gets the inputSubject toast, and an
                // empty or zero credit or an empty grade gets the errorInput toast. Each rejection
                // returns without dismissing, so the user can correct the input. A credit of "0"
                // parses to 0.0 and is rejected.
                val subjectName = etAddSubjectName.text.toString().trim()
                val credit = etAddCredit.text.toString().trim()
                val grade = etAddGrade.text.toString().trim()
                when {
                    subjectName.isEmpty() -> {
                        Toast.makeText(requireContext(), getString(R.string.inputSubject), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    credit.isEmpty() || credit.toDoubleNumber() == 0.0 -> {
                        Toast.makeText(requireContext(), getString(R.string.errorInput), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    grade.isEmpty() -> {
                        Toast.makeText(requireContext(), getString(R.string.errorInput), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // A zero grade is a valid score and is submitted like any other.
                    grade.toDoubleNumber() == 0.0 -> {
                        listener?.onSubmit(subjectName, credit, grade)
                        dismiss()
                        return@setOnClickListener
                    }
                }
                // This is reached when no when branch matched, meaning all fields are filled and
                // both credit and grade are nonzero.
                listener?.onSubmit(subjectName, credit, grade)
                dismiss()
            }
        }
    }

    /**
     * This maps a focus state to the field outline drawable, and here only the subject field's
     * listener calls it.
     */
    fun getEditTextBackgroundResourceId(hasFocus: Boolean): Int {
        return if (hasFocus) {
            R.drawable.ripple_black_stroke_round_edit_text_click
        } else {
            R.drawable.ripple_black_stroke_round_edit_text
        }
    }



}
