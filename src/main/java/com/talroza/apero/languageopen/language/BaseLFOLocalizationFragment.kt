/*
 * Runs the nested localization level of the language screen, driven by a LocalizationConfig taken
 * from the fragment arguments. The config supplies the adapter's language list and the toolbar
 * layout. It is also forwarded to the select and access screens, so the same config reaches them.
 * Choosing any entry here reports it and finishes the activity. Back returns to LFOFragment
 * instead of closing the activity.
 */
package com.talroza.apero.languageopen.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.talroza.apero.languageopen.R
import com.talroza.apero.languageopen.language.adapter.LFOAdapter
import com.talroza.apero.languageopen.language.model.LanguageComponent
import com.talroza.apero.languageopen.language.utils.ArgumentsParcelableDelegate

abstract class BaseLFOLocalizationFragment : BaseLFOFragment() {
    /**
     * Null when the arguments hold no such parcelable. Users of this value fall back to an empty
     * language list or the parent toolbar.
     */
    val localizationConfig by ArgumentsParcelableDelegate(
        "localizationConfig",
        LocalizationConfig::class.java
    )

    /**
     * The config is read only on first use, and a missing config yields an adapter with an empty
     * language list.
     */
    private val lfoAdapterDelegate = lazy {
        LFOAdapter(
            context = myContext,
            adapterThreshold = AperoLFO.lfoConfig.itemLimit,
            listValidLanguage = localizationConfig?.listLanguageValid ?: listOf()
        )
    }

    override fun getLfoAdapter(): LFOAdapter {
        return lfoAdapterDelegate.value
    }

    override fun navigateToSelect(
        language: LanguageComponent,
        languagePosition: Int,
        scrollY: Int
    ) {
        val bundle = Bundle()
        bundle.putBoolean("open_from_main", true)
        bundle.putInt("select_position", languagePosition)
        bundle.putInt("scroll_y", scrollY)
        // The config is forwarded under the same key it was read from.
        bundle.putParcelable("localizationConfig", localizationConfig)
        findNavController().navigate(
            R.id.action_LFOLocalizationFragment_to_LFOSelectLocalizationFragment,
            bundle
        )
    }

    override fun navigateToAccess() {
        val bundle = Bundle()
        bundle.putBoolean("open_from_main", true)
        // The position is fixed at 1, as in the common fragment.
        bundle.putInt("select_position", 1)
        bundle.putParcelable("localizationConfig", localizationConfig)

        findNavController().navigate(
            R.id.action_LFOLocalizationFragment_to_LFOAccessLocalizationFragment,
            bundle
        )
    }

    override fun handleBack() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With inclusive set to false, popBackStack keeps LFOFragment and returns
                    // false when it is not on the stack. For a stack of LFOFragment then this
                    // screen, the pop succeeds. If LFOFragment is absent, the code navigates to it
                    // instead, and setPopUpTo keeps only one copy of it.
                    if (!findNavController().popBackStack(R.id.LFOFragment, false)) {
                        findNavController().navigate(
                            R.id.LFOFragment,
                            null,
                            navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.LFOFragment, false)
                                .build()
                        )
                    }
                }
            }
        )
    }

    override fun chooseLanguage(language: LanguageComponent) {
        // Composite entries are not opened further here. Every choice ends the flow, unlike in the
        // common fragment.
        AperoLFO.invokeListenerAdCallback().onChangeLanguage(language)
        myActivity.finish()
    }

    override fun inflateToolbar(): View {
        // When there is no config, the parent's toolbar is used instead.
        localizationConfig?.let { config ->
            val viewToolbar = LayoutInflater.from(myContext)
                .inflate(
                    config.layoutToolbar,
                    binding.flToolbar,
                    false
                )
                ?: LayoutInflater.from(myContext)
                    .inflate(
                        R.layout.layout_toolbar_lfo,
                        binding.flToolbar,
                        false
                    )

            // Inflated with attachToRoot false, so the params are set here and the view is added
            // to flToolbar exactly once below.
            viewToolbar.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.flToolbar.addView(viewToolbar)
            return viewToolbar
        } ?: return super.inflateToolbar()
    }
}
