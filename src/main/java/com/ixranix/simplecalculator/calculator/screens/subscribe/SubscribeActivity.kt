/*
 * Shows the premium upgrade screen, lets the user pick lifetime, monthly or yearly, and starts the
 * purchase through AppPurchase. onActivityReady sets up the views and price labels, wires the
 * click handlers and the purchase listener, then observes BillingData.isPremium, which swaps the
 * buy controls for a cancel link once premium is true. selectedType is the shared state: the
 * option clicks set it, updateSelectType paints from it, and both the purchase path and the close
 * path pass it to listener. Each exit in onBack and in onProductPurchased calls finish() and then
 * a listener callback: onPurchase after a purchase, onCallBack when the user leaves without one.
 */
package com.ixranix.simplecalculator.calculator.screens.subscribe

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.PurchaseListener
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.ActivitySubscribeBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.formatArrTex
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import org.json.JSONObject

@AndroidEntryPoint
class SubscribeActivity : Hilt_SubscribeActivity<ActivitySubscribeBinding>() {

    /**
     * Selected plan, as set by the three option clicks: 0 lifetime, 1 monthly, 2 yearly. It starts
     * at 0, so lifetime is highlighted when the screen opens.
     */
    private var selectedType = 0
    /**
     * May be null. Every call site uses ?., so a missing listener only skips the callback, never
     * the finish() before it.
     */
    var listener: OnSubcribeListener? = onPurchaseEventListener

    /**
     * Order matters here. initViews paints the default selection and prices, setupEvents then
     * installs the handlers and the purchase listener, and observeData runs last so the premium
     * state decides which controls stay visible.
     */
    override fun onActivityReady() {
        initViews()
        setupEvents()
        observeData()
    }

    override fun inflateViewBinding(): ActivitySubscribeBinding {
        return ActivitySubscribeBinding.inflate(layoutInflater)
    }

    private fun initViews() {
        viewBinding.apply {
            // Portrait is requested here on every SDK level except 26 (O). onResume requests it
            // again without that check.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // The same two calls are repeated in onResume, so they are reissued each time the
            // activity returns to the foreground, not only at creation.
            MobiluckAd.getInstance().disableAppResumeWithActivity(SubscribeActivity::class.java)
            MobiluckAd.getInstance().disableAdResumeByClickAction()
            Glide.with(this@SubscribeActivity).load(R.drawable.ic_bg_sub_1).into(imgBackground)
            // The gradient runs vertically from y = 0 to the text size, so one line of title
            // shades from the first color to the second. CLAMP keeps the end colors past that
            // span.
            val textShader: Shader = LinearGradient(
                0f, 0f, 0f, textTitle.textSize, intArrayOf(
                    Color.parseColor("#FEB803"),
                    Color.parseColor("#FE7203")
                ), null, Shader.TileMode.CLAMP
            )
            textTitle.paint.setShader(textShader)

            textTerm.paintFlags = textTerm.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textPrivacy.paintFlags = textPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textRestore.paintFlags = textRestore.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            lnHighspeed.imgBackground.setImageResource(R.drawable.ic_highspeed)
            lnHighspeed.tvTitle.text = getString(R.string.unlock_all_features_with_high_speed)
            lnRemoveAds.imgBackground.setImageResource(R.drawable.ic_remove_ads)
            lnRemoveAds.tvTitle.text = getString(R.string.remove_all_ads_forever)
            lnFullscreen.imgBackground.setImageResource(R.drawable.ic_fullscreen)
            lnFullscreen.tvTitle.text = getString(R.string.use_calculator_with_full_screen)
            lnThemes.imgBackground.setImageResource(R.drawable.ic_unlimited_theme)
            lnThemes.tvTitle.text = getString(R.string.unlimited_themes_for_your_own_calculator)
            textDiscount.paintFlags = textDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // updateSelectType, called on the next line, replaces this fixed text with a computed
            // value. The text stays only if that computation throws.
            textDiscount.text = "$25"
            updateSelectType()
        }
    }

    private fun setupEvents() {
        viewBinding.apply {
            imageClose.setOnClickListener {
                onBack()
            }

            // Each option click only changes selectedType and repaints. Nothing is bought until
            // textContinue is tapped.
            layoutLifetime.setOnClickListener {
                selectedType = 0
                updateSelectType()
            }

            layoutMonthly.setOnClickListener {
                selectedType = 1
                updateSelectType()
            }

            layoutYearly.setOnClickListener {
                selectedType = 2
                updateSelectType()
            }

            textTerm.setOnClickListener {
                MobiluckAd.getInstance().disableAdResumeByClickAction()
                val uri =
                    Uri.parse("https://legal.example/terms")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            textPrivacy.setOnClickListener {
                MobiluckAd.getInstance().disableAdResumeByClickAction()
                val uri =
                    Uri.parse("https://legal.example/privacy")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            textRestore.setOnClickListener {
                MobiluckAd.getInstance().disableAdResumeByClickAction()
                // Opens the Play Store subscriptions page filtered to this app's package, the same
                // page textCancel opens.
                var url = "https://play.google.com/store/account/subscriptions?package=${packageName ?: ""}"
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "https://$url"

                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            textContinue.setOnClickListener {
                try {
                    // Only lifetime (0) is a one-time purchase. Any other selection, monthly or
                    // yearly, subscribes with the premium_month_sub id.
                    if (selectedType == 0) {
                        AppPurchase.getInstance().purchase(
                            this@SubscribeActivity, getString(R.string.premium_lifetime_iap)
                        )
                    } else {
                        AppPurchase.getInstance().subscribe(
                            this@SubscribeActivity, getString(R.string.premium_month_sub)
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from starting the purchase flow shows the no-connection
                    // message and closes the screen without calling listener.
                    Toast.makeText(
                        this@SubscribeActivity,
                        getString(
                            R.string.no_connect_to_google_play
                        ), Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            }

            textCancel.setOnClickListener {
                // textCancel is visible only while isPremium is true, as set in observeData.
                val url = "https://play.google.com/store/account/subscriptions?package=${packageName ?: ""}"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }

            // The handlers below store the product id, raise the premium flag, close the screen
            // and notify listener. onUserCancelBilling leaves the screen open and unchanged.
            AppPurchase.getInstance().setPurchaseListener(object : PurchaseListener {
                override fun onProductPurchased(productId: String, transactionDetails: String) {
                    Log.e("Subcribe", "productId: $productId")
                    Log.e("Subcribe", "transactionDetails: $transactionDetails")
                    try {
                        // transactionDetails is parsed as JSON and its productId is stored. If
                        // parsing fails or the key is missing, the exception is only printed, and
                        // the steps below still mark the user premium.
                        val jsonObject = JSONObject(transactionDetails)
                        SPUtils.setPurchasedId(this@SubscribeActivity,jsonObject.getString("productId"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // postValue, unlike setValue, may be called off the main thread. observeData
                    // then receives true and hides the buy controls.
                    BillingData.isPremium.postValue(true)
                    SPUtils.setNumberOpenFloating(this@SubscribeActivity, 0)
                    // finish() only schedules the close, so the listener call after it still runs
                    // with the current selectedType.
                    finish()
                    listener?.onPurchase(selectedType)
                }

                // errorMsg is shown unchanged, and the screen stays open for another attempt.
                override fun displayErrorMessage(errorMsg: String) {
                    // Display an error message to the user
                    Toast.makeText(
                        this@SubscribeActivity,
                        errorMsg, Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onUserCancelBilling() {
                }
            })
        }
    }

    /**
     * Shared by the close button and system back. If AppPurchase reports a purchase, it finishes
     * with onPurchase. Otherwise it either shows the remote-config offer dialog or finishes with
     * onCallBack.
     */
    private fun onBack() {
        if (AppPurchase.getInstance().isPurchased) {
            finish()
            listener?.onPurchase(selectedType)
        } else {
            // The remote config flag pop_up_sub decides whether leaving without a purchase first
            // shows SubMonthDialogFragment. The dialog's two callbacks mirror the direct exits,
            // and both close this activity.
            if (Firebase.remoteConfig.getBoolean("pop_up_sub")) {
                SubMonthDialogFragment().apply {
                    setListener(object : SubMonthDialogFragment.OnCountryEventListener {
                        override fun onDismiss() {
                            finish()
                            this@SubscribeActivity.listener?.onCallBack()
                        }

                        override fun onPurchase() {
                            finish()
                            this@SubscribeActivity.listener?.onPurchase(selectedType)
                        }
                    })
                    show(supportFragmentManager, tag)
                }
            } else {
                finish()
                listener?.onCallBack()
            }
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Runs on every isPremium change while the activity is at least started, and also with the
     * current value when observation begins. This makes the layout match the stored state on open.
     */
    fun observeData() {
        BillingData.isPremium.observe(this) {
            if (it) {
                viewBinding.apply {
                    textContinue.gone()
                    Log.e(
                        "Subcribe",
                        "getPurchasedId: ${AppPurchase.getInstance().idPurchased}"
                    )
                    Log.e(
                        "Subcribe",
                        "SPUtils.getPurchasedId(this@SubscribeActivity): ${
                            SPUtils.getPurchasedId(
                                this@SubscribeActivity
                            )
                        }"
                    )
                    textCancel.show()
                    // For premium users only the lifetime and monthly options are hidden.
                    // layoutYearly keeps whatever visibility it had.
                    layoutLifetime.hide()
                    layoutMonthly.hide()
                    tvDiscount.gone()
                }
            } else {
                viewBinding.apply {
                    textContinue.show()
                    textCancel.gone()
                    layoutLifetime.show()
                    layoutMonthly.show()
                    tvDiscount.show()
                }
            }
        }
    }

    /**
     * Each return to the foreground locks portrait and reissues the ad calls from initViews.
     */
    override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        MobiluckAd.getInstance().disableAppResumeWithActivity(SubscribeActivity::class.java)
        MobiluckAd.getInstance().disableAdResumeByClickAction()
    }
    /**
     * Refreshes both price labels, rebuilds the struck-through label from the lifetime price, then
     * paints the card borders and dots for selectedType. It runs once at start and again on each
     * option click.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelectType() {
        // Prices are read again from AppPurchase on every call rather than kept in a field here.
        viewBinding.tvLifeTimePrice.text = AppPurchase.getInstance().getPrice(getString(R.string.premium_lifetime_iap))
        viewBinding.tvMonthlyPrice.text = AppPurchase.getInstance().getPriceSub(getString(R.string.premium_month_sub))
        try {
            viewBinding.apply {
                // Currency symbol: taken from whichever end of the price is not a digit
                var s = ""
                // Examples: "$9.99" starts with a non-digit, so s = "$". "9,99€" starts with a
                // digit but does not end with one, so s = "€". "9.99" gives s = "". An empty price
                // makes first() throw, the catch below absorbs it, and textDiscount keeps its
                // earlier text.
                if (('0'..'9').first <= AppPurchase.getInstance().getPrice(getString(R.string.premium_lifetime_iap)).first() && AppPurchase.getInstance().getPrice(
                        getString(R.string.premium_lifetime_iap)
                    ).first() <= ('0'..'9').last
                ) {
                    if (('0'..'9').first <= AppPurchase.getInstance().getPrice(
                            getString(R.string.premium_lifetime_iap)
                        ).last() && AppPurchase.getInstance().getPrice(
                            getString(R.string.premium_lifetime_iap)
                        ).last() <= ('0'..'9').last
                    ) {
                        s = ""
                    } else {
                        s = AppPurchase.getInstance().getPrice(getString(R.string.premium_lifetime_iap)).last().toString()
                    }
                } else {
                    s = AppPurchase.getInstance().getPrice(getString(R.string.premium_lifetime_iap)).first().toString()
                }
                textDiscount.paintFlags = textDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // The symbol goes in front when the price starts with it and behind when it ends
                // with it. The number is the lifetime value from getPriceWithoutCurrency divided
                // by 1000000, then divided by 0.4 and cut to a whole number by toBigInteger. A
                // value of 10 after the first division gives 10 / 0.4 = 25, so the label becomes
                // "$" + formatArrTex("25") for a "$"-prefixed price.
                textDiscount.text = (if (('0'..'9').first <= AppPurchase.getInstance().getPrice(
                        getString(R.string.premium_lifetime_iap)
                    ).first() && AppPurchase.getInstance().getPrice(
                        getString(R.string.premium_lifetime_iap)
                    ).first() <= ('0'..'9').last
                ) {
                    ""
                } else {
                    s
                }) + formatArrTex((AppPurchase.getInstance().getPriceWithoutCurrency(getString(R.string.premium_lifetime_iap), 1) / 1000000).toString().toBigDecimal()
                    .divide(0.4.toString().toBigDecimal(),RoundingMode.HALF_EVEN).toBigInteger().toString().toBigDecimal().toPlainString()) + if (('0'..'9').first <= AppPurchase.getInstance().getPrice(
                        getString(R.string.premium_lifetime_iap)
                    ).last() && AppPurchase.getInstance().getPrice(
                        getString(R.string.premium_lifetime_iap)
                    ).last() <= ('0'..'9').last
                ) {
                    ""
                } else {
                    s
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Exactly one card gets the orange stroke and the "on" dot. Any value other than 0 or 1
        // selects yearly.
        when (selectedType) {
            0 -> {
                viewBinding.layoutLifetime.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_orange_stroke_round_16)
                viewBinding.layoutMonthly.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_dark_light_rounded_16)
                viewBinding.layoutYearly.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_dark_light_rounded_16)

                viewBinding.imageLifetime.setImageResource(R.drawable.icon_dot_on)
                viewBinding.imageMonthly.setImageResource(R.drawable.icon_dot_off)
                viewBinding.imageYearly.setImageResource(R.drawable.icon_dot_off)
            }
            1 -> {
                viewBinding.layoutMonthly.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_orange_stroke_round_16)
                viewBinding.layoutLifetime.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_dark_light_rounded_16)
                viewBinding.layoutYearly.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_dark_light_rounded_16)

                viewBinding.imageMonthly.setImageResource(R.drawable.icon_dot_on)
                viewBinding.imageLifetime.setImageResource(R.drawable.icon_dot_off)
                viewBinding.imageYearly.setImageResource(R.drawable.icon_dot_off)
            }
            else -> {
                viewBinding.layoutMonthly.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_dark_light_rounded_16)
                viewBinding.layoutLifetime.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_dark_light_rounded_16)
                viewBinding.layoutYearly.background =
                    ContextCompat.getDrawable(this, R.drawable.ripple_orange_stroke_round_16)

                viewBinding.imageMonthly.setImageResource(R.drawable.icon_dot_off)
                viewBinding.imageLifetime.setImageResource(R.drawable.icon_dot_off)
                viewBinding.imageYearly.setImageResource(R.drawable.icon_dot_on)
            }
        }

    }

    /**
     * This overload with a Bundle does nothing. All setup happens in the no-argument
     * onActivityReady.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {}
}
