package com.ixranix.simplecalculator.calculator.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base for dialogs built on a ViewBinding: subclasses supply the binding, which is inflated in
 * onCreateView and read through viewBinding.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var viewBinding: VB

    abstract fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = inflateViewBinding(container, savedInstanceState)
        return viewBinding.root
    }

    /**
     * Always true, as in BaseFragment and BaseActivity.
     */
    fun isCanRequestAdsByUMP(): Boolean {
        return true
    }
}
