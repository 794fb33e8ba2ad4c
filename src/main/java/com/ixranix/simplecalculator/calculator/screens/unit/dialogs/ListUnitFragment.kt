package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentListUnitBinding
import com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One page of the tabbed unit picker: the units of one group, the selected one checked. A tap
 * reports the unit to onEventListener.
 */
@AndroidEntryPoint
class ListUnitFragment : Hilt_ListUnitFragment<FragmentListUnitBinding>() {
    var list: List<UnitEntity> = listOf()
    var type: SelectUnitType = SelectUnitType.FROM
    var selected: UnitEntity? = null
    var onEventListener: OnEventListener? = null

    @Inject
    lateinit var adapter: SelectUnitAdapter

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentListUnitBinding {
        return FragmentListUnitBinding.inflate(layoutInflater, container, false)
    }

    private val viewModel: UnitViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the pager with the default constructor: the picker's state stays in the
        // shared view model, and the saved group index picks this page's list from it. The
        // listener there acts on the unit screen from before the rebuild, so it is not taken back.
        if (savedInstanceState != null) {
            list = viewModel.groups.getOrNull(savedInstanceState.getInt("group"))?.children?.toList() ?: listOf()
            type = viewModel.type
            selected = viewModel.selected
        }
        adapter.selected = selected
        adapter.itemSelectListener = { onEventListener?.onSubmit(it, type) }
        viewBinding.recyclerUnit.adapter = adapter
        adapter.submitList(list)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("group", viewModel.groups.indexOfFirst { it.children == list })
    }

    companion object {
        fun create(
            list: List<UnitEntity>,
            type: SelectUnitType,
            selected: UnitEntity?,
            onEventListener: OnEventListener?
        ) = ListUnitFragment().also {
            it.list = list
            it.type = type
            it.selected = selected
            it.onEventListener = onEventListener
        }
    }
}
