/*
 * Shows the calculator history as a list, lets the user clear all entries after confirming, and
 * lets them pick an entry. The list comes from the shared GeneralViewModel's listItem flow and
 * goes into the injected HistoryAdapter. A tap on an entry goes back through the adapter's
 * callback to the view model, then the fragment navigates. onViewCreated binds the adapter, then
 * wires the listeners, then starts collecting.
 */
package com.ixranix.simplecalculator.calculator.screens.general.modal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentGeneralHistoryBinding
import com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel
import com.ixranix.simplecalculator.calculator.screens.general.adapter.HistoryAdapter
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class GeneralHistoryFragment :
    Hilt_GeneralHistoryFragment<FragmentGeneralHistoryBinding>() {

    @Inject
    lateinit var adapter: HistoryAdapter
    /**
     * Scoped to the host activity, so the calculator screen shares this instance and sees
     * setCurrentHistory and insertItem after this fragment pops back.
     */
    private val viewModel: GeneralViewModel by activityViewModels()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGeneralHistoryBinding {
        // Passes false for attach because the fragment manager adds the returned root view itself.
        return FragmentGeneralHistoryBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytic.getInstance().logEvent("history_view", null)
        this.initView()
        this.setupEvents()
        this.observeData()
    }

    fun initView() {
        viewBinding.recyclerCurrency.adapter = adapter
    }

    fun setupEvents() {
        viewBinding.apply {
            btnCancel.setOnClickListener {
                findNavController().popBackStack()
            }
            btnDelete.setOnClickListener {
                setupAlertPopup(
                    getString(R.string.history),
                    getString(R.string.deleteItem),
                    object : AlertDialogFragment.OnEventListener {
                        override fun onSubmit() {
                            viewModel.deleteAllHistory()
                        }

                        override fun onCancel() {

                        }
                    })
            }
        }
        // The current history is set before either branch. A "more" type opens the detail
        // destination, which can read that selection. Any other type pops back and inserts the
        // entry, but the insert is skipped if the fragment has no context.
        adapter.itemSelectListener = { data, type, view ->
            viewModel.setCurrentHistory(data)
            if (type == "more") {
                findNavController().navigate(R.id.toMoreHistory)
            } else {
                findNavController().popBackStack()
                context?.let {
                    viewModel.insertItem(data, it)
                }
            }
        }
    }

    /**
     * Collection runs on the view lifecycle and only while it is at least STARTED. It stops when
     * the view stops and restarts on start, so a destroyed view's binding is never touched.
     */
    fun observeData(): Job = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.listItem.collect {
                // A null or empty emission shows the empty-state text and hides both the list card
                // and the delete button.
                if (!it.isNullOrEmpty()) {
                    adapter.submitList(it)
                    viewBinding.tvNoData.gone()
                    viewBinding.cardRvCurrency.show()
                    viewBinding.btnDelete.show()
                } else {
                    viewBinding.tvNoData.show()
                    viewBinding.cardRvCurrency.gone()
                    viewBinding.btnDelete.gone()
                }
            }
        }
    }

    private fun setupAlertPopup(
        title: String,
        message: String,
        onEventListener: AlertDialogFragment.OnEventListener
    ) {
        viewModel.apply {
            // The dialog is shown through the activity's fragment manager, and it carries the
            // listener whose onSubmit clears all history.
            AlertDialogFragment().apply {
                this.title = title
                this.message = message
                this.onEventListener = onEventListener
            }.let { it.show(requireActivity().supportFragmentManager, it.tag) }
        }
    }
}
