/*
 * Lets the user pick a theme from a radio list and save it. On creation it marks the saved theme
 * in the adapter. Tapping a row only moves the adapter's selection. The header save button writes
 * the chosen theme through SPUtils, flags the shared HomeViewModel to recreate, and pops back.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentChangeThemeBinding
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.screens.home.themeData
import com.ixranix.simplecalculator.calculator.screens.home.themes
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingThemeFragment : Hilt_SettingThemeFragment<FragmentChangeThemeBinding>() {

    @Inject
    lateinit var adapter: SettingThemeAdapter
    /**
     * Scoped to the activity, so the isRecreate value set here is still seen by the activity and
     * its other fragments after this screen is popped.
     */
    private val viewModel by activityViewModels<HomeViewModel>()

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentChangeThemeBinding {
        return FragmentChangeThemeBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initData()
        setupEvents()
        observeData()
    }

    private fun observeData() {

    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the screen returns to portrait after coming back from elsewhere.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() {
        viewBinding.recyclerTheme.adapter = adapter
        // With no item animator, rows switch their radio state without animation when all of them
        // are rebound.
        viewBinding.recyclerTheme.itemAnimator = null
        viewBinding.header.textTitle.text =
            getString(com.ixranix.simplecalculator.calculator.R.string.theme_changes)
        viewBinding.header.buttonOption.setImageResource(com.ixranix.simplecalculator.calculator.R.drawable.ic_save)
        val color = requireContext().getColorFromAttr(com.ixranix.simplecalculator.calculator.R.attr.main_color)
        viewBinding.header.buttonOption.setColorFilter(color)
    }

    private fun initData() {
        val currentThemeId = SPUtils.getSavedTheme(requireContext())
        // Positions in themeData are used as positions in themes, so both lists must be in the
        // same order. A saved id that is not found gives -1, and then no row is checked.
        adapter.selectedIndex = themeData.indexOf(currentThemeId)
        adapter.submitList(themes)
    }

    private fun setupEvents() {
        viewBinding.header.buttonLeft.setOnClickListener {
            onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        adapter.itemSelectListener = { entity, index ->
            adapter.selectedIndex = index
            adapter.notifyDataSetChanged()
        }
        viewBinding.header.buttonOption.setOnClickListener {
            val currentThemeId = SPUtils.getSavedTheme(requireContext())
            // Only log when the chosen theme differs from the saved one
            if (themeData.indexOf(currentThemeId) != adapter.selectedIndex) {
                FirebaseAnalytic.getInstance().logEvent("setting_change_theme", null)
            }
            // Saves the theme even when it equals the saved one; only the analytics event above is
            // skipped in that case.
            context?.let { SPUtils.saveTheme(it, themes[adapter.selectedIndex].valueResId) }
            viewModel.isRecreate.value = true
            findNavController().popBackStack()
        }

    }
}
