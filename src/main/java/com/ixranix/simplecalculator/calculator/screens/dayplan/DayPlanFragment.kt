/*
 * Shows the day-plan list screen, where entries can be added, viewed, edited and deleted through
 * dialogs. The view model's listItem is collected while the view is STARTED and handed to the
 * adapter reversed, so the newest entries show first. Tapping a row opens a detail dialog, whose
 * menu leads to the edit or delete dialog. Every row position is turned back into an entity by
 * indexing the reversed list. Confirmed inputs go to the view model's insert, update and delete
 * calls.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentDayPlanBinding
import com.ixranix.simplecalculator.calculator.screens.delete.DeleteDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects the adapter field before onViewCreated uses it.
 */
@AndroidEntryPoint
class DayPlanFragment : Hilt_DayPlanFragment<FragmentDayPlanBinding>() {
    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentDayPlanBinding {
        // Passing false leaves the fragment to attach the inflated root to the container.
        return FragmentDayPlanBinding.inflate(layoutInflater, container, false)
    }

    @Inject
    lateinit var adapter: DayPlanAdapter

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not
     * leaving the screen.
     */
    internal val viewModel: DayPlanViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews runs before observeData, so the adapter is on the RecyclerView before the
        // first list is submitted.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // This is set on each resume, so coming back from another screen or activity restores
        // portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() {
        viewBinding.apply {
            header.textTitle.text = getString(R.string.date)

            recyclerPlan.adapter = adapter
        }
    }

    private fun initData() {

    }

    private fun setupEvents() {
        viewBinding.apply {
            header.buttonLeft.setOnClickListener {
                onBackIfHaveReview {
                    findNavController().popBackStack()
                }
            }

            header.btnSub.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        SubscribeActivity::class.java
                    )
                )
            }

            // The button and the empty-state label open the same add dialog.
            buttonAdd.setOnClickListener {
                beginAddDayPlan()
            }

            textAdd.setOnClickListener {
                beginAddDayPlan()
            }

            // Positions come from the adapter, which shows the list newest first
            adapter.itemSelectListener = { i ->
                DayPlanDetailDialogFragment().apply {
                    // With stored list [A, B, C] the adapter shows [C, B, A], so tapping position
                    // 0 opens C.
                    this.entity = viewModel.listItem.value.asReversed()[i]
                    listener = object : DayPlanDetailDialogFragment.OnDayPlanDetailListener {
                        override fun onOK() {

                        }

                        override fun onMenu() {
                            DayPlanMenuDialogFragment().apply {
                                // The list is read again when the menu opens, not when the row was
                                // tapped.
                                this.title = viewModel.listItem.value.asReversed()[i].nameDay
                                listener = object : DayPlanMenuDialogFragment.OnDayPlanMenuListener {
                                    override fun onEdit() {
                                        // The displayed position is passed on unchanged, along
                                        // with the entity looked up from the reversed list.
                                        beginEditDayPlan(viewModel.listItem.value.asReversed()[i], i)
                                    }

                                    override fun onDelete() {
                                        deleteDayPlan(i)
                                    }

                                    override fun onCancel() {

                                    }

                                }
                            }.let { it.show(this@DayPlanFragment.requireActivity().supportFragmentManager, it.tag) }
                        }
                    }
                }.let { it.show(requireActivity().supportFragmentManager, it.tag) }
            }
        }
    }

    /**
     * The returned Job is ignored here, because launching in the view's lifecycleScope cancels it
     * when the view is destroyed.
     */
    private fun observeData(): Job {
        BillingData.isPremium.observe(viewLifecycleOwner){
            if (it){
                viewBinding.header.btnSub.gone()
            }else{
                viewBinding.header.btnSub.gone()
            }
        }
        return viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts each time it is
            // STARTED again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listItem.collect { l ->
                    adapter.submitList(l.asReversed())
                    // This event is logged for every emission, including the first one after each
                    // restart.
                    FirebaseAnalytic.getInstance().logEvent("tool_day_planner_success", null)
                    // The add label is shown only when the stored list is empty.
                    if (l.isEmpty()) {
                        viewBinding.textAdd.show()
                    } else {
                        viewBinding.textAdd.gone()
                    }
                }
            }

        }
    }

    /**
     * The position is an index into the reversed list, and the entity it finds is used only for
     * the dialog title.
     */
    internal fun deleteDayPlan(position: Int) {
        val dayPlanEntity: DayPlanEntity = viewModel.listItem.value.asReversed()[position]
        DeleteDialogFragment().apply {
            customTitle = dayPlanEntity.nameDay
            listener = object : DeleteDialogFragment.OnDeleteListener {
                override fun onDelete() {
                    // Nothing is deleted unless the dialog is confirmed.
                    viewModel.deleteDayPlan(position)
                }

                override fun onCancel() {

                }
            }
        }.let { it.show(requireActivity().supportFragmentManager, it.tag) }
    }

    internal fun beginEditDayPlan(entity: DayPlanEntity, position: Int) {
        CreateEditDayPlanDialogFragment().apply {
            // The dialog opens prefilled with the name, the rememberBoard text, and a Calendar set
            // to the entity's stored dayPlanner millis.
            setData(entity.nameDay, entity.rememberBoard, Calendar.getInstance().apply {
                timeInMillis = entity.dayPlanner
            })
            listener = object : CreateEditDayPlanDialogFragment.OnAddEditDayPlanListener {
                override fun onSubmit(name: String, content: String, date: Calendar) {
                    // The picked Calendar goes back to the view model as epoch milliseconds, the
                    // same form that dayPlanner was read from.
                    viewModel.updateDayPlan(position, name, content, date.timeInMillis)
                }

                override fun onCancel() {

                }
            }
        }.let { it.show(requireActivity().supportFragmentManager, it.tag) }
    }

    private fun beginAddDayPlan() {
        CreateEditDayPlanDialogFragment().apply {
            listener = object : CreateEditDayPlanDialogFragment.OnAddEditDayPlanListener {
                override fun onSubmit(name: String, content: String, date: Calendar) {
                    // Only a submit from the dialog inserts an entry, and cancelling changes
                    // nothing.
                    viewModel.insertDayPlan(name, content, date.timeInMillis)
                }

                override fun onCancel() {

                }
            }
        }.let { it.show(requireActivity().supportFragmentManager, it.tag) }
    }
}
