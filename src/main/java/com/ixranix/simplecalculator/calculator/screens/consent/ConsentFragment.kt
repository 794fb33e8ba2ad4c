/*
 * Asks for ad consent through a consent manager when the user taps the button, stores whether ads
 * may be shown, and logs the popup view. It then either continues with handleFetchedRemoteConfig
 * or leaves the screen. Leaving pops the back stack and, a second later, notifies the top-level
 * onConsentFragmentEvent listener so another screen can react. The back button and a disabled
 * consent flow take the same exit. The consent button is disabled while a request is in flight and
 * re-enabled when its result arrives.
 */
package com.ixranix.simplecalculator.calculator.screens.consent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.applovin.sdk.AppLovinSdkUtils
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentConsentBinding
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.OnPreventMultipleItemClickListener
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.disable
import com.ixranix.simplecalculator.calculator.utils.enable
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Top-level, so another screen can register for the exit notice; it outlives any fragment instance
 * and is read in backToFragment after the delay.
 */
var onConsentFragmentEvent: ConsentFragment.ConsentEvent? = null

@AndroidEntryPoint
class ConsentFragment : Hilt_ConsentFragment<FragmentConsentBinding>() {
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentConsentBinding {
        return FragmentConsentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvent()
    }

    private fun setupEvent() {
        viewBinding.buttonLeft.setOnClickListener {
            backToFragment()
        }
        viewBinding.tvButton.setOnClickListener(object : OnPreventMultipleItemClickListener() {
            override fun onSingleClick(v: View) {
                configUMP()
            }
        })
    }

    fun configUMP(){
        if (isEnableUMP()) {
            isShowConsent = true
            viewBinding.tvButton.disable()
            adsConsentManager = AdsMobiluckConsentManager(activity)
            adsConsentManager.requestUMP(
                false,
                "",
                true
            ) {
                AppLovinSdkUtils.runOnUiThread {
                    Log.e("configUMP - canRequestAds: ", it.toString())
                    // The result arrives asynchronously, so the fragment may already be detached;
                    // requireContext and findNavController would then throw, so the callback stops
                    // here.
                    if (!isAdded || view == null) return@runOnUiThread
                    SPUtils.setCanShowAds(requireContext(), it)
                    // Log where the consent popup was shown from
                    val currentDestination = findNavController().currentDestination
                    // The logged point distinguishes the toConsent destination from any other
                    // current destination.
                    if (currentDestination?.id == R.id.toConsent) {
                        FirebaseAnalytic.getInstance().logEvent("popup_cmp_view", Bundle().apply { putString("point", "point4") })
                    } else {
                        FirebaseAnalytic.getInstance().logEvent("popup_cmp_view", Bundle().apply { putString("point", "point6") })
                    }
                    // When the result is true, the flow continues with handleFetchedRemoteConfig;
                    // otherwise the screen closes as it does for the back button.
                    if (it) {
                        handleFetchedRemoteConfig()
                    } else {
                        backToFragment()
                    }
                    isShowConsent = false
                    viewBinding.tvButton.enable()
                }
            }
        } else {
            backToFragment()
        }
    }

    private fun backToFragment() {
        findNavController().popBackStack()
        // The listener runs 1000 ms after the pop, on the main looper, and only if one is
        // registered at that moment.
        Handler(Looper.getMainLooper()).postDelayed({
            onConsentFragmentEvent?.onHandleEvent()
        }, 1000)
    }

    private fun initData() {
        applyLanguage(SPUtils.getCurrentLang(requireContext()))
    }

    private fun initView() {
        viewBinding.tvTitle.text = getString(R.string.give_consent_to_access_feature)
    }

    interface ConsentEvent {
        fun onHandleEvent()
    }
}
