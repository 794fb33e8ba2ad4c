/*
 * Shows a searchable list of world-time entries and adds the one the user taps to the saved list.
 * initData seeds the search view model with the currently saved items. observeData then re-filters
 * whenever that model's list changes. The text watcher stores the keyword and re-filters on every
 * edit. A tap checks for a duplicate city, then either shows a toast or inserts the entry, and in
 * both cases returns to the previous screen.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentListWorldTimeBinding
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class AddWorldTimeFragment : Hilt_AddWorldTimeFragment<FragmentListWorldTimeBinding>() {

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * these instances.
     */
    private val viewModel: WorldTimeSearchViewModel by activityViewModels()
    private val wViewModel: WorldTimeViewModel by activityViewModels()
    @Inject
    lateinit var adapter: WorldTimeSearchAdapter
    /**
     * An empty keyword matches every entry, because contains("") is always true.
     */
    private var currentKW = ""

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentListWorldTimeBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentListWorldTimeBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initData()
        setupEvents()
        observeData()
    }

    private fun initViews() {
        with(viewBinding) {
            header.textTitle.text = getString(R.string.all_cities)
            header.buttonOption.hide()
            recyclerTime.adapter = adapter
        }
    }

    private fun initData() {
        // Passes a snapshot of the saved items as they are at this moment.
        viewModel.initListTimeAndCurrent(requireActivity(),wViewModel.listItem.value)
    }

    override fun onResume() {
        super.onResume()
        // Forces portrait orientation again every time the fragment resumes.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun setupEvents() {
        with(viewBinding) {
            header.buttonLeft.setOnClickListener {
                onBackIfHaveReview { findNavController().popBackStack() }
            }
            // Duplicates are found by exact, case-sensitive city name. If "Tokyo" is already
            // saved, tapping Tokyo shows a toast and inserts nothing. The screen is popped either
            // way.
            adapter.itemSelectListener = {
                val listTime = wViewModel.listItem.value.map { it.city }
                if (listTime.contains(it.city))
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.time) + " " + it.city + " " + getString(R.string.registered), Toast.LENGTH_SHORT
                    ).show()
                else
                    wViewModel.insertItem(it)
                findNavController().popBackStack()
            }
            editName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // The keyword must be updated before filterList runs, because filterList reads
                    // currentKW.
                    currentKW = editName.text.toString()
                    adapter.submitList(filterList())
                    // The clear icon is visible only while the field has text.
                    if (editName.text.isNullOrEmpty()) imageClear.hide() else imageClear.show()
                }
            })
            imageClear.setOnClickListener {
                // Setting empty text fires afterTextChanged, which resets the keyword, shows the
                // full list and hides the icon.
                editName.setText("")
            }
        }
    }

    /**
     * Collection pauses while the lifecycle is below STARTED. Each emission is filtered with the
     * current keyword.
     */
    private fun observeData(): Job = lifecycleScope.launchWhenStarted {
                viewModel.listItem.collect {
                    adapter.submitList(filterList())
                }
            }

    private fun filterList(): List<WorldTimeEntity> {
        // Matches case-insensitively on either city or country. For example, "ja" keeps an entry
        // whose country is Japan even when its city does not contain "ja".
        return viewModel.listItem.value.filter {
            it.city.contains(currentKW, true) || it.country.contains(
                currentKW,
                true
            )
        }
    }
}
