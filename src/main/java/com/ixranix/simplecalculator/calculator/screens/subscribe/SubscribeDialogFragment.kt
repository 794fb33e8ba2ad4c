/*
 * Shows a dialog that offers either a subscription or a free trial, with its text and visibility
 * set by remote-config flags. onViewCreated runs initViews, initData and setupEvents in that
 * order, so the row hiding in initData overrides the showing in initViews. The subscribe tap, and
 * the free-trial tap when numberFree is above zero, both set the shared onPurchaseEventListener,
 * open SubscribeActivity and dismiss. That listener passes a purchase on to onEvent and then
 * clears itself. In every other case the free-trial tap either reports onFreeTrial at once or
 * first loads an interstitial ad and reports when it closes.
 */
package com.ixranix.simplecalculator.calculator.screens.subscribe

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSubscribeBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscribeDialogFragment :
    Hilt_SubscribeDialogFragment<FragmentSubscribeBinding>() {

    /**
     * Receives the dialog's outcome. Every call goes through a safe call, so while this is null
     * the results are dropped.
     */
    var onEvent: OnSubscribeEvent? = null
    var rewardAd: ApInterstitialAd? = null
    /**
     * Shown as "(n/1)" in the free-trial label. Any value above zero sends the free-trial tap to
     * SubscribeActivity instead of to the ad flow.
     */
    var numberFree: Int = 0
    /**
     * Analytics event name logged on the subscribe tap. When it is empty, nothing is logged.
     */
    var keyPremium = ""
    /**
     * Analytics event name logged on the free-trial tap. When it is empty, nothing is logged.
     */
    var keyFree = ""

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSubscribeBinding {
        return FragmentSubscribeBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
    }

    private fun initViews() {
        val firstStr = getString(R.string.onePremium_msg1)
        val maxMiniStr = getString(R.string.onePremium_msg2)
        val secondStr = getString(R.string.onePremium_msg3)
        val youKnowStr = getString(R.string.onePremium_msg4)
        val worthStr = getString(R.string.onePremium_msg5)

        // When the flag is on, all five parts alternate white and orange. When it is off, only the
        // first, fourth and fifth parts are joined, and the free-trial row is hidden.
        if (Firebase.remoteConfig.getBoolean("reward_function")) {
            viewBinding.textGuide.text = Html.fromHtml(
                "${getColoredSpanned(firstStr, "#FFFFFF")} " +
                        "${getColoredSpanned(maxMiniStr, "#F2994A")} " +
                        "${getColoredSpanned(secondStr, "#FFFFFF")} " +
                        "${getColoredSpanned(youKnowStr, "#F2994A")} " +
                        getColoredSpanned(worthStr, "#FFFFFF")
            )
            viewBinding.layoutFreeTrial.show()
        } else {
            viewBinding.textGuide.text = Html.fromHtml(
                "${getColoredSpanned(firstStr, "#FFFFFF")} " +
                        "${getColoredSpanned(youKnowStr, "#F2994A")} " +
                        getColoredSpanned(worthStr, "#FFFFFF")
            )
            viewBinding.layoutFreeTrial.gone()
        }
    }

    /**
     * Wraps text for Html.fromHtml; for example, ("Hi", "#F2994A") gives "<font
     * color=#F2994A>Hi</font>".
     */
    private fun getColoredSpanned(text: String, color: String): String {
        return "<font color=$color>$text</font>"
    }

    private fun initData() {
        // With numberFree at 0, the label ends in " (0/1)". When the flag is off, the row is
        // hidden whatever initViews chose.
        if (Firebase.remoteConfig.getBoolean("inter_function")) {
            viewBinding.textFree.text =
                getString(R.string.onePremium_free_trial) + " ($numberFree/1)"
        } else {
            viewBinding.layoutFreeTrial.visibility = View.GONE
        }
    }

    private fun setupEvents() {
        viewBinding.imageClose.setOnClickListener { dismiss() }
        viewBinding.layoutSubscribe.setOnClickListener {

            if (keyPremium.isNotEmpty())
                FirebaseAnalytic.getInstance().logEvent(keyPremium, null)

            // This is set before the activity starts so that SubscribeActivity can report back
            // through it. Both callbacks reset the global to null afterwards.
            onPurchaseEventListener = object : OnSubcribeListener {
                override fun onCallBack() {
                    onPurchaseEventListener = null
                }

                override fun onPurchase(selectedType: Int?) {
                    onEvent?.onSubscribed(selectedType)
                    onPurchaseEventListener = null
                }
            }

            startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
            dismiss()
        }
        viewBinding.layoutFreeTrial.setOnClickListener {

            if (keyFree.isNotEmpty())
                FirebaseAnalytic.getInstance().logEvent(keyFree, null)

            // When the count is above zero, the free-trial tap follows the same path as the
            // subscribe tap.
            if (numberFree > 0) {

                onPurchaseEventListener = object : OnSubcribeListener {
                    override fun onCallBack() {
                        onPurchaseEventListener = null
                    }

                    override fun onPurchase(selectedType: Int?) {
                        onEvent?.onSubscribed(selectedType)
                        onPurchaseEventListener = null
                    }
                }

                startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
                dismiss()
            } else {
                if (Firebase.remoteConfig.getBoolean("inter_function")) {
                    // Without internet, an alert with only an OK button is shown and this dialog
                    // stays open.
                    if (requireActivity().isInternetAvailable()) {
                        loadRewardAds()
                    } else {
                        val dialog = AlertDialog.Builder(requireActivity()).create()
                        dialog.setTitle(getString(R.string.title_no_internet))
                        dialog.setMessage(getString(R.string.msg_no_internet))
                        dialog.setButton(
                            DialogInterface.BUTTON_NEGATIVE, getString(R.string.ok)
                        ) { dialogInterface, _ -> dialogInterface.dismiss() }
                        dialog.show()
                    }
                } else {
                    // When the interstitial flag is off, the trial is granted without an ad.
                    onEvent?.onFreeTrial()
                    dismiss()
                }
            }
        }
    }

    private fun loadRewardAds() {
        // An ad is requested only when all three conditions hold; otherwise the trial is granted
        // immediately. If the fragment has no activity, nothing is done at all.
        if (Firebase.remoteConfig.getBoolean("inter_function") && !BillingData.isPremium_2 && isCanRequestAdsByUMP()) {
            activity?.let { activity ->
                MobiluckAd.getInstance()
                    .loadInterstitialAd(
                        activity,
                        getString(R.string.intersitial_function),
                        object : MobiluckAdCallback {
                            override fun onAdPaid(
                                adUnitId: String,
                                adValue: AdValue,
                                responseInfo: ResponseInfo?
                            ) {
                                // Forwards the paid ad's value to the shared revenue reporting.
                                AdUtils.reportAdRevenue(adUnitId, adValue, responseInfo)
                            }

                            // The trial is granted, and the dialog dismissed, only once the ad is
                            // closed.
                            override fun onAdClosed() {
                                super.onAdClosed()
                                onEvent?.onFreeTrial()
                                dismiss()
                            }
                        })
            }
        } else {
            onEvent?.onFreeTrial()
            dismiss()
        }
    }

    /**
     * Implemented by the host to learn whether the user subscribed, and with which type, or took
     * the free trial.
     */
    interface OnSubscribeEvent {
        fun onSubscribed(selectedType: Int?)
        fun onFreeTrial()
    }
}
