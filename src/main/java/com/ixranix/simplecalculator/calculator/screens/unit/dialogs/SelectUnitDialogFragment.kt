/*
 * Shows a dialog that lists units for the FROM or TO side of a conversion and reports the tapped
 * unit to a listener. When the view is created, it syncs its type, lists, selection and listener
 * with the activity-scoped UnitViewModel. It then fills the adapter, marks the selected row and
 * wires up item taps. Because the view model outlives the dialog, a recreated dialog that has lost
 * its listener takes all of these back from it. Searching rebuilds filterList from list and
 * switches between the empty-state text and the list card.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseDialogFragment
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentSelectUnitDialogBinding
import com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel
import com.ixranix.simplecalculator.calculator.utils.changeAlias
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import javax.inject.Inject

@AndroidEntryPoint
class SelectUnitDialogFragment :
    Hilt_SelectUnitDialogFragment<FragmentSelectUnitDialogBinding>() {
    /**
     * Receives the chosen unit together with the dialog type, and is mirrored into the view model
     * so a recreated dialog can get it back.
     */
    var onEventListener: OnEventListener? = null
    /**
     * Scoped to the activity, so its fields outlive this dialog and carry its state across
     * recreation.
     */
    private val viewModel by activityViewModels<UnitViewModel>()

    @Inject
    lateinit var adapter: SelectUnitAdapter
    private var textListener: TextWatcher? = null
    /**
     * Chooses the title and is passed back with the chosen unit, so the receiver knows which side
     * was picked.
     */
    var type = SelectUnitType.FROM
    private var textChangedJob: Job? = null
    /**
     * Full set of units to pick from; filterList holds the subset currently shown.
     */
    var list = listOf<UnitEntity>()
    var filterList = listOf<UnitEntity>()
    /**
     * Unit whose row is checked; it stays null until initData picks one.
     */
    var selected: UnitEntity? = null

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelectUnitDialogBinding {
        return FragmentSelectUnitDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility", "CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initView restores list, type and selection before initData reads them,
        // and the adapter must be attached before events are wired.
        initView()
        initData()
        setupEvents()
    }

    private fun initView() {
        viewBinding.apply {
            // Restore state kept in the shared view model, or store the current state there
            if (onEventListener == null && viewModel.onEventListener != null) {
                type = viewModel.type
                list = viewModel.list
                filterList = viewModel.filterList
                selected = viewModel.selected
                onEventListener = viewModel.onEventListener
            } else {
                viewModel.type = type
                viewModel.list = list
                viewModel.filterList = filterList
                viewModel.selected = selected
                viewModel.onEventListener = onEventListener
            }

            // Gán data mặc định
            textTitle.text = getString(
                if (type == SelectUnitType.FROM) R.string.from_unit_of_measure else R.string.to_unit_of_measure
            )
            recyclerUnit.adapter = adapter

        }
    }


    private fun initData() {
        viewBinding.apply {
            // Takes a new copy, so later filtering never alters list and submitList receives a
            // distinct list object.
            filterList = list.toList()
            onEmptyData()
            adapter.submitList(filterList)
            // Same as isNotEmpty(); it guards the list[0] read below.
            if (filterList.isNotEmpty() != false) {
                if (selected == null) {
                    // With no earlier choice the first unit is checked; filterList equals list at
                    // this point, so index 0 is that unit's row.
                    selected = list[0]
                    adapter.selected = selected
                    adapter.notifyItemChanged(0)
                } else {
                    val index = filterList.indexOf(selected)
                    // indexOf relies on equals, so a selected unit that is not in the list is
                    // simply left unmarked.
                    if (index > -1) {
                        adapter.selected = selected
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }


    private fun setupEvents() {
        viewBinding.apply {
            // The job is cancelled and the dialog is closed synchronously before onSubmit runs, so
            // the dialog is already gone when the listener acts.
            adapter.itemSelectListener = {
                textChangedJob?.cancel()
                this@SelectUnitDialogFragment.dismissNow()
                onEventListener?.onSubmit(it, type)
            }

        }
    }

    private fun filter(search: String) {
        // The search text and each unit's name and code go through the same changeAlias,
        // upper-case and space-stripping steps, so matching ignores case and spaces; a unit
        // matches if either field contains the text.
        val searchText = search.changeAlias().uppercase().replace(" ", "")
        if (searchText.isNotEmpty()) {
            filterList = list.filter {
                it.name.changeAlias().uppercase().replace(" ", "")
                    .contains(searchText) || it.code.changeAlias().uppercase().replace(" ", "")
                    .contains(searchText)
            }
        } else filterList = list.toList()
        onEmptyData()
        adapter.submitList(filterList)
    }

    private fun onEmptyData() = with(viewBinding) {
        // Posted to the main looper, so the visibility swap runs later on the UI thread whichever
        // thread called this.
        Handler(Looper.getMainLooper()).post {
            if (filterList.isNotEmpty()) {
                tvNoData.gone()
                cardRvUnit.show()
            } else {
                tvNoData.show()
                cardRvUnit.gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Cancels textChangedJob, if one exists, before the fragment is torn down.
        textChangedJob?.cancel()
        super.onDestroy()
    }
}
