package com.ixranix.simplecalculator.calculator.screens.setting

import android.os.Bundle
import android.view.ViewGroup
import com.ixranix.simplecalculator.calculator.databinding.FragmentCustomFloatingBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Named only by BaseFragment.showOrHideAppResume (no app-resume ad over the customize screens) and
 * injected by the component; no route opens it: Settings' toCustomFloating opens
 * CustomFloatingDetailFragment.
 */
@AndroidEntryPoint
class CustomFloatingFragment : Hilt_CustomFloatingFragment<FragmentCustomFloatingBinding>() {

    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentCustomFloatingBinding {
        return FragmentCustomFloatingBinding.inflate(layoutInflater, container, false)
    }
}
