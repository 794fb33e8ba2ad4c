/*
 * Shows fifteen fixed language rows, lets the user pick one, then applies that language and opens
 * onboarding or the home screen. onActivityReady runs initViews, initData, setupEvents and
 * observeData in that order, so the rows are filled before their click listeners and the flow
 * collectors start. The chosen row lives in the _selectedItem state flow: a tap writes it, and a
 * collector reacts by enabling the header buttons, clearing the focus hints and, on the first
 * pick, asking for another native ad. Loaded ads come back through the shared nativeNewLFO flow in
 * the application's storage, which the load callbacks write and observeData reads and then resets
 * to null.
 */
package com.ixranix.simplecalculator.calculator.screens.language

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.ActivityLfo2Binding
import com.ixranix.simplecalculator.calculator.databinding.ViewItemLanguageLfoBorderBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.onboard.OnboardNewActivity
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.NativeAdTemplate
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.system.exitProcess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LFO2Activity : Hilt_LFO2Activity<ActivityLfo2Binding>() {
    /**
     * Mutable copy of LangData.langList, so initData can reorder it without changing the shared
     * list; row N in langViews always maps to langList[N].
     */
    private var langList: MutableList<LanguageModel> = mutableListOf<LanguageModel>().apply {
        addAll(LangData.langList)
    }
    /**
     * Index of the chosen row, with -1 meaning no choice yet; the header buttons stay disabled
     * while it is -1.
     */
    private val _selectedItem = MutableStateFlow(-1)
    private val selectedItem get() = _selectedItem.value
    /**
     * Turns true on the first selection; it routes reloadAdNative to the select ad units and stops
     * later taps from starting another load from the collector.
     */
    var isLFO2 = false

    /**
     * Becomes true once the observer has handled an ad emission while online; after that, every
     * onResume asks for a fresh ad.
     */
    var showAds = false

    // The fixed set of language rows in the layout, in display order
    private val langViews: List<ViewItemLanguageLfoBorderBinding>
        get() = listOf(
            viewBinding.lang1, viewBinding.lang2, viewBinding.lang3,
            viewBinding.lang4, viewBinding.lang5, viewBinding.lang6,
            viewBinding.lang7, viewBinding.lang8, viewBinding.lang9,
            viewBinding.lang10, viewBinding.lang11, viewBinding.lang12,
            viewBinding.lang13, viewBinding.lang14, viewBinding.lang15
        )

    override fun inflateViewBinding() = ActivityLfo2Binding.inflate(layoutInflater)

    /**
     * The order matters: setupEvents and observeData use langViews and langList, which initData
     * has already reordered and bound.
     */
    override fun onActivityReady() {
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {}

    /**
     * Asks the application to preload the onboarding native ad, passing the remote-config flag
     * native_onboarding_1_2floor, then reorders the list and binds the rows.
     */
    private fun initData() {
        (application as DemoApplication).preloadAdOBNative(FirebaseRemoteConfig.getInstance().getBoolean("native_onboarding_1_2floor"))

        // Move the system language to the third slot unless it is already among the first two
        val systemLang = Locale.getDefault().language
        for (i in langList.indices) {
            if (langList[i].langCode == systemLang) {
                // Example: if the system language sits at index 7, it is removed and put back at
                // index 2, so the entries that were at 2..6 move to 3..7; at index 0 or 1 nothing
                // moves.
                if (i > -1 && i != 0 && i != 1 && i < langList.size) {
                    val item = langList[i]
                    langList.removeAt(i)
                    langList.add(2, item)
                }
                break
            }
        }
        val currentLangCode = SPUtils.getCurrentLang(this)
        // A row is bound only when the list has an entry for its index. The row for the saved
        // language shows the tap animation and focus background as a hint until any row is picked.
        langViews.forEachIndexed { index, binding ->
            if (index > -1 && index < langList.size) {
                binding.imgIconLanguage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, langList[index].flagId
                    )
                )
                binding.txtInternationalLanguage.text = langList[index].langName
                if (currentLangCode == langList[index].langCode) {
                    binding.animationTap.show()
                    binding.imgBgFocus.show()
                } else {
                    binding.animationTap.hide()
                    binding.imgBgFocus.hide()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Portrait is set again on every resume, not only in initViews.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // Any reload is skipped while a loaded NativeAdView still waits, unconsumed, in the shared
        // flow.
        if (showAds){
            reloadAdNative()
        }
    }

    private fun setupEvents() {
        // Both headers trigger the same action; only one of them is visible, chosen by
        // isUseLayoutHeader3.
        viewBinding.header1.imgChooseLanguage.setOnClickListener {
            navigateToOb()
        }
        viewBinding.header3.imgChooseLanguage.setOnClickListener {
            navigateToOb()
        }

        // Each row's click passes its own position, which indexes the reordered langList.
        langViews.forEachIndexed { index, binding ->
            binding.constraintLayout.setOnClickListener {
                selectLang(index = index)
            }
        }
    }

    private fun initViews() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        if(isUseLayoutHeader3){
            viewBinding.header3.root.show()
            viewBinding.header1.root.gone()
        }else{
            viewBinding.header1.root.show()
            viewBinding.header3.root.gone()
        }
    }

    /**
     * On a first launch, back ends the whole process with exitProcess(0); otherwise the default
     * back handling runs.
     */
    override fun onBackPressed() {
        if (SPUtils.isFirstTime(this)) {
            exitProcess(0)
        }
        super.onBackPressed()
    }

    /**
     * Precondition: selectedItem must be 0 or above. Both callers are header buttons, and they are
     * enabled only after a row is picked.
     */
    private fun navigateToOb() {
        val code = langList[selectedItem].langCode
        SPUtils.saveFirstTimeLanguageLaunched(this)
        // Fall back to English when the selected code is not in the list
        (langList.indexOfFirst { it.langCode == code }.takeIf { it != -1 } ?: langList.indexOfFirst {
            it.langCode == "en"
        }).let {
            val languageModel = langList[it]
            // Applies the language, then publishes it through the LangData flows so that observers
            // of isUpdatedLang and currentLanguage can react.
            applyLanguage(languageModel.langCode)
            LangData.isUpdatedLang.value = true
            LangData.currentLanguage.value = languageModel

            val logParam = Bundle().apply {
                putString("type_language", languageModel.langName)
            }
            FirebaseAnalytic.getInstance().logEvent("save",logParam)
            // App-resume ads are switched on or off here from the remote-config flag
            // appopen_resume, just before leaving the screen.
            if (Firebase.remoteConfig.getBoolean("appopen_resume")){
                MobiluckAd.getInstance().enableAppResume()
            }else{
                MobiluckAd.getInstance().disableAppResume()
            }

            // A first launch goes to onboarding at position 0 and finishes this screen; later
            // launches open home. Both intents clear the task, so the next screen starts a new
            // back stack.
            if (SPUtils.isFirstTime(this)) {
                val intent = Intent( this, OnboardNewActivity::class.java)
                intent.putExtra("onboard_position",0)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                finish()
                startActivity(intent)
            } else {
                val intent = Intent( this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Marks only the tapped row's check image as selected. Tapping the same row again does not
     * re-emit, because StateFlow skips equal values.
     */
    private fun selectLang(index: Int) {
        langViews.forEachIndexed { idx, binding ->
            binding.imgSelect.isSelected = idx == index
        }
        _selectedItem.value = index
    }

    /**
     * Starts two collectors tied to the RESUMED state, so they stop on pause and restart on
     * resume; only the second job is returned.
     */
    fun observeData(): Job {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                _selectedItem.collect {
                    viewBinding.header3.imgChooseLanguage.isEnabled = it > -1
                    viewBinding.header3.imgChooseLanguage.isSelected = it > -1

                    viewBinding.header1.imgChooseLanguage.isEnabled = it > -1
                    viewBinding.header1.imgChooseLanguage.isSelected = it > -1

                    // Any valid pick hides the hints on every row. Only the first pick sets isLFO2
                    // and reloads, so the select ad units are tried when isShowLFOSelect allows.
                    if (it > -1) {
                        langViews.forEach { binding ->
                            binding.animationTap.hide()
                            binding.imgBgFocus.hide()
                        }
                        if (!isLFO2) {
                            isLFO2 = true
                            reloadAdNative()
                        }
                    }
                }
            }
        }
        return lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED)
            {
                // Emits the latest connectivity and ad-slot values whenever either of them
                // changes.
                combine(
                    NetworkState.isHasInternet,
                    DemoApplication.getInstance().storageCommon.nativeNewLFO,
                ) { a, b -> listOf(a, b) }
                    .collect { value ->
                        val isOnline = value[0] as Boolean
                        val newBinding = value[1] as View?
                        if (isOnline) {
                            this@LFO2Activity.showNativeAds(newBinding)
                            showAds = true
                            DemoApplication.getInstance().storageCommon.nativeNewLFO.value = null
                        } else {
                            hideNativeAd()
                        }
                    }
            }
        }
    }

    /**
     * True unless save_lfo_format equals "tick", so an empty or unset value also selects header3.
     * It is computed once, when the activity is constructed.
     */
    private val isUseLayoutHeader3 = Firebase.remoteConfig.getString("save_lfo_format") != "tick"

    /**
     * Chooses the template and the ad unit. Example: if native_lfo_resist_meta is "meta_only" or
     * "full_layout_meta", the template is MAX; any other value gives NORMAL.
     */
    internal fun reloadAdNative() {
        val rcNativeLFO =
            FirebaseRemoteConfig.getInstance().getString("native_lfo_resist_meta")
        val isNativeAdsFullLayoutMeta =
            rcNativeLFO == "full_layout_meta"
        val isNativeAdsOnlyMeta =
            rcNativeLFO == "meta_only"


        val rcLayoutNative =
            FirebaseRemoteConfig.getInstance().getString("layout_meta_lfo")
        val isTypeLayoutNative = rcLayoutNative == "old"

        val isTypeLayout =  if (isNativeAdsFullLayoutMeta || isNativeAdsOnlyMeta ) {
            NativeAdTemplate.MAX
        } else {
            NativeAdTemplate.NORMAL
        }

            // Only the pair (isLFO2 true, isShowLFOSelect true) uses the select units; the three
            // other pairs use the plain language units. The "_2" unit is picked when the matching
            // SPUtils remote value is not "old" and UMP allows requests.
            when (Pair(
                first = isLFO2,
                second = isShowLFOSelect()
            )) {
                Pair(true, true) -> {
                    reloadNativeSelect(
                        adId = if (isShowAlternativeNativeLanguageSelect2())
                            getString(R.string.native_language_select_2)
                        else
                            getString(R.string.native_language_select),
                        adType = isTypeLayout
                    )
                }

                Pair(false, true), Pair(true, false), Pair(false, false) -> {
                    reloadNative(
                        adId = if (isShowAlternativeNativeLanguage2())
                            getString(R.string.native_language_2)
                        else
                            getString(R.string.native_language),

                        adType = isTypeLayout
                    )
                }

                else -> Unit
            }
    }
    /**
     * Used when offline or when a failed-load marker arrives.
     */
    internal fun hideNativeAd() {
        viewBinding.layoutAds.removeAllViews()
        viewBinding.layoutAds.gone()
    }



    /**
     * Needs the native_language flag, UMP consent and Native_language_sellect2 to all be true.
     */
    private fun isShowLFOSelect() = isShowNative()
            && Firebase.remoteConfig.getBoolean("Native_language_sellect2")

    private fun isShowNative() =
        Firebase.remoteConfig.getBoolean("native_language")  && isCanRequestAdsByUMP()

    private fun isShowAlternativeNativeLanguage2() =
        SPUtils.getRemoteConfigNativeLanguage2(this) != "old" && isCanRequestAdsByUMP()

    private fun isShowAlternativeNativeLanguageSelect2() =
        SPUtils.getRemoteConfigNativeSelect2To2(this) != "old" && isCanRequestAdsByUMP()


    internal fun showNativeAds(nativeView: View?) {
        // The ad is shown only to non-premium users who are online and have native ads enabled; in
        // every other case the container is hidden.
        if (!BillingData.isPremium_2 &&
            NetworkState.isHasInternet.value &&
            isShowNative()) {
            if (SPUtils.isRemoteConfigAdOnboardNativeOff(this)) {
                viewBinding.layoutAds.gone()
                return
            }else{
                if (nativeView == null) return
                // The check compares exact classes. A bare FrameLayout is dropped if the container
                // already holds a NativeAdView, so a loaded ad is kept; any other class replaces
                // what is there.
                when (nativeView.javaClass) {
                    // A plain View marks a failed load
                    View::class.java -> {

                        hideNativeAd()
                        return
                    }
                    else -> {
                        if (nativeView.javaClass == FrameLayout::class.java) {
                            if (viewBinding.layoutAds.children.firstOrNull() is NativeAdView) return
                        }
                    }
                }
                viewBinding.layoutAds.show()
                viewBinding.layoutAds.removeAllViews()
                // A view can have only one parent, so it is detached before addView; otherwise
                // addView throws IllegalStateException.
                if (nativeView.parent != null) {
                    (nativeView.parent as ViewGroup).removeView(nativeView)
                }
                viewBinding.layoutAds.addView(nativeView)
            }
        } else {
            viewBinding.layoutAds.gone()
        }
    }

    /**
     * Returns early while an unconsumed NativeAdView is in the shared slot. If the select_2 unit
     * fails, it retries once with native_language_select. If that unit also fails, it writes a
     * plain View, which showNativeAds treats as a failed load and hides. On success it writes the
     * ad view, and paid events are reported through AdUtils.
     */
    fun reloadNativeSelect(adId: String, adType: NativeAdTemplate) {
        if (DemoApplication.getInstance().storageCommon.nativeNewLFO.value is NativeAdView) {
            return
        }
        MobiluckAd.getInstance().loadNativeAdTemplate(
            applicationContext,
            adId,
            adType,
            callback = { adError ->
                Log.e("preloadAdNative", "Load thất bại cho $adId")
                if (adId == getString(R.string.native_language_select_2)) {
                    reloadNativeSelect(getString(R.string.native_language_select), adType)
                } else {
                    DemoApplication.getInstance().storageCommon.nativeNewLFO.value = View(applicationContext)

                }
            },
            loadAdSuccessCallback = { nativeAdView, _ ->
                DemoApplication.getInstance().storageCommon.nativeNewLFO.value = nativeAdView
            },
            callbackAds = { adUnitId, value, responseInfo ->
                AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
            }
        )
    }
    /**
     * Same flow as reloadNativeSelect, with native_language_2 falling back to native_language. A
     * failure of native_language writes the plain View marker.
     */
    fun reloadNative(adId: String, adType: NativeAdTemplate) {
        if (DemoApplication.getInstance().storageCommon.nativeNewLFO.value is NativeAdView) {
            return
        }
        MobiluckAd.getInstance().loadNativeAdTemplate(
            applicationContext,
            adId,
            adType,
            callback = { adError ->
                Log.e("preloadAdNative", "Load thất bại cho $adId")
                if (adId == getString(R.string.native_language_2)) {
                    reloadNative(getString(R.string.native_language), adType)
                } else {
                    DemoApplication.getInstance().storageCommon.nativeNewLFO.value = View(applicationContext)

                }
            },
            loadAdSuccessCallback = { nativeAdView, _ ->
                DemoApplication.getInstance().storageCommon.nativeNewLFO.value = nativeAdView
            },
            callbackAds = { adUnitId, value, responseInfo ->
                AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
            }
        )
    }

}
