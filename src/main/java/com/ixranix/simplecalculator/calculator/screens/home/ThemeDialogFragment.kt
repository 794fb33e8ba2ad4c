/*
 * Shows a grid of theme styles, marks the saved theme as selected, and on a tap saves the tapped
 * style id and sets isRecreate on the activity-scoped HomeViewModel. Grid positions index
 * themeData, and the adapter's selected field holds a style id rather than a position.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.ixranix.simplecalculator.calculator.databinding.FragmentThemeDialogBinding
import com.ixranix.simplecalculator.calculator.utils.SPUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThemeDialogFragment : Hilt_ThemeDialogFragment<FragmentThemeDialogBinding>() {
    lateinit var adapter: ThemeAdapter
    var listener: OnEventListener? = null
    /**
     * Scoped to the activity, so the isRecreate flag is shared with the host screen rather than
     * dying with this dialog.
     */
    private val viewModel by activityViewModels<HomeViewModel>()
    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentThemeDialogBinding {
        return FragmentThemeDialogBinding.inflate(layoutInflater, container, false)
    }

    private fun initView() {
        viewBinding.apply {
            adapter = ThemeAdapter(requireContext())
            gridviewColor.adapter = adapter
        }
    }

    private fun initData() {
        val colorPosition = SPUtils.getSavedTheme(requireContext())
        adapter.selected = colorPosition
        adapter.notifyDataSetChanged()

    }

    private fun setupEvent() {
        viewBinding.apply {
            gridviewColor.setOnItemClickListener { adapterView, view, position, id ->
                if (position > -1 && position < themeData.size) {
                    adapter.selected = themeData[position]
                    adapter.notifyDataSetChanged()
                    changeTheme(themeData[position])
                }
            }
            btnCancel.setOnClickListener {
                dismiss()
            }

        }
    }

    fun changeTheme(theme: Int){
        // If the fragment is detached, nothing is saved but isRecreate is still set.
        context?.let {
            SPUtils.saveTheme(it,theme)
        }
        viewModel.isRecreate.value = true
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: initData and setupEvent read the lateinit adapter it creates.
        initView()
        initData()
        setupEvent()
        observerData()
    }
    private fun observerData() {

    }

    interface OnEventListener {
        fun onSubmit(theme: Int)

        fun onCancel()
    }
}
