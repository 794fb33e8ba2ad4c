/*
 * Shows the language list for the second language screen and drives a native ad slot under it.
 * initView and onResume restore the chosen row and the scroll offset from the fragment arguments.
 * A tap arrives through onSelectLanguage and moves the single isChoose flag to the new item.
 * onViewCreated calls setupNativeAd, which builds the lazy NativeAdHelper, binds its views and
 * listener, then feeds it from the shared nativeLFO2 LiveData. The listener is removed again in
 * onDestroyView.
 */
package com.talroza.apero.languageopen.language.fragment.common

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
import com.talroza.apero.languageopen.language.BaseLFOCommonFragment
import com.talroza.apero.languageopen.language.listener.LFOSelectLanguage
import com.talroza.apero.languageopen.language.model.LanguageComponent
import com.talroza.apero.languageopen.language.utils.LFONativeCommonUtils

class LFOSelectFragment : BaseLFOCommonFragment(), LFOSelectLanguage {
    private var timesLoadAdFail = 0
    /**
     * Read once when the fragment is constructed, and true only when both config flags are on.
     */
    private val canShow: Boolean =
        AperoLFO.lfoConfig.isShowNativeLFO1 && AperoLFO.lfoConfig.showLFO2

    /**
     * The Meta layout becomes the main layout only when Meta is enabled for all platforms; with
     * Meta alone, initNativeAd attaches it as a Facebook mediation layout instead.
     */
    val layoutNativeId: Int =
        if (AperoLFO.lfoConfig.isShowMeta && AperoLFO.lfoConfig.isShowMetaAllPlatform) {
            AperoLFO.lfoConfig.layoutNativeAdMeta
        } else {
            AperoLFO.lfoConfig.layoutNativeAd
        }

    /**
     * Built on first access, which is setupNativeAd during onViewCreated, so myActivity must
     * already be usable by then.
     */
    private val nativeAdHelper: NativeAdHelper by lazy {
        initNativeAd()
    }

    private fun initNativeAd(): NativeAdHelper {
        val nativeId = if (AperoLFO.lfoConfig.requestNativePriorityLFO2) {
            AperoLFO.lfoConfig.idNativePriorityLFO2
        } else {
            AperoLFO.lfoConfig.idNativeLFO2
        }
        val nativeConfig = NativeAdConfig(nativeId, canShow, true, layoutNativeId)
        if (AperoLFO.lfoConfig.isShowMeta && !AperoLFO.lfoConfig.isShowMetaAllPlatform) {
            nativeConfig.layoutMediation = NativeLayoutMediation(AdNativeMediation.FACEBOOK, AperoLFO.lfoConfig.layoutNativeAdMeta)
        }
        return NativeAdHelper(myActivity, this, nativeConfig)
    }

    override fun initView() {
        initAdapter()
        FirebaseAnalyticsUtil.logEventTracking(requireContext(), "language_fo_scr2_view", Bundle())
        // Returns only when there are no arguments at all; a bundle without the key gives 0, which
        // selects the first row.
        val select = arguments?.getInt("select_position") ?: return
        // Out-of-range positions are ignored, so select 5 with 3 items changes nothing.
        if (lfoAdapter.listData.isNotEmpty() && lfoAdapter.listData.size > select && select >= 0) {
            updateUiSelect(lfoAdapter.listData[select])
        }
    }

    override fun onResume() {
        super.onResume()
        // Scrolls by the difference from the current offset, so a saved 300 with a current offset
        // of 120 scrolls 180. It is posted so the list has been laid out first.
        val scrollY = arguments?.getInt("scroll_y") ?: 0
        Log.d("TAG", "onresume() called, $scrollY")
        binding.recyclerView.post {
            binding.recyclerView.scrollBy(0, scrollY - binding.recyclerView.computeVerticalScrollOffset())
        }
    }

    private fun initAdapter() {
        lfoAdapter.registerListener(this)
        binding.recyclerView.adapter = lfoAdapter
    }

    override fun onSelectLanguage(language: LanguageComponent) {
        updateUiSelect(language)
    }


    private fun updateUiSelect(language: LanguageComponent) {
        if (language is LanguageComponent.LanguageComposite) {
            language.config.lfoNativeUtils.preloadLFO1(myContext)
        }
        // Both indexes are taken before the flags change, because indexOfFirst depends on
        // isChoose. If the tapped item was already chosen, both indexes are equal.
        val indexNew = lfoAdapter.listData.indexOf(language)
        val indexOld = lfoAdapter.listData.indexOfFirst {
            it.isChoose
        }
        lfoAdapter.listData.firstOrNull {
            it.isChoose
        }?.isChoose = false

        language.isChoose = true
        lfoAdapter.notifyItemChanged(indexNew)
        lfoAdapter.notifyItemChanged(indexOld)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNativeAd()
    }

    private val nativeAdCallback = object : AperoAdCallback() {
        override fun onAdFailedToLoad(adError: ApAdError?) {
            super.onAdFailedToLoad(adError)
            // Counts failures across the fragment's lifetime and is never reset.
            timesLoadAdFail++
            if (nativeAdHelper.nativeAd == null && timesLoadAdFail >= 2 || !AperoLFO.lfoConfig.requestNativePriorityLFO2) {
                nativeAdHelper.cancel()
                binding.flShimmerNativeFake.visibility = View.GONE
            } else if (AperoLFO.lfoConfig.requestNativePriorityLFO2) {
                // Priority ad failed: fall back to the regular LFO2 native id
                LFONativeCommonUtils.requestNativeLFO2(
                    myActivity,
                    AperoLFO.lfoConfig.idNativeLFO2,
                    layoutNativeId
                ) { canShow }
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
            FirebaseAnalyticsUtil.logEventTracking(myActivity, "language_fo_scr2_native_ads_view", Bundle())
            binding.flShimmerNativeFake.visibility = View.GONE
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            binding.flShimmerNativeFake.visibility = View.GONE
        }

        override fun onAdClicked() {
            super.onAdClicked()
            FirebaseAnalyticsUtil.logEventTracking(myActivity, "language_fo_scr2_native_ads_click", Bundle())
        }
    }

    private fun setupNativeAd() {
        binding.layoutAdNative.visibility = if (canShow) View.VISIBLE else View.GONE
        nativeAdHelper.setNativeContentView(binding.layoutAdNative)
        nativeAdHelper.setShimmerLayoutView(binding.flShimmerNative.findViewById(R.id.shimmerContainerNative))
        nativeAdHelper.registerAdListener(nativeAdCallback)

        FirebaseAnalyticsUtil.logEventTracking(requireContext(), "lfo_2_view", Bundle())

        // A ready ad from the shared LiveData is shown directly. A null value starts a fresh
        // request when online; offline, the fake shimmer is hidden only if no ad is already shown.
        LFONativeCommonUtils.nativeLFO2.observe(viewLifecycleOwner) {
            when {
                it != null -> {
                    binding.flShimmerNativeFake.visibility = View.GONE
                    nativeAdHelper.requestAds(NativeAdParam.Ready(it))
                }
                else -> {
                    if (isOnline(myActivity)) {
                        nativeAdHelper.requestAds(NativeAdParam.Request.create())
                    } else {
                        if (nativeAdHelper.nativeAd == null) {
                            binding.flShimmerNativeFake.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches registerAdListener in setupNativeAd, so late ad callbacks no longer reach this
        // fragment after its view is gone.
        nativeAdHelper.unregisterAdListener(nativeAdCallback)
    }
}
