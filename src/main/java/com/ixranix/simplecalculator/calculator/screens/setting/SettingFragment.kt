/*
 * Settings screen that reads stored preferences (keyboard radius, theme, floating calculator,
 * keep-result and language), shows them and writes changes back through SPUtils. On view creation
 * it fills the views, loads the stored values and then wires click and switch handlers that either
 * save a preference or navigate to a sub-screen or another activity. Separately, while the
 * fragment is resumed, premium state and connectivity are combined to set the premium row label
 * and to show or hide the banner. The premium row branches on purchase state: non-buyers get the
 * subscribe activity with a temporary shared listener, buyers are sent to the Play Store
 * subscription page.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSettingBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.themeData
import com.ixranix.simplecalculator.calculator.screens.home.themes
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.screens.language.LanguageActivity
import com.ixranix.simplecalculator.calculator.screens.subscribe.OnSubcribeListener
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.screens.subscribe.onPurchaseEventListener
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment<FragmentSettingBinding>() {

    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentSettingBinding {
        // bannerId is assigned here, during inflation, so the base class has it before the view
        // exists.
        bannerId = getString(R.string.banner_new)
        return FragmentSettingBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so portrait is locked again after returning from any other screen
        // or activity.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * repeatOnLifecycle cancels collection when the fragment leaves RESUMED and restarts it on the
     * next resume. combine emits only after both flows have produced a value, and again on each
     * later change of either one; the pair is packed into a list of Any, so both entries are cast
     * back to Boolean.
     */
    override fun observeListenerData() {
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Premium and connectivity state together decide the premium label and banner visibility
                combine(
                    NetworkState.isHasInternet, BillingData.isPremium.asFlow()
                ) { isNetwork, premiumState ->
                    listOf(isNetwork, premiumState)
                }.collect { states ->
                    val isNetwork = states[0] as Boolean
                    val premiumState = states[1] as Boolean

                    if (premiumState) {
                        btnSub?.gone()
                        viewBinding.tvPremium.text = getString(R.string.cancel_premium)
                        viewBinding.imgSub.gone()
                        hideBanner()
                    } else {
                        initViewBinding()
                        btnSub?.gone()
                        viewBinding.tvPremium.text = getString(R.string.upgrade_premium)
                        viewBinding.imgSub.gone()
                        // The banner needs both a live connection and UMP consent that allows ad
                        // requests; either one false hides it, for example online but without
                        // consent.
                        if (isNetwork && isCanRequestAdsByUMP()) {
                            showBanner()
                            showOrHideAppResume()
                        } else {
                            hideBanner()
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        viewBinding.apply {
            header.apply {
                textTitle.text = getString(R.string.setting)
                buttonOption.hide()
            }
            textVersion.text = getString(R.string.version_1_0) + " 2.0.87"
            updateCustomState()
        }
    }

    private fun updateCustomState() {
        viewBinding.apply {
            // The switch and the customize row are both derived from the stored flag, not from the
            // switch's own state, so they cannot drift apart after a toggle.
            switchFloating.isChecked = SPUtils.isFloatingEnabled(requireContext())

            layoutCustomize.isEnabled = SPUtils.isFloatingEnabled(requireContext())
            // A disabled customize row is dimmed to 60% opacity and ignores clicks.
            layoutCustomize.alpha = if (layoutCustomize.isEnabled) 1f else 0.6f
        }
    }

    private fun initData() {
        val sizeKB = SPUtils.getKBRadius(requireContext())
        val theme = SPUtils.getSavedTheme(requireContext())
        val isEnable = SPUtils.isFloatingEnabled(requireContext())
        val isKeepCalResult = SPUtils.isKeepCalResultEnabled(requireContext())
        val langCode = SPUtils.getCurrentLang(requireContext())
        // An unknown stored code falls back to the English entry; if that is missing too, model is
        // null and the label shows "en".
        val model = LangData.langList.firstOrNull { it.langCode == langCode } ?: LangData.langList.firstOrNull { it.langCode == "en" }

        viewBinding.apply {
            customKBValue.text = getString(R.string.border_16, sizeKB.toString())
            // indexOf returns -1 when the saved theme is no longer among the known styles, which
            // drops into the repair branch below.
            if (themeData.indexOf(theme) > -1)
                textThemeValue.text = getString(themes[themeData.indexOf(theme)].nameResId)
            else {
                // The saved theme is replaced with the Orange theme and persisted, so later
                // screens read a valid value. If Orange is not in themeData either, indexOf gives
                // -1, themes[-1] throws, and the catch uses and saves the first theme instead.
                try {
                    textThemeValue.text =
                        getString(themes[themeData.indexOf(R.style.Theme_AndroidBP_Orange)].nameResId)
                    context?.let {
                        SPUtils.saveTheme(
                            it,
                            themes[themeData.indexOf(R.style.Theme_AndroidBP_Orange)].valueResId
                        )
                    }
                } catch (e: Exception) {
                    textThemeValue.text = getString(themes[0].nameResId)
                    context?.let { SPUtils.saveTheme(it, themes[0].valueResId) }
                }
            }
            switchFloating.isChecked = isEnable
            switchKeepRecord.isChecked = isKeepCalResult
            tvLang.text = model?.langName ?: "en"
            updateCustomState()
        }
    }

    private fun setupEvents() {
        viewBinding.apply {
            header.buttonLeft.setOnClickListener {
                // Popping the back stack is handed over as a callback instead of being called
                // directly.
                onBackIfHaveReview {
                    findNavController().popBackStack()
                }
            }
            layoutTheme.setOnClickListener {
                findNavController().navigate(R.id.toThemeChange)
            }
            layoutTool.setOnClickListener {
                findNavController().navigate(R.id.toFavoriteTool)
            }
            switchKeepRecord.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) FirebaseAnalytic.getInstance()
                    .logEvent("setting_turn_on_keep_record", null)
                // Each change is saved at once, whether the switch is turned on or off; only
                // turning it on is logged.
                SPUtils.saveKeepCalResultEnabled(requireContext(), isChecked)
            }
            layoutKB.setOnClickListener {
                FirebaseAnalytic.getInstance()
                    .logEvent("setting_customize_keyboard_click", null)
                findNavController().navigate(R.id.toCustomKB)
            }
            layoutPremium.setOnClickListener {
                FirebaseAnalytic.getInstance()
                    .logEvent("setting_premium_click", null)
                if (!AppPurchase.getInstance().isPurchased) {

                    // The listener is a shared top-level variable that the subscribe screen can
                    // reach; onCallBack resets it to null so this fragment is not kept alive
                    // through it.
                    onPurchaseEventListener = object : OnSubcribeListener {
                        override fun onCallBack() {
                            onPurchaseEventListener = null
                        }

                        override fun onPurchase(selectedType: Int?) {
                            // Only 0 counts as a one-time purchase; any other value, including
                            // null, is logged as a subscription.
                            when (selectedType) {
                                0 -> {
                                    FirebaseAnalytic.getInstance()
                                        .logEvent("setting_iap_success", null)
                                }

                                else -> {
                                    FirebaseAnalytic.getInstance()
                                        .logEvent("setting_sub_success", null)
                                }
                            }
                        }
                    }
                    startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
                } else {
                    // Called before the user is sent out of the app to the subscription management
                    // page.
                    MobiluckAd.getInstance().disableAdResumeByClickAction()
                    // If the context is gone the package parameter is left empty, and the page
                    // opens without a package filter.
                    val packageName = context?.packageName
                    var url =
                        "https://play.google.com/store/account/subscriptions?package=" + (packageName ?: "")
                    if (!url.startsWith("http://") && !url.startsWith("https://")) url =
                        "https://$url"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    requireActivity().startActivity(intent)
                }
            }

            switchFloating.setOnClickListener {

                // The stored flag is flipped rather than copied from the switch; updateCustomState
                // then sets the switch to match, so the check below reads the new stored value.
                SPUtils.saveFloatingEnabled(requireContext(), !SPUtils.isFloatingEnabled(requireContext()))

                updateCustomState()
                if (switchFloating.isChecked) FirebaseAnalytic.getInstance()
                    .logEvent("setting_floating_turn_on", null)
            }
            layoutCustomize.setOnClickListener {
                findNavController().navigate(R.id.toCustomFloating)
            }
            layoutLanguage.setOnClickListener {
                startActivity(Intent(requireActivity(), LanguageActivity::class.java))
            }
            layoutOtherApp.setOnClickListener {
                openOtherApp()
            }
        }
    }

    /**
     * Like the subscription branch, this turns off the resume ad before opening the store's
     * developer page in an external view intent.
     */
    private fun openOtherApp() {
        MobiluckAd.getInstance().disableAdResumeByClickAction()
        requireActivity().startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")
            )
        )
    }

    private fun observeData() {
    }

}
