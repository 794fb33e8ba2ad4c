/*
 * Shows a fixed set of eighteen language rows, fills them from a reordered copy of
 * LangData.langList, and on Apply saves and applies the chosen language before routing to
 * onboarding or home. onActivityReady runs initViews, initData and setupEvents in that order. Rows
 * and languages are matched purely by position, so initData and every click handler must index the
 * same reordered list. selectedItem is the shared state: initData sets it from the saved language
 * code, selectLang changes it, and the Apply handler reads it. Ad and analytics behaviour depends
 * on a showAds intent extra and the purchase state.
 */
package com.ixranix.simplecalculator.calculator.screens.language

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.databinding.ActivityLanguageBinding
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.onboard.OnboardNewActivity
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.MobiluckAd

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlin.system.exitProcess

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity<ActivityLanguageBinding>() {

    /**
     * A row position in langList, not a language id; it stays 0, the first row, if the saved code
     * matches no entry.
     */
    private var selectedItem = 0
    var nativeAd: ApNativeAd? = null
    var showAds = false

    /**
     * A private copy, so the reordering in initData leaves the shared LangData list untouched.
     */
    private var langList =   LangData.langList.toMutableList()

    override fun inflateViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
    }

    override fun onActivityReady() {
        initViews()
        initData()
        setupEvents()
    }

    /**
     * Portrait is forced again on every resume, and app-resume ads are switched off for this
     * activity class each time it returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        MobiluckAd.getInstance().disableAppResumeWithActivity(LanguageActivity::class.java)
    }

    private fun setupEvents() {
        viewBinding.buttonApply.setOnClickListener {
            SPUtils.saveFirstTimeLanguageLaunched(this)
            // The same index feeds applyLanguage, both flows and the analytics event, so all of
            // them describe one language.
            applyLanguage(langList[selectedItem].langCode)

            // currentLanguage receives the whole model, so collectors also get its displayComma
            // and displayDecimal values.
            LangData.isUpdatedLang.value = true
            LangData.currentLanguage.value = langList[selectedItem]

            val bundle = Bundle()
            bundle.putString("type_language", langList[selectedItem].langName)
            FirebaseAnalytic.getInstance().logEvent("save", bundle )

            // A first run continues into onboarding at position 0, otherwise home; both intents
            // clear the task, so back cannot return here.
            if (SPUtils.isFirstTime(this)) {

                val intent = Intent(this, OnboardNewActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("onboard_position", 0)
                startActivity(intent)
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            finish()
        }
        // The eighteen row bindings in layout order; this list is repeated in initData and
        // selectLang, and all three copies must keep the same order for positions to line up.
        val arr = arrayOf(
            viewBinding.lang1,
            viewBinding.lang2,
            viewBinding.lang3,
            viewBinding.lang4,
            viewBinding.lang5,
            viewBinding.lang6,
            viewBinding.lang7,
            viewBinding.lang8,
            viewBinding.lang9,
            viewBinding.lang10,
            viewBinding.lang11,
            viewBinding.lang12,
            viewBinding.lang13,
            viewBinding.lang14,
            viewBinding.lang15,
            viewBinding.lang16,
            viewBinding.lang17,
            viewBinding.lang18

        )
        // Each row's click passes its position, which is then used as an index into the reordered
        // langList.
        arr.forEachIndexed { index, langItemBinding ->
            langItemBinding.constraintLayout.setOnClickListener {
                selectLang(index)
            }
        }
    }


    private fun initData() {
        // Language code of the default locale, for example "fr" on a French device.
        val inter = Locale.getDefault().language
        // Move the device language to the third slot, after the first two entries
        val index = langList.indexOfFirst { it.langCode == inter }
        // Worked example: "fr" is found at 4, removed, and inserted at 2, pushing Português and
        // Español down to 3 and 4. Positions 0 and 1 (vi, en) are never moved; a language already
        // at 2 goes back to 2; not found gives -1 and no change.
        if (index > -1 && index != 0 && index != 1 && index < langList.size) {
            val model = langList[index]
            langList.removeAt(index)
            langList.add(2, model)
        }
        // Saved language code; only the row whose code equals it gets the check mark and focus
        // background, and selectedItem follows it.
        val currentLang = SPUtils.getCurrentLang(this)
        val arr = listOf(
            viewBinding.lang1,
            viewBinding.lang2,
            viewBinding.lang3,
            viewBinding.lang4,
            viewBinding.lang5,
            viewBinding.lang6,
            viewBinding.lang7,
            viewBinding.lang8,
            viewBinding.lang9,
            viewBinding.lang10,
            viewBinding.lang11,
            viewBinding.lang12,
            viewBinding.lang13,
            viewBinding.lang14,
            viewBinding.lang15,
            viewBinding.lang16,
            viewBinding.lang17,
            viewBinding.lang18

        )
        // With fifteen languages, rows 0 to 14 are filled and rows 15 to 17 are hidden.
        arr.forEachIndexed { index, langItemBinding ->
            if (index > -1 && index < langList.size) {
                langItemBinding.imgIconLanguage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        langList[index].flagId
                    )
                )
                langItemBinding.txtInternationalLanguage.text = langList[index].langName
                if (currentLang == langList[index].langCode) {
                    selectedItem = index
                    langItemBinding.imgSelect.isSelected = true
                    langItemBinding.imgBgFocus.show()
                } else {
                    langItemBinding.imgSelect.isSelected = false
                    langItemBinding.imgBgFocus.hide()
                }
                // The tap animation starts hidden on every filled row.
                langItemBinding.animationTap.hide()
            } else
                langItemBinding.root.gone()
        }
    }


    /**
     * Only moves the check mark and selectedItem; the focus background set in initData stays where
     * it was, and nothing is saved until Apply.
     */
    private fun selectLang(index: Int) {
        val arr = listOf(
            viewBinding.lang1,
            viewBinding.lang2,
            viewBinding.lang3,
            viewBinding.lang4,
            viewBinding.lang5,
            viewBinding.lang6,
            viewBinding.lang7,
            viewBinding.lang8,
            viewBinding.lang9,
            viewBinding.lang10,
            viewBinding.lang11,
            viewBinding.lang12,
            viewBinding.lang13,
            viewBinding.lang14,
            viewBinding.lang15,
            viewBinding.lang16,
            viewBinding.lang17,
            viewBinding.lang18

        )
        arr.forEachIndexed { i, langItemBinding ->
            langItemBinding.imgSelect.isSelected = i == index

        }

        selectedItem = index
    }

    private fun initViews() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Falls back to false when either the extras bundle or the key is missing.
        showAds = intent.extras?.getBoolean("showAds", false) ?: false
        if (showAds) {
            // Purchased users get the ad area hidden; otherwise it stays visible and the remote
            // config flag appopen_resume decides whether app-resume ads are enabled.
            if (AppPurchase.getInstance().isPurchased) {
                viewBinding.layoutAds.gone()
            } else {
                val config = Firebase.remoteConfig
                if (config.getBoolean("appopen_resume")) {
                    MobiluckAd.getInstance().enableAppResume()
                } else {
                    MobiluckAd.getInstance().disableAppResume()
                }
            }
            // The view event is logged only when showAds is true, whatever the purchase state.
            FirebaseAnalytic.getInstance().logEvent("view", null)
        } else {
            viewBinding.layoutAds.gone()
        }
    }

    /**
     * On a first run back ends the whole process with exitProcess(0); later runs use normal back
     * handling.
     */
    override fun onBackPressed() {
        if (SPUtils.isFirstTime(this)) {
            exitProcess(0)
        } else
            super.onBackPressed()
    }

}
