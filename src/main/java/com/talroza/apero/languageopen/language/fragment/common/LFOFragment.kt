/*
 * Shows the first language-selection screen: the base fragment's language list plus one native ad
 * slot with a placeholder shimmer. In onViewCreated the ad helper is attached to the ad container
 * and shimmer, then follows a shared LFO1 native ad stream. A ready ad is shown as is, and a null
 * value starts a fresh request when online. The same step starts the LFO2 native request, using
 * either the priority-alternate form or the plain form depending on config. Tapping a language
 * moves the single chosen flag, preloads LFO1 for enabled composite entries and, when LFO2 is
 * enabled, navigates on.
 */
package com.talroza.apero.languageopen.language.fragment.common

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
import com.talroza.apero.languageopen.language.BaseLFOCommonFragment
import com.talroza.apero.languageopen.language.listener.LFOSelectLanguage
import com.talroza.apero.languageopen.language.model.LanguageComponent
import com.talroza.apero.languageopen.language.utils.LFONativeCommonUtils

class LFOFragment : BaseLFOCommonFragment(), LFOSelectLanguage {
    /**
     * Counts load failures for the ad callback; once there are two failures and no ad has been
     * received, retrying stops.
     */
    private var timesLoadAdFail = 0

    /**
     * Built on first access, normally from setupNativeAd, so config and activity are read only
     * then; the ad callback also reaches it through this property.
     */
    private val nativeAdHelper: NativeAdHelper by lazy {
        initNativeAd()
    }

    /**
     * The Meta layout becomes the main layout only when isShowMeta and isShowMetaAllPlatform are
     * both set; with isShowMeta alone, initNativeAd adds it only as a Facebook mediation layout.
     */
    val layoutNativeId = if (AperoLFO.lfoConfig.isShowMeta && AperoLFO.lfoConfig.isShowMetaAllPlatform) {
        AperoLFO.lfoConfig.layoutNativeAdMeta
    } else {
        AperoLFO.lfoConfig.layoutNativeAd
    }

    private val nativeAdCallback = object : AperoAdCallback() {
        override fun onAdFailedToLoad(adError: ApAdError?) {
            super.onAdFailedToLoad(adError)
            timesLoadAdFail++
            // Give up after repeated failures or when no priority fallback is used; otherwise retry with the regular LFO1 id
            if ((nativeAdHelper.nativeAd == null && timesLoadAdFail >= 2) || !AperoLFO.lfoConfig.requestNativePriorityLFO1) {
                nativeAdHelper.cancel()
                binding.flShimmerNativeFake.visibility = View.GONE
            } else if (AperoLFO.lfoConfig.requestNativePriorityLFO1) {
                // With the priority flag on, the first failure brings timesLoadAdFail to 1 and
                // asks for LFO1 again with the regular id. A second failure with still no ad
                // brings it to 2, which takes the cancel branch above.
                LFONativeCommonUtils.requestNativeLFO1(
                    myActivity,
                    AperoLFO.lfoConfig.idNativeLFO1,
                    layoutNativeId
                ) {
                    // The visibility decision is passed as a lambda rather than a value.
                    AperoLFO.lfoConfig.isShowNativeLFO1
                }
            }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            // The fake shimmer is hidden on load, on impression, after the final failure and when
            // offline with no ad, so it never outlives the request.
            binding.flShimmerNativeFake.visibility = View.GONE
        }

        override fun onAdImpression() {
            super.onAdImpression()
            FirebaseAnalyticsUtil.logEventTracking(requireContext(), "language_fo_scr1_native_ads_view", Bundle())
            binding.flShimmerNativeFake.visibility = View.GONE
        }

        override fun onAdClicked() {
            super.onAdClicked()
            FirebaseAnalyticsUtil.logEventTracking(requireContext(), "language_fo_scr1_native_ads_click", Bundle())
        }
    }

    private fun initNativeAd(): NativeAdHelper {
        // The priority id is tried first; onAdFailedToLoad falls back to idNativeLFO1.
        val idNative = if (AperoLFO.lfoConfig.requestNativePriorityLFO1) {
            AperoLFO.lfoConfig.idNativePriorityLFO1
        } else {
            AperoLFO.lfoConfig.idNativeLFO1
        }
        val config = NativeAdConfig(
            idNative,
            AperoLFO.lfoConfig.isShowNativeLFO1,
            true,
            layoutNativeId
        )

        if (AperoLFO.lfoConfig.isShowMeta && !AperoLFO.lfoConfig.isShowMetaAllPlatform) {
            config.layoutMediation =
                NativeLayoutMediation(
                    AdNativeMediation.FACEBOOK,
                    AperoLFO.lfoConfig.layoutNativeAdMeta
                )
        }
        return NativeAdHelper(myActivity, this, config)
    }

    override fun initView() {
        initAdapter()
        FirebaseAnalyticsUtil.logEventTracking(requireContext(), "language_fo_scr1_view", Bundle())
        FirebaseAnalyticsUtil.logEventTracking(requireContext(), "lfo_1_view", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNativeAd()
    }

    private fun setupNativeAd() {
        // The content view, shimmer and listener must be set before the observer below can call
        // requestAds.
        nativeAdHelper.setNativeContentView(binding.layoutAdNative)
        nativeAdHelper.setShimmerLayoutView(binding.flShimmerNative.findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative))
        nativeAdHelper.registerAdListener(nativeAdCallback)
        // The observer is tied to viewLifecycleOwner, so it stops with the view. A null value
        // means no preloaded LFO1 ad is available.
        LFONativeCommonUtils.nativeLFO1.observe(viewLifecycleOwner) { nativeAd ->
            if (nativeAd != null) {
                binding.flShimmerNativeFake.visibility = View.GONE
                nativeAdHelper.requestAds(NativeAdParam.Ready(nativeAd))
            } else {
                if (isOnline(myActivity))
                    nativeAdHelper.requestAds(NativeAdParam.Request.create())
                else if (nativeAdHelper.nativeAd == null) {
                    binding.flShimmerNativeFake.visibility = View.GONE
                }
            }
        }

        // Preloads the native ad for the next screen here. The show condition requires both
        // isShowNativeLFO1 and showLFO2.
        if (AperoLFO.lfoConfig.requestNativePriorityLFO2) {
            LFONativeCommonUtils.requestLFO2Alternate(
                myActivity,
                AperoLFO.lfoConfig.idNativePriorityLFO2,
                AperoLFO.lfoConfig.idNativeLFO2,
                AperoLFO.lfoConfig.layoutNativeAd
            ) {
                AperoLFO.lfoConfig.isShowNativeLFO1 && AperoLFO.lfoConfig.showLFO2
            }
        } else {
            LFONativeCommonUtils.requestNativeLFO2(
                myActivity,
                AperoLFO.lfoConfig.idNativeLFO2,
                AperoLFO.lfoConfig.layoutNativeAd
            ) {
                AperoLFO.lfoConfig.isShowNativeLFO1 && AperoLFO.lfoConfig.showLFO2
            }
        }
    }

    private fun initAdapter() {
        lfoAdapter.registerListener(this)
        binding.recyclerView.adapter = lfoAdapter

        // Starts the LFO1 preload for the language that is already chosen when the screen opens,
        // matching what a tap does.
        val languageCompose =
            lfoAdapter.listData.find { it.isChoose } as? LanguageComponent.LanguageComposite
        if (languageCompose != null && languageCompose.isEnable)
            languageCompose.config.lfoNativeUtils.preloadLFO1(myContext)
    }

    override fun onSelectLanguage(language: LanguageComponent) {
        // Passes the tapped index and the current scroll offset along. The selection update below
        // still runs after navigating.
        if (AperoLFO.lfoConfig.showLFO2)
            navigateToSelect(
                language,
                lfoAdapter.listData.indexOf(language) ,
                binding.recyclerView.computeVerticalScrollOffset()
            )
        updateUiSelect(language)
        setupToolBar()
    }

    private fun updateUiSelect(language: LanguageComponent) {

        if (language is LanguageComponent.LanguageComposite && language.isEnable)
            language.config.lfoNativeUtils.preloadLFO1(myContext)



        // Both positions are read before the flags change. When the same item is tapped again,
        // both equal its index.
        val posClick = lfoAdapter.listData.indexOf(language)
        val posChoosePrev = lfoAdapter.listData.indexOfFirst {
            it.isChoose
        }

        lfoAdapter.listData.find { it.isChoose }?.apply {
            this.isChoose = false
        }

        language.isChoose = true
        lfoAdapter.notifyItemChanged(posClick)
        lfoAdapter.notifyItemChanged(posChoosePrev)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener because its callbacks touch binding views, which are gone after the
        // view is destroyed.
        nativeAdHelper.unregisterAdListener(nativeAdCallback)
    }
}
