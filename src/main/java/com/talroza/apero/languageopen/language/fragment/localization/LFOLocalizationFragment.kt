/*
 * Runs the first language-picker screen. It marks the default language as chosen, binds the list,
 * and once the view exists attaches a native ad from either a preloaded nativeLFO1 value or a
 * fresh request through the lazily built NativeAdHelper. That helper's listener hides the fake
 * shimmer and falls back from the priority id to the regular id on failure. The screen also starts
 * the LFO2 ad. Picking a language updates the checked row and, when showLFO2 is set, navigates
 * onward.
 */
package com.talroza.apero.languageopen.language.fragment.localization

import android.os.Bundle
import android.view.View

import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.event.FirebaseAnalyticsUtil
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeMediation
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.params.NativeLayoutMediation
import com.facebook.shimmer.ShimmerFrameLayout
import com.talroza.apero.languageopen.R
import com.talroza.apero.languageopen.language.AperoLFO
import com.talroza.apero.languageopen.language.BaseLFOLocalizationFragment
import com.talroza.apero.languageopen.language.extention.isLanguageDefault
import com.talroza.apero.languageopen.language.listener.LFOSelectLanguage
import com.talroza.apero.languageopen.language.model.LanguageComponent

class LFOLocalizationFragment : BaseLFOLocalizationFragment(), LFOSelectLanguage {

    /**
     * Counts onAdFailedToLoad calls. With the priority id on, a failure that brings the count to 2
     * or more while no ad is held stops loading.
     */
    private var timesLoadAdFail = 0

    /**
     * Built on first use in setupNativeAd. It is null when localizationConfig is null, so every
     * use goes through ?.
     */
    private val nativeAdHelper by lazy {
        initNativeAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each language gets isChoose true only if isLanguageDefault matches it against
        // languageCodeDefault, and false otherwise.
        localizationConfig?.listLanguage?.forEach {
            it.isChoose = it.isLanguageDefault(AperoLFO.lfoConfig.languageCodeDefault)
        }
    }

    private fun initNativeAd(): NativeAdHelper? {
        var layoutNativeId = 0
        localizationConfig?.let { config ->
            val idNative = if (config.lfoNativeUtils.requestNativePriorityLFO1) {
                config.lfoNativeUtils.idNativePriorityLFO1
            } else {
                config.lfoNativeUtils.idNativeLFO1
            }
            // The Meta layout serves every network only when both flags are true. isShowMeta alone
            // keeps the default layout and adds a FACEBOOK mediation layout below.
            layoutNativeId = if (config.lfoNativeUtils.isShowMeta && config.lfoNativeUtils.isShowMetaAllPlatform) {
                AperoLFO.lfoConfig.layoutNativeAdMeta
            } else {
                AperoLFO.lfoConfig.layoutNativeAd
            }
            val nativeConfig = NativeAdConfig(
                idNative,
                config.lfoNativeUtils.isShowNativeLFO1,
                true,
                layoutNativeId,
            )
            if (config.lfoNativeUtils.isShowMeta && !config.lfoNativeUtils.isShowMetaAllPlatform) {
                nativeConfig.layoutMediation = NativeLayoutMediation(
                    AdNativeMediation.FACEBOOK,
                    AperoLFO.lfoConfig.layoutNativeAdMeta
                )
            }
            val helper = NativeAdHelper(myActivity, this, nativeConfig)
            helper.registerAdListener(object : AperoAdCallback() {
                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    // Example: with priority off, the first failure cancels the helper and hides
                    // the fake shimmer. With priority on, failure 1 requests idNativeLFO1 instead,
                    // and a later failure with the count at 2 and no ad held cancels.
                    timesLoadAdFail++
                    if ((nativeAdHelper?.nativeAd == null && timesLoadAdFail >= 2)
                         || !config.lfoNativeUtils.requestNativePriorityLFO1
                    ) {
                        nativeAdHelper?.cancel()
                        binding.flShimmerNativeFake.visibility = View.GONE
                    } else if (config.lfoNativeUtils.requestNativePriorityLFO1) {
                        // Priority ad failed: fall back to the regular LFO1 native id
                        config.lfoNativeUtils.requestNativeLFO1(
                            myActivity,
                            config.lfoNativeUtils.idNativeLFO1,
                            layoutNativeId
                        ) {
                            return@requestNativeLFO1 config.lfoNativeUtils.isShowNativeLFO1
                        }
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // A loaded or shown ad replaces the fake shimmer placeholder.
                    binding.flShimmerNativeFake.visibility = View.GONE
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Impressions and clicks are logged as separate analytics events with an empty
                    // Bundle.
                    FirebaseAnalyticsUtil.logEventTracking(requireContext(), "language_fo_scr1_native_ads_view", Bundle())
                    binding.flShimmerNativeFake.visibility = View.GONE
                }
                override fun onAdClicked() {
                    super.onAdClicked()
                    FirebaseAnalyticsUtil.logEventTracking(requireContext(), "language_fo_scr1_native_ads_click", Bundle())
                }
            })
            return helper
        }
        return null
    }

    override fun initView() {
        initAdapter()
        FirebaseAnalyticsUtil.logEventTracking(requireContext(), "lfo_3_view", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ad setup uses binding and viewLifecycleOwner, which exist only after the view is
        // created, so it runs here and not in onCreate.
        setupNativeAd()
    }


    private fun setupNativeAd() {
        nativeAdHelper?.setNativeContentView(binding.layoutAdNative)
        nativeAdHelper?.setShimmerLayoutView(
            binding.flShimmerNative.findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative)
        )
        localizationConfig?.let { config ->
            config.lfoNativeUtils?.nativeLFO1?.observe(viewLifecycleOwner) {
                // A null value means no preloaded ad. The screen requests one when online, and
                // otherwise hides the fake shimmer unless the helper already holds an ad.
                if (it == null) {
                    if (isOnline(myActivity)) {
                        nativeAdHelper?.requestAds(NativeAdParam.Request.create())
                    } else {
                        if (nativeAdHelper?.nativeAd == null) binding.flShimmerNativeFake.visibility = View.GONE
                    }
                } else {
                    binding.flShimmerNativeFake.visibility = View.GONE
                    // The preloaded ad is consumed: isPreloadLFO1 is cleared and the ad is handed
                    // over as Ready instead of a new request.
                    localizationConfig?.lfoNativeUtils?.isPreloadLFO1?.set(false)
                    nativeAdHelper?.requestAds(NativeAdParam.Ready(it))
                }
            }
        }
        // The priority LFO2 id, with the regular id as alternate, is requested when
        // requestNativePriorityLFO2 is set. Both paths return isShowNativeLFO1 && showLFO2 from
        // their lambda.
        localizationConfig?.let { config ->
            if (config.lfoNativeUtils.requestNativePriorityLFO2) {
                config.lfoNativeUtils.requestLFO2Alternate(
                    myActivity,
                    config.lfoNativeUtils.idNativePriorityLFO2,
                    config.lfoNativeUtils.idNativeLFO2,
                    AperoLFO.lfoConfig.layoutNativeAd
                ) {
                    return@requestLFO2Alternate config.lfoNativeUtils.isShowNativeLFO1 && config.showLFO2
                }
            } else {
                config.lfoNativeUtils.requestNativeLFO2(
                    myActivity,
                    config.lfoNativeUtils.idNativeLFO2,
                    AperoLFO.lfoConfig.layoutNativeAd
                ) {
                    return@requestNativeLFO2 config.lfoNativeUtils.isShowNativeLFO1 && config.showLFO2
                }
            }
        }
    }

    private fun initAdapter() {
        lfoAdapter.registerListener(this@LFOLocalizationFragment)
        binding.recyclerView.adapter = lfoAdapter
    }

    override fun onSelectLanguage(language: LanguageComponent) {
        // Navigation happens only when showLFO2 is true, passing the row's adapter index and the
        // current vertical scroll offset.
        if (localizationConfig?.showLFO2 == true) {
            navigateToSelect(
                language,
                lfoAdapter.listData.indexOf(language),
                binding.recyclerView.computeVerticalScrollOffset()
            )
        }
        // The checked row and toolbar refresh whether or not navigation happened.
        updateUiSelect(language)
        setupToolBar()
    }

    private fun updateUiSelect(item: LanguageComponent) {
        val indexOfItem = lfoAdapter.listData.indexOf(item)
        // The old chosen index is read before the flags change, since afterwards indexOfFirst
        // would find the new item. Reselecting the same row gives equal indices.
        val indexOfItemChoose = lfoAdapter.listData.indexOfFirst { it.isChoose }
        lfoAdapter.listData.firstOrNull { it.isChoose }?.isChoose = false
        item.isChoose = true
        lfoAdapter.notifyItemChanged(indexOfItem)
        lfoAdapter.notifyItemChanged(indexOfItemChoose)
    }
}
