/*
 * Shows a searchable dialog of countries and passes the chosen currency either to the shared
 * CurrentcyViewModel (FROM or TO type) or to onEventListener (NONE type). Before it is shown, the
 * caller sets the public fields. initView copies them into the activity-scoped view model, or
 * reads them back from it when the dialog is recreated, and onDestroy clears them unless the
 * configuration is changing. onViewCreated calls initView, initData and setupEvents in that order,
 * because initData needs the restored type and list. While the dialog is resumed, each text change
 * waits 500 ms and then runs filter, which updates filterList, the empty-state views and the
 * adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.CurrencyEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentSelectCurrencyDialogBinding
import com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyViewModel
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.changeAlias
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SelectCurrencyDialogFragment :
    Hilt_SelectCurrencyDialogFragment<FragmentSelectCurrencyDialogBinding>() {
    /**
     * Scoped to the host activity, so it outlives this dialog and carries the mirrored fields
     * across recreation.
     */
    private val viewModel: CurrentcyViewModel by activityViewModels()

    @Inject
    lateinit var adapter: SelectCurrencyAdapter

    /**
     * The type decides which view-model lists and which selection callback are used. With NONE,
     * the caller's list and the full country list are used.
     */
    var type: SelectCurrencyType = SelectCurrencyType.NONE
    var list: List<CurrencyEntity> = emptyList()
    var countryList: List<CountryEntity> = emptyList()
    var filterList: List<CountryEntity> = emptyList()
    var selected: CountryEntity? = null
    var onEventListener: OnEventListener? = null
    var customTitle: String = ""

    /**
     * Pending debounced search. It is cancelled by a newer keystroke, by Cancel, by a selection
     * and by onDestroy, so a stale filter does not run afterwards.
     */
    var textChangedJob: Job? = null

    private lateinit var textListener: TextWatcher
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSelectCurrencyDialogBinding {
        return FragmentSelectCurrencyDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Built here but attached only between onResume and onPause.
        textListener = object : TextWatcher {
            private var searchFor = ""

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString().trim()
                // Comparing the trimmed text means an added trailing space does not restart the
                // wait or refilter.
                if (searchText == searchFor) return
                searchFor = searchText
                textChangedJob?.cancel()
                // Runs in the view model's scope, not the fragment's, so only the explicit cancel
                // calls stop it.
                textChangedJob = viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        delay(500L) //sets the minimum time-frame after which the search should be executed
                        // If typing went on during the delay, searchFor now holds newer text and
                        // this older run skips filtering.
                        if (searchText != searchFor) return@withContext
                        filter(searchText)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null savedInstanceState marks a recreated dialog, which must restore its fields
        // from the view model.
        initView(savedInstanceState != null)
        initData()
        setupEvents()
    }

    private fun initView(recreated: Boolean) {
        with(viewBinding) {
            // The view model outlives this fragment. A recreated instance, or a non-null listener
            // there, means state is restored from it; otherwise the fields set by the caller are
            // stored there.
            if (recreated || viewModel.onEventListener != null) {
                viewModel.let {
                    type = it.type
                    list = it.list
                    countryList = it.countryList
                    filterList = it.filterList
                    selected = it.selected
                    onEventListener = it.onEventListener
                    customTitle = it.customTitle
                }
            } else {
                viewModel.let {
                    it.type = type
                    it.list = list
                    it.countryList = countryList
                    it.filterList = filterList
                    it.selected = selected
                    it.onEventListener = onEventListener
                    it.customTitle = customTitle
                }
            }
            // Only FROM gets from_currency. TO and NONE both get to_currency, and a non-empty
            // customTitle overrides either one.
            textTitle.text =
                getString(if (type == SelectCurrencyType.FROM) R.string.from_currency else R.string.to_currency)

            if (customTitle.isNotEmpty()) {
                textTitle.text = customTitle
            }

            recyclerCurrency.adapter = adapter
        }
    }

    private fun initData() {
        with(viewBinding) {
            if (type == SelectCurrencyType.FROM || type == SelectCurrencyType.TO) {
                runCatching {
                    // The list is filled only when the caller left it empty. If the value is null,
                    // the !! failure is caught and printed, and list stays empty.
                    if (list.isEmpty()) {
                        list =
                            (if (type == SelectCurrencyType.FROM) viewModel.listFromCurrentcy.value else viewModel.listToCurrentcy.value)!!
                    }
                }.onFailure {
                    it.printStackTrace()
                }

                // Keeps only the countries whose code appears in the currency list for this type.
                countryList = viewModel.listCountry.filter { country ->
                    (if (type == SelectCurrencyType.FROM) viewModel.listFromCurrentcy.value else viewModel.listToCurrentcy.value).any { it.code == country.code }
                }

                runCatching {
                    // The code comes from the current selection, or from the first currency when
                    // nothing is selected. An empty currency list throws inside runCatching, which
                    // leaves selected unchanged.
                    selected = viewModel.listCountry.firstOrNull { country ->
                        val code =
                            (if (type == SelectCurrencyType.FROM) viewModel.selectFromCurrentcy.value else viewModel.selectToCurrentcy.value)?.code
                                ?: (if (type == SelectCurrencyType.FROM) viewModel.listFromCurrentcy.value else viewModel.listToCurrentcy.value)!![0].code
                        code == country.code
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            } else {
                countryList = viewModel.listCountry
            }
            // A separate copy, so filter can replace filterList without touching countryList.
            filterList = countryList.toList()

            onEmptyData()

            adapter.selected = selected
            adapter.submitList(filterList)

            // A selection found in the list is redrawn and scrolled to one row above, so position
            // 5 scrolls to 4 and position 0 stays at 0. A selection not in the list does nothing,
            // and a null selection defaults to the first country.
            if (filterList.isNotEmpty()) {
                selected?.let { countryEntity ->
                    val selectedPos = filterList.indexOf(countryEntity)
                    if (selectedPos > -1) {
                        adapter.selected = selected
                        adapter.notifyItemChanged(selectedPos)
                        runCatching {
                            recyclerCurrency.scrollToPosition(if (selectedPos > 0) selectedPos - 1 else 0)
                        }.onFailure { it.printStackTrace() }
                    }
                } ?: run {
                    // filterList is a copy of countryList, so a non-empty filterList guarantees
                    // that index 0 exists here.
                    selected = countryList[0]
                    adapter.selected = selected
                    adapter.notifyItemChanged(0)
                }
            }
        }
    }

    private fun setupEvents() {
        with(viewBinding) {
            btnCancel.setOnClickListener {
                textChangedJob?.cancel()
                dismiss()
            }

            // For FROM or TO, the matching currency is passed to the view model, and that currency
            // may be null if no code matches. For NONE, onSubmit fires only when list holds the
            // code. Every branch dismisses the dialog.
            adapter.itemSelectListener = { country ->
                textChangedJob?.cancel()
                if (type == SelectCurrencyType.FROM) {
                    val item =
                        viewModel.listFromCurrentcy.value!!.firstOrNull { it.code == country.code }
                    viewModel.onChangeFromSelectedCurrency(item)
                } else if (type == SelectCurrencyType.TO) {
                    val item =
                        viewModel.listToCurrentcy.value!!.firstOrNull { it.code == country.code }
                    viewModel.onChangeToSelectedCurrency(item)
                } else {
                    val item = list.firstOrNull { it.code == country.code }
                    item?.let {
                        onEventListener?.onSubmit(it, SelectCurrencyType.NONE)
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * The query and each candidate are normalised the same way: changeAlias, then uppercase with
     * Locale.ROOT, then all spaces removed. A country matches when its "name_code" string or its
     * code contains the query. A query of only spaces becomes empty and restores the full list.
     */
    internal fun filter(search: String) {
        search.changeAlias().uppercase(Locale.ROOT).replace(" ".toRegex(), "")
            .let { strSearch ->
                filterList = if (strSearch.isNotEmpty()) {
                    countryList.filter { country ->
                        country.name.plus("_")
                            .plus(country.code)
                            .changeAlias().uppercase(Locale.ROOT).replace(" ".toRegex(), "")
                            .indexOf(strSearch) > -1 || country.code
                            .changeAlias().uppercase(Locale.ROOT).replace(" ".toRegex(), "")
                            .indexOf(strSearch) > -1
                    }
                } else {
                    countryList.toList()
                }

                onEmptyData()

                adapter.submitList(filterList)
            }
    }

    /**
     * Posts to the main looper because filter runs on the IO dispatcher. It returns whether the
     * post was queued, and callers ignore that value.
     */
    private fun onEmptyData(): Boolean {
        with(viewBinding) {
            return Handler(Looper.getMainLooper()).post {
                if (filterList.isNotEmpty()) {
                    layoutEmpty.gone()
                    cardRvCurrency.show()
                } else {
                    layoutEmpty.show()
                    cardRvCurrency.gone()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached only while resumed, so view state restored before this point does not trigger a
        // search.
        viewBinding.editSearch.addTextChangedListener(textListener)
    }

    override fun onPause() {
        viewBinding.editSearch.removeTextChangedListener(textListener)
        super.onPause()
    }

    override fun onDestroy() {
        // Stops a debounced filter that would otherwise run after the view is gone.
        textChangedJob?.cancel()

        // Resetting the shared state lets the next dialog start from its own fields, since the
        // listener is now null. A configuration change keeps it for the recreated dialog.
        if (activity?.isChangingConfigurations != true) viewModel.let {
            it.type = SelectCurrencyType.FROM
            it.list = emptyList()
            it.countryList = emptyList()
            it.filterList = emptyList()
            it.selected = null
            it.onEventListener = null
            it.customTitle = ""
        }
        super.onDestroy()
    }

    /**
     * Looks up the code in Constant.LIST_COUNTRY. A null code leaves selected unchanged, and an
     * unknown code sets it to null. Call this before the dialog is shown, since initView stores
     * the fields only on first creation.
     */
    fun setSelectedByCode(code: String?) {
        code?.let {
            selected = Constant.LIST_COUNTRY.firstOrNull { item -> code == item.code }
        }
    }

    /**
     * In this class, onSubmit is called only from NONE-type selection.
     */
    interface OnEventListener {
        fun onSubmit(item: CurrencyEntity, type: SelectCurrencyType)
        fun onCancel()
    }
}
