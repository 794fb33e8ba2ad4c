/*
 * Builds the shared text once, when the view is created, from the entry in the activity-scoped
 * GeneralViewModel. Back and Cancel pop the back stack, and Share opens the system chooser.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentShareBinding
import com.ixranix.simplecalculator.calculator.utils.doubleToStringByLocale
import com.ixranix.simplecalculator.calculator.utils.formatArrTex
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

/**
 * Shares the history entry that HistoryFragment selected (currentHistory of the shared view model)
 * before navigating here: shows its expression and result, and Share sends them as text.
 */
class ShareFragment : BaseFragment<FragmentShareBinding>() {
    private val viewModel: GeneralViewModel by activityViewModels()

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentShareBinding {
        return FragmentShareBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once, so later changes to currentHistory do not update this screen; with no entry
        // both texts stay empty.
        val item = viewModel.currentHistory.value
        // Pieces are formatted by formatArrTex and joined with no separator; a null entry or null
        // data gives an empty string.
        val expression = item?.data?.joinToString("") { formatArrTex(it) }.orEmpty()
        // equal is turned into a Double and formatted for the locale; a missing result gives an
        // empty string.
        val value = item?.equal?.let { doubleToStringByLocale(it.toDouble()) }.orEmpty()
        with(viewBinding) {
            header.textTitle.text = getString(R.string.share)
            header.buttonOption.gone()
            result.tvExpression.setText(expression)
            result.tvResult.text = value
            result.scrollView.show()
            header.buttonLeft.setOnClickListener { findNavController().popBackStack() }
            btnCancel.setOnClickListener { findNavController().popBackStack() }
            btnShare.setOnClickListener {
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // The text is expression, " = ", value; with nothing selected it is just " =
                    // ".
                    putExtra(Intent.EXTRA_TEXT, "$expression = $value")
                }
                // The chooser shows the app picker, titled with the share string.
                startActivity(Intent.createChooser(send, getString(R.string.share)))
            }
        }
    }
}
