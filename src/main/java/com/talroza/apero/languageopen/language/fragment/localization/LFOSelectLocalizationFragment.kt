/*
 * Shows a language list where tapping a row moves the single checked mark, plus a native ad slot.
 * On view creation, setupNativeAd lazily builds the NativeAdHelper through initNativeAd, binds its
 * views and observes the shared nativeLFO2 LiveData. A preloaded ad is shown directly; otherwise a
 * fresh request is made when online. The ad listener hides the fake shimmer once an ad loads, is
 * seen or is given up on. initView restores the preselected row from the arguments, and onResume
 * restores the saved scroll offset.
 */
package com.talroza.apero.languageopen.language.fragment.localization

import android.os.Bundle
import android.util.Log
import android.view.View
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.event.FirebaseAnalyticsUtil
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeMediation
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.params.NativeLayoutMediation
import com.talroza.apero.languageopen.R
import com.talroza.apero.languageopen.language.AperoLFO
import com.talroza.apero.languageopen.language.BaseLFOLocalizationFragment
import com.talroza.apero.languageopen.language.listener.LFOSelectLanguage
import com.talroza.apero.languageopen.language.model.LanguageComponent

class LFOSelectLocalizationFragment : BaseLFOLocalizationFragment(), LFOSelectLanguage {
    /**
     * Counts native ad load failures for the fragment's lifetime and is never reset, so it decides
     * when the listener stops retrying.
     */
    private var timesLoadAdFail = 0

    /**
     * Built once, on first access in setupNativeAd. It is null when localizationConfig is null,
     * which is why every use goes through ?.
     */
    private val nativeAdHelper: NativeAdHelper? by lazy {
        initNativeAd()
    }

    /**
     * Read once, so later changes to isShowNativeLFO2 are not seen by the ad config or the
     * visibility of frAds.
     */
    private val canShow: Boolean by lazy {
        localizationConfig?.lfoNativeUtils?.isShowNativeLFO2 ?: false
    }

    private fun initNativeAd(): NativeAdHelper? {
        val localizationConfig = this.localizationConfig
        if (localizationConfig != null) {
            // The Meta layout replaces the default for every ad only when both Meta flags are set.
            // With isShowMeta alone, the Meta layout is attached below only for FACEBOOK
            // mediation.
            val layoutNativeId = if (localizationConfig.lfoNativeUtils.isShowMeta && localizationConfig.lfoNativeUtils.isShowMetaAllPlatform) AperoLFO.lfoConfig.layoutNativeAdMeta else AperoLFO.lfoConfig.layoutNativeAd
            val nativeAdConfig =
                NativeAdConfig(
                    if (localizationConfig.lfoNativeUtils.requestNativePriorityLFO2)
                        localizationConfig.lfoNativeUtils.idNativePriorityLFO2
                    else localizationConfig.lfoNativeUtils.idNativeLFO2,
                    canShow,
                    true,
                    layoutNativeId
                )
            if (localizationConfig.lfoNativeUtils.isShowMeta && !localizationConfig.lfoNativeUtils.isShowMetaAllPlatform) {
                nativeAdConfig.layoutMediation =
                    NativeLayoutMediation(AdNativeMediation.FACEBOOK, AperoLFO.lfoConfig.layoutNativeAdMeta)
            }

            val nativeAdHelper = NativeAdHelper(myActivity, this, nativeAdConfig)
            nativeAdHelper.registerAdListener(object : AperoAdCallback() {
                override fun onAdFailedToLoad(adError: ApAdError) {
                    super.onAdFailedToLoad(adError)
                    timesLoadAdFail++
                    // Give up after repeated failures, otherwise fall back from the priority id to the normal id
                    if (this@LFOSelectLocalizationFragment.nativeAdHelper?.getNativeAd() == null && timesLoadAdFail >= 2 || !localizationConfig.lfoNativeUtils.requestNativePriorityLFO2) {
                        this@LFOSelectLocalizationFragment.nativeAdHelper?.cancel()
                        binding.flShimmerNativeFake.visibility = View.GONE
                    } else {
                        if (localizationConfig.lfoNativeUtils.requestNativePriorityLFO2) {
                            // The fallback request uses idNativeLFO2 with the same layout, and the
                            // lambda hands back canShow as its result.
                            localizationConfig.lfoNativeUtils.requestNativeLFO2(
                                myActivity,
                                localizationConfig.lfoNativeUtils.idNativeLFO2,
                                layoutNativeId
                            ) {
                                return@requestNativeLFO2 canShow
                            }
                        }
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    FirebaseAnalyticsUtil.logEventTracking(
                        requireContext(),
                        "language_fo_scr2_native_ads_view",
                        Bundle()
                    )
                    binding.flShimmerNativeFake.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.flShimmerNativeFake.visibility = View.GONE
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    FirebaseAnalyticsUtil.logEventTracking(
                        requireContext(),
                        "language_fo_scr2_native_ads_click",
                        Bundle()
                    )
                }
            })
            return nativeAdHelper
        } else return null
    }

    override fun initView() {
        initAdapter()
        FirebaseAnalyticsUtil.logEventTracking(requireContext(), "lfo_3_du_view", Bundle())
        arguments
            ?.let { arg ->
                val position = arg.getInt("select_position")
                // getInt returns 0 when "select_position" is missing, so the first row is then
                // selected. A position outside listData throws.
                updateUiSelect(lfoAdapter.listData[position])
            }

    }

    override fun onResume() {
        super.onResume()
        val scrollY = arguments?.getInt("scroll_y") ?: 0
        Log.d("TAG", "onresume() called, $scrollY")
        // Posted so it runs after the list has laid out. It scrolls by the difference from the
        // current offset, reaching an absolute position: saved 300 with current 120 gives scrollBy
        // 180, ending at 300.
        binding.recyclerView.post { binding.recyclerView.scrollBy(0, scrollY - binding.recyclerView.computeVerticalScrollOffset()) }
    }

    private fun initAdapter() {
        lfoAdapter.registerListener(this)
        binding.recyclerView.adapter = lfoAdapter
    }

    override fun onSelectLanguage(language: LanguageComponent) {
        updateUiSelect(language)
    }

    private fun updateUiSelect(language: LanguageComponent) {
        // Both indices are read before isChoose is cleared, because indexOfFirst depends on that
        // flag. Picking the already-chosen language gives equal indices, so that row is refreshed
        // and stays chosen.
        val selecting = lfoAdapter.listData.indexOf(language)
        val selectedPrevious = lfoAdapter.listData.indexOfFirst { it.isChoose }
        lfoAdapter.listData.firstOrNull { it.isChoose }?.isChoose = false

        language.isChoose = true
        lfoAdapter.notifyItemChanged(selecting)
        lfoAdapter.notifyItemChanged(selectedPrevious)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNativeAd()
    }

    private fun setupNativeAd() {
        binding.frAds.visibility = if (canShow) View.VISIBLE else View.GONE
        nativeAdHelper?.setNativeContentView(binding.layoutAdNative)
        nativeAdHelper?.setShimmerLayoutView(binding.flShimmerNative.findViewById(R.id.shimmerContainerNative))
        localizationConfig
            ?.lfoNativeUtils
            ?.nativeLFO2
            ?.observe(viewLifecycleOwner) {
                // A non-null value is an ad that is already loaded and is shown as is. A null
                // value triggers a new request when online. When offline and no ad is present, the
                // fake shimmer is hidden so the placeholder does not stay on screen.
                if (it != null) {
                    binding.flShimmerNativeFake.visibility = View.GONE
                    nativeAdHelper?.requestAds(NativeAdParam.Ready(it))
                } else {
                    if (isOnline(myActivity)) nativeAdHelper?.requestAds(NativeAdParam.Request.create()) else {
                        if (nativeAdHelper?.getNativeAd() == null) binding.flShimmerNativeFake.visibility = View.GONE
                    }
                }
            }
    }
}
