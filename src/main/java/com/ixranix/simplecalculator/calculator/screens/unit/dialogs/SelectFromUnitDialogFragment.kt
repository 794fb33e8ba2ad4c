/*
 * Shows a dialog screen where a unit is picked from tabbed groups: each group becomes a pager page
 * listing its children, and the title says "from" or "to" depending on type. The caller sets the
 * public fields before the view is created. On the first view creation those fields are copied
 * into the activity-scoped UnitViewModel, and on later creations they are read back from it, so
 * the pages survive the fragment being recreated. onViewCreated runs initView, initData,
 * setupEvents and observeData in that order, and initView builds the whole screen. onResume forces
 * the activity into portrait.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentSelectFromUnitDialogBinding
import com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class SelectFromUnitDialogFragment :
    Hilt_SelectFromUnitDialogFragment<FragmentSelectFromUnitDialogBinding>() {
    /**
     * Picks the title string and is passed to every page; it stays FROM unless set before the view
     * is created.
     */
    var type: SelectUnitType = SelectUnitType.FROM

    private val viewModel: UnitViewModel by activityViewModels()
    var list: List<UnitEntity> = listOf()
    var filterList: List<UnitEntity> = listOf()
    var selected: UnitEntity? = null
    /**
     * Only this field decides whether initView restores from the view model or writes to it, so it
     * should be set together with the other fields.
     */
    var onEventListener: OnEventListener? = null
    /**
     * Each entry is one tab: its name labels the tab, and its children become that page's list.
     */
    var groups: List<UnitEntity> = listOf()
    private var collectionAdapter: SelectUnitCollectionAdapter? = null

    @Inject
    lateinit var adapter: SelectUnitAdapter
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelectFromUnitDialogBinding {
        return FragmentSelectFromUnitDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvents()
        observeData()
    }

    private fun initView() {
        viewBinding.apply {
            // Restore state kept in the shared view model, or store the current one there
            if (viewModel.onEventListener != null) {
                groups = viewModel.groups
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
                viewModel.groups = groups
            }
            collectionAdapter = SelectUnitCollectionAdapter(this@SelectFromUnitDialogFragment, groups.toList(), type, selected, onEventListener)
            textTitle.text =
                getString(if (type == SelectUnitType.FROM) R.string.from_unit_of_measure else R.string.to_unit_of_measure)

            // Pages are built lazily from groups, which is read when the pager asks for a page, so
            // groups must already hold its final value at this point.
            pager.adapter = object : FragmentStateAdapter(this@SelectFromUnitDialogFragment) {
                override fun getItemCount(): Int = groups.size

                override fun createFragment(position: Int): Fragment {
                    // A group with null children gets an empty page; toList copies the children so
                    // the page keeps its own list.
                    val list = groups[position].children?.toList() ?: listOf()
                    return ListUnitFragment.create(
                       list,
                        type,
                        selected,
                        onEventListener
                    )
                }
            }
            pager.adapter?.notifyDataSetChanged()
            // attach must come after pager.adapter is set, because the mediator reads the adapter
            // when it attaches.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = groups[position].name.toString()
            }.attach()
        }
    }

    private fun initData() {
        viewBinding.apply {

        }
    }

    private fun setupEvents() {
        viewBinding.apply {

        }
    }

    fun observeData(): Job = viewModel.run {
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) { }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so portrait is requested again each time the screen returns
        // to the foreground.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
