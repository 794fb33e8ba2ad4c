/*
 * Adds the main-flow behaviour to the language screen on top of BaseLFOFragment: a lazily built
 * adapter, navigation to the select and access screens, and what happens on a choice or a back
 * press. Choosing a plain language, or a composite whose isEnable is false, reports it through the
 * listener callback and finishes the activity. An enabled composite instead opens the localization
 * screen with its config. Every outgoing bundle sets "open_from_main" to true.
 */
package com.talroza.apero.languageopen.language

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.talroza.apero.languageopen.R
import com.talroza.apero.languageopen.language.adapter.LFOAdapter
import com.talroza.apero.languageopen.language.model.LanguageComponent

abstract class BaseLFOCommonFragment : BaseLFOFragment() {
    /**
     * Lazy, so the adapter is built on the first getLfoAdapter call rather than at construction,
     * and that one instance is returned on every later call.
     */
    private val lfoAdapterDelegate =
        lazy { LFOAdapter(myContext, AperoLFO.lfoConfig.itemLimit, AperoLFO.listLanguageValid) }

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
        // The tapped position and current scroll offset are sent under these keys, which must
        // match the keys the select screen reads.
        bundle.putInt("select_position", languagePosition)
        bundle.putInt("scroll_y", scrollY)
        findNavController().navigate(
            R.id.action_LFOFragment_to_LFOSelectFragment,
            bundle
        )
    }

    override fun navigateToAccess() {
        val bundle = Bundle()
        bundle.putBoolean("open_from_main", true)
        // The access screen is always opened with position 1, whatever row is on screen.
        bundle.putInt("select_position", 1)
        findNavController().navigate(R.id.action_LFOFragment_to_LFOAccessFragment, bundle)
    }

    override fun chooseLanguage(language: LanguageComponent) {
        when (language) {
            is LanguageComponent.Language -> {
                AperoLFO.invokeListenerAdCallback().onChangeLanguage(language)
                myActivity.finish()
            }

            is LanguageComponent.LanguageComposite -> {
                // The config goes under "localizationConfig", the key BaseLFOLocalizationFragment
                // reads through ArgumentsParcelableDelegate.
                if (language.isEnable) {
                    val bundle = Bundle()
                    bundle.putParcelable("localizationConfig", language.config)
                    findNavController().navigate(R.id.LFOLocalizationFragment, bundle)
                } else {
                    AperoLFO.invokeListenerAdCallback().onChangeLanguage(language)
                    myActivity.finish()
                }

            }
        }
    }

    override fun handleBack() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // does not pop the stack; it reports the press and closes the whole activity.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AperoLFO.invokeListenerAdCallback().onBackPressLanguage()
                    myActivity.finish()
                }
            })
    }
}
