/*
 * Shows a searchable country list in a dialog and hands the tapped country, or a cancel, to the
 * listener held in the activity-wide SelectCountryViewModel, closing itself either way. The list
 * on offer is read from the view model once, when the view is created. Each keystroke in the
 * search box then refilters that snapshot into the adapter and switches between the list card and
 * the empty layout.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixranix.simplecalculator.calculator.base.BaseDialogFragment
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentSelectCurrencyDialogBinding
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.changeAlias
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import java.util.Locale

/**
 * The currency label picker of the money screens. The caller puts its listener, the title and the
 * countries to offer (empty: all of Constant.LIST_COUNTRY) on the activity's
 * SelectCountryViewModel before showing it; the picked country goes to that listener.
 */
class SelectCountryDialogFragment : BaseDialogFragment<FragmentSelectCurrencyDialogBinding>() {
    /**
     * Scoped to the activity, so this is the same instance that the opening screen filled in
     * before it showed the dialog.
     */
    private val viewModel: SelectCountryViewModel by activityViewModels()

    private val adapter = SelectCurrencyAdapter()

    /**
     * Taken once in onViewCreated, and filter always works from it, so later changes to filterList
     * are not seen here.
     */
    private var countryList: List<CountryEntity> = emptyList()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelectCurrencyDialogBinding =
        FragmentSelectCurrencyDialogBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null filterList and an empty one both fall back to the full Constant.LIST_COUNTRY.
        countryList = viewModel.filterList.value.orEmpty().ifEmpty { Constant.LIST_COUNTRY }
        with(viewBinding) {
            textTitle.text = viewModel.customTitle.value
            adapter.selected = viewModel.selected.value
            // Assigned before recyclerCurrency gets the adapter, because each row holder takes the
            // listener when it is created. The listener runs before dismiss, and with no listener
            // set the dialog simply closes.
            adapter.itemSelectListener = { country ->
                viewModel.onEventListener.value?.onSubmit(country)
                dismiss()
            }
            recyclerCurrency.adapter = adapter
            // Fills the list before any typing: every string contains an empty key, so all of
            // countryList shows.
            filter("")
            editSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    filter(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            btnCancel.setOnClickListener {
                viewModel.onEventListener.value?.onCancel()
                dismiss()
            }
        }
    }

    /**
     * Case, accents and spaces are ignored; the text is looked for in the name and in the code.
     */
    private fun filter(search: String) {
        val key = search.changeAlias().uppercase(Locale.ROOT).replace(" ", "")
        val list = countryList.filter {
            (it.name + "_" + it.code).changeAlias().uppercase(Locale.ROOT).replace(" ", "")
                .contains(key)
        }
        adapter.submitList(list)
        if (list.isEmpty()) {
            viewBinding.layoutEmpty.show()
            viewBinding.cardRvCurrency.gone()
        } else {
            viewBinding.layoutEmpty.gone()
            viewBinding.cardRvCurrency.show()
        }
    }
}
