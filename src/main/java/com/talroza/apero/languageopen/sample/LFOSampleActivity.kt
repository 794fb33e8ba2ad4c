/*
 * Example host. onCreate sets up AperoLFO with a two-item list and a listener that turns the final
 * pick into the activity result. Then, only on first creation, it requests the first screen's
 * native ad and shows the nav_lfo graph in a NavHostFragment that fills the content view. The
 * English item is a group whose own LocalizationConfig lists US and UK English and carries its own
 * native utils.
 */
package com.talroza.apero.languageopen.sample

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.talroza.apero.languageopen.R
import com.talroza.apero.languageopen.language.AperoLFO
import com.talroza.apero.languageopen.language.LFOConfig
import com.talroza.apero.languageopen.language.LocalizationConfig
import com.talroza.apero.languageopen.language.listener.LFOListener
import com.talroza.apero.languageopen.language.model.LanguageComponent
import com.talroza.apero.languageopen.language.utils.LFONativeCommonUtils
import com.talroza.apero.languageopen.language.utils.LFONativeLocalizationUtils
import kotlinx.parcelize.Parcelize

/**
 * Example host of the language screens: French, and English with its localization screen (US or
 * UK). The code of the language picked is this activity's result (EXTRA_LANGUAGE_CODE); back on
 * the first screen gives RESULT_CANCELED.
 */
class LFOSampleActivity : AppCompatActivity() {

    /**
     * Parcelize generates the Parcelable methods of LFONativeLocalizationUtils. The class holds no
     * state, so nothing is written to the Parcel.
     */
    @Parcelize
    class SampleNativeUtils : LFONativeLocalizationUtils() {
        /**
         * A fixed ad id for the English group's screens, where LFONativeUtils would read it from
         * AperoLFO.lfoConfig instead.
         */
        override val idNativeLFO1: String
            get() = "native_language"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which may restore the screens, since they read the config.
        AperoLFO.setup(
            LFOConfig(
                listLanguage = listOf(
                    LanguageComponent.Language("fr", "French", "Français", R.drawable.fr),
                    LanguageComponent.LanguageComposite(
                        idIcon = R.drawable.en,
                        internationalName = "English",
                        nationalName = "English",
                        groupLabel = "English",
                        codeLangDefault = "en",
                        config = LocalizationConfig(
                            lfoNativeUtils = SampleNativeUtils(),
                            showLFO2 = true,
                            listLanguage = listOf(
                                LanguageComponent.Language("en", "English (US)", "English (US)"),
                                LanguageComponent.Language("en-GB", "English (UK)", "English (UK)")
                            ),
                            layoutToolbar = R.layout.layout_toolbar_lfo
                        )
                    )
                ),
                languageCodeDefault = "en",
                showLFO2 = true,
                layoutNativeAd = R.layout.ads_native_small,
                idNativeLFO1 = "native_language",
                idNativeLFO2 = "native_language_2"
            ),
            object : LFOListener {
                override fun onChangeLanguage(language: LanguageComponent) {
                    // A single language gives its code and a group its default code: with this
                    // list, French gives "fr" and the English group gives "en".
                    val code = when (language) {
                        is LanguageComponent.Language -> language.code
                        is LanguageComponent.LanguageComposite -> language.codeLangDefault
                    }
                    // The caller finds the picked code in the result Intent under
                    // EXTRA_LANGUAGE_CODE.
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_LANGUAGE_CODE, code))
                }

                override fun onBackPressLanguage() {
                    setResult(RESULT_CANCELED)
                }
            }
        )
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the NavHostFragment with its back stack.
        // Replacing it again would reset the screens to the start, and the ad would be requested
        // twice.
        if (savedInstanceState == null) {
            // The first screen shows the LFO1 native ad that its host has requested.
            LFONativeCommonUtils.requestNativeLFO1(this, layoutNativeAd = AperoLFO.lfoConfig.layoutNativeAd) {
                AperoLFO.lfoConfig.isShowNativeLFO1
            }
            // The graph's start destination becomes the first screen shown.
            val host = NavHostFragment.create(R.navigation.nav_lfo)
            // Being the primary navigation fragment lets the host handle back before the activity,
            // so back first pops the language screens.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    companion object {
        /**
         * The key of the picked code in the result Intent, for example "fr".
         */
        const val EXTRA_LANGUAGE_CODE = "language_code"
    }
}
