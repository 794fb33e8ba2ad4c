/*
 * Lists subjects with a credit and a grade, lets the user add, edit, delete or clear them through
 * dialogs, and shows the total credits and the credit-weighted average grade. onViewCreated runs
 * initViews, setupEvents and then observeData, so the adapter is on the RecyclerView before its
 * callbacks and data arrive. Dialog results go to AvgViewModel, whose listItem flow refills the
 * adapter. The fragment then computes the sums and passes them back to the view model, whose
 * creditSum and gradeAvg flows update the two text views.
 */
package com.ixranix.simplecalculator.calculator.screens.avg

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
import com.ixranix.simplecalculator.calculator.databinding.FragmentAvgBinding
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AvgFragment : Hilt_AvgFragment<FragmentAvgBinding>() {
    /**
     * Injected by Hilt and used by initViews, which attaches it to the RecyclerView, and by
     * setupEvents, which registers its edit and delete callbacks.
     */
    @Inject
    lateinit var adapter: AvgAdapter

    internal val viewModel by viewModels<AvgViewModel>()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAvgBinding {
        // Sets the inherited bannerId from a string resource each time the binding is inflated.
        bannerId = getString(R.string.banner_new)
        return FragmentAvgBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so portrait is applied again after returning from another activity
        // such as SubscribeActivity.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() {
        viewBinding.apply {
            header.textTitle.text = getString(R.string.medium_score)
            header.buttonOption.apply {
                // The delete-all button starts hidden, and observeData makes it visible only once
                // the list has items.
                visibility = View.GONE
                setImageResource(R.drawable.ic_delete_new)
            }
            rvAvg.adapter = adapter
        }
    }

    private fun setupEvents() {
        viewBinding.apply {
            header.buttonLeft.setOnClickListener {
                // The back stack is popped only inside the callback given to onBackIfHaveReview.
                onBackIfHaveReview {
                    findNavController().popBackStack()
                }
            }

            header.btnSub.gone()
            header.btnSub.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        SubscribeActivity::class.java
                    )
                )
            }

            header.buttonOption.setOnClickListener {
                showCenterDialog(requireActivity().supportFragmentManager,
                    getString(R.string.deleteAll),
                    getString(R.string.confirmDeleteAll),
                    getString(R.string.ok),
                    object : CommonDialogFragment.OnEventListener {
                        override fun onSubmit() {
                            // The whole list is cleared only after the user confirms the dialog.
                            viewModel.clearAvgList()
                        }

                        override fun onCancel() {}
                    }
                )
            }

            buttonAdd.setOnClickListener {
                AddAvgDialogFragment().apply {
                    listener = object : AddAvgDialogFragment.OnAddAvgListener {
                        override fun onSubmit(subjectName: String, credit: String, grade: String) {
                            // The dialog's raw strings are passed on unparsed, so any conversion
                            // of credit and grade happens in insertAvg.
                            this@AvgFragment.viewModel.insertAvg(subjectName, credit, grade)
                        }

                        override fun onCancel() {}

                    }
                    show(this@AvgFragment.requireActivity().supportFragmentManager, tag)
                }
            }

            adapter.setOnEditItem { item, _ ->
                AddAvgDialogFragment().apply {
                    // The dialog is prefilled with the tapped item, and the update targets item.id
                    // rather than the row position.
                    value = item
                    title = this@AvgFragment.getString(R.string.edit)
                    listener = object : AddAvgDialogFragment.OnAddAvgListener {
                        override fun onSubmit(subjectName: String, credit: String, grade: String) {
                            this@AvgFragment.viewModel.updateAvg(item.id, subjectName, credit, grade)
                        }

                        override fun onCancel() {}
                    }
                    show(this@AvgFragment.requireActivity().supportFragmentManager, tag)
                }
            }

            // Deletion goes by row index instead of the item, so the index must still match the
            // list when the user confirms.
            adapter.setOnDeleteItem { _, index ->
                showCenterDialog(requireActivity().supportFragmentManager,
                    getString(R.string.delete),
                    getString(R.string.deleteItem),
                    getString(R.string.ok),
                    object : CommonDialogFragment.OnEventListener {
                        override fun onSubmit() {
                            viewModel.deleteAvg(index)
                        }

                        override fun onCancel() {}
                    }
                )
            }
        }
    }

    /**
     * The returned Job is ignored by onViewCreated, and the coroutine ends with the view lifecycle
     * scope.
     */
    private fun observeData(): Job {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        BillingData.isPremium.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium) viewBinding.header.btnSub.gone()
            else viewBinding.header.btnSub.gone()
        }

        return viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors stop when the view drops below STARTED and restart on return,
            // collecting the flows again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.listItem.collect {
                        adapter.submitList(it)

                        viewBinding.header.buttonOption.visibility =
                            if (it.isEmpty()) {
                                View.GONE
                            } else View.VISIBLE

                        // Example: items (credit 3, grade 8) and (credit 2, grade 6) give
                        // creditSum 5 and a weighted total of 24 + 12 = 36, so the average is 7.2.
                        var creditSum = 0.0
                        var gradeAvg = 0.0

                        // Credit-weighted grade total
                        for (e in it) {
                            creditSum += e.credit
                            gradeAvg += (e.credit * e.grade)
                        }
                        viewModel.setCreditSum(creditSum)
                        // An empty list gives creditSum 0.0, so the total is divided by 1.0 and
                        // the result is 0.0 instead of NaN.
                        viewModel.setGradeAvg(gradeAvg / if (creditSum == 0.0) 1.0 else creditSum)

                        // Logged on every list emission, including empty lists and restarts of
                        // collection.
                        FirebaseAnalytic.getInstance().logEvent("tool_gpa_success", null)
                    }
                }

                launch {
                    viewModel.creditSum.collect {
                        // Shows the value's string form after asDoubleFormat.
                        viewBinding.tvCreditSum.text = it.toString().asDoubleFormat()
                    }
                }

                launch {
                    viewModel.gradeAvg.collect {
                        // The string form goes through asDoubleFormatWithPrecision(3) and then
                        // asCurrency before it is displayed.
                        viewBinding.tvGradeAvg.text =
                            it.toString().asDoubleFormatWithPrecision(3).asCurrency()
                    }
                }
            }
        }
    }
}
