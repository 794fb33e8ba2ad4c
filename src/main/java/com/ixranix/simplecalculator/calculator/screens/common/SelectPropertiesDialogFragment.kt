/*
 * Shows a titled single-choice list dialog and reports the confirmed index and string to a
 * callback. Callers set title, items, selected and itemSelectListener before showing. On first
 * creation initViews copies these into SelectPropertiesViewModel, and a recreated fragment
 * restores them from it. Row taps update the adapter's selectedIndex. OK posts the callback to the
 * main looper with a 300 ms delay, then dismisses.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.ixranix.simplecalculator.calculator.databinding.FragmentSelectPropertiesBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SelectPropertiesDialogFragment :
    Hilt_SelectPropertiesDialogFragment<FragmentSelectPropertiesBinding>() {

    @Inject
    lateinit var adapter: SelectPropertiesAdapter

    private val viewModel: SelectPropertiesViewModel by viewModels()

    var selected: Int = -1

    var items: List<String> = listOf()

    var title: String = ""

    var itemSelectListener: ((Int, String) -> Unit)? = null

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelectPropertiesBinding {
        val binding = FragmentSelectPropertiesBinding.inflate(layoutInflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    private fun initViews() {
        // A non-null listener in the ViewModel marks it as already filled by an earlier instance,
        // so the fields are restored from it; otherwise the caller-set fields are saved into it.
        if (viewModel.itemSelectListener != null) {
            title = viewModel.title
            items = viewModel.items
            selected = viewModel.selected
            itemSelectListener = viewModel.itemSelectListener
        } else {
            viewModel.title = title
            viewModel.items = items
            viewModel.selected = selected
            viewModel.itemSelectListener = itemSelectListener
        }
        viewBinding.recyclerValue.adapter = adapter
        viewBinding.textTitle.text = title
    }

    private fun initData() {
        // With nothing chosen, the adapter keeps its -1 default.
        if (selected > -1) {
            adapter.selectedIndex = selected
        }
        adapter.submitList(items)
    }

    private fun setupEvents() {
        viewBinding.buttonCancel.setOnClickListener {
            dismiss()
        }

        // Keeps the fragment, ViewModel and adapter selection in step; the full refresh redraws
        // both the previously checked row and the new one.
        adapter.onItemSelectListener = {
            selected = it
            viewModel.selected = it
            adapter.selectedIndex = it
            adapter.notifyDataSetChanged()
        }

        viewBinding.buttonOk.setOnClickListener {
            // Without a selection, OK only dismisses. With one, the callback fires about 300 ms
            // after dismiss() is called and reads items at that time.
            if (adapter.selectedIndex > -1) {
                Handler(Looper.getMainLooper()).postDelayed({
                    itemSelectListener?.invoke(
                        adapter.selectedIndex,
                        items[adapter.selectedIndex]
                    )
                }, 300)
            }
            dismiss()
        }
    }

    private fun observeData() {

    }
}
