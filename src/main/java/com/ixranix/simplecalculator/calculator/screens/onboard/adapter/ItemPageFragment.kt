/*
 * Builds one page of a three-page onboarding pager, where position 0, 1 or 2 picks the artwork,
 * texts, indicator and buttons. onViewCreated runs initView, setupEvent, observeData and then
 * initData, so the page is already drawn and its listeners are attached before onCreated reports
 * the position to the host. The page never switches pages itself: swipes and buttons only pass a
 * target index to itemSelectListener, and the host moves the pager. A native ad view is handed in
 * from outside through showNativeAds and is shown only if the premium, network and remote-config
 * checks pass. Tapping that ad starts an endless bounce on tvRight, which onDestroyView cancels.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ads.control.ads.wrapper.ApInterstitialAd
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.ItemPageOnboardBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.OnSwipeTouchListener
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show

import kotlinx.coroutines.launch
import kotlin.math.pow

/**
 * The page index and both callbacks live only in these constructor properties; the arguments
 * Bundle set by newInstance is empty and carries none of them.
 */
open class ItemPageFragment(
    var position: Int = 0,
    var selected: Boolean = false,
    var itemSelectListener: ((Int) -> Unit)? = null,
    var onCreated: ((Int) -> Unit)? = null
) :
    BaseFragment<ItemPageOnboardBinding>() {
    var interstitialAd: ApInterstitialAd? = null
    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): ItemPageOnboardBinding {
        return ItemPageOnboardBinding.inflate(layoutInflater, container, false)
    }
    companion object {
        fun newInstance(
            position: Int,
            selected: Boolean,
            itemSelectListener: ((Int) -> Unit)?,
            onCreated: ((Int) -> Unit)? = null
        ) =
            ItemPageFragment(position, selected, itemSelectListener, onCreated).apply {
                // The Bundle is left empty; nothing the page needs is read from arguments.
                arguments = Bundle()
            }
    }

    /**
     * Set false by showNativeAds whenever it hides the ad slot or inserts a view; with a null view
     * on the show path it stays as it was.
     */
    var isLoadingBanner = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupEvent()
        observeData()
        initData()
    }

    var isReload = false
    /**
     * Each of the three coroutines reruns its observeOnboard function every time the fragment
     * reaches RESUMED. repeatOnLifecycle cancels the block when the fragment drops below that
     * state, so collection pauses while the page is not resumed.
     */
    private fun observeData() {
        try {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    observeOnboard1()
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    observeOnboard2()
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    observeOnboard3()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Per-page remote flags are checked first, then the global off flag, then internet, premium
     * status and consent. For example, at position 1 with the second page's flag off, the result
     * is false whatever the network state. A position outside 0..2 skips the per-page checks.
     */
    private fun isShowNativeAds(): Boolean {
        if (position == 0 && !SPUtils.isRemoteConfigNativeOb1(requireContext())) return false
        if (position == 1 && !SPUtils.isRemoteConfigNativeOb2(requireContext())) return false
        if (position == 2 && !SPUtils.isRemoteConfigNativeOb3(requireContext())) return false
        if (SPUtils.isRemoteConfigAdOnboardNativeOff(requireContext())) return false
        return requireContext().isInternetAvailable() && !BillingData.isPremium_2 && isCanRequestAdsByUMP()
    }


    private fun setupEvent() {
        // Stores this page's ad-click handler on the app-wide storageCommon, one slot per
        // position. A later page with the same position replaces the handler, and a position
        // outside 0..2 registers nothing.
        when (position) {
            0 -> {
                DemoApplication.getInstance().storageCommon.apply {
                    nativeOnboard1ClickAds = {
                        onCallbackWhenClickAds()
                    }
                }
            }

            1 -> {
                DemoApplication.getInstance().storageCommon.apply {
                    nativeOnboard2ClickAds = {
                        onCallbackWhenClickAds()
                    }
                }
            }

            2 -> {
                DemoApplication.getInstance().storageCommon.apply {
                    nativeOnboard3ClickAds = {
                        onCallbackWhenClickAds()
                    }
                }
            }
        }
        val onSwipeTouchListener: OnSwipeTouchListener =
            object : OnSwipeTouchListener(requireContext()) {
                override fun onSwipeLeft() {
                    onHandleSwipeLeft()
                }

                override fun onSwipeRight() {
                    onHandleSwipeRight()
                }

            }
        // Swipes are detected on the whole content container, not only on the buttons.
        viewBinding.lnContainer.setOnTouchListener(onSwipeTouchListener)
        viewBinding.buttonLeft.setOnClickListener {
            buttonLeftClick()
        }
        viewBinding.tvButton.setOnClickListener {
            onNextButtonClick()
        }
        viewBinding.tvRight.setOnClickListener {
            onNextButtonClick()
        }

    }

    /**
     * The back button behaves exactly like a right swipe, so it goes to the previous page.
     */
    fun buttonLeftClick() {
        onHandleSwipeRight()
    }

    /**
     * A right swipe means going back. Page 0 has nothing before it, so the request is dropped.
     */
    fun onHandleSwipeRight() {
        if (position == 0) return
        var p = position - 1
        itemSelectListener?.invoke(p)
    }

    /**
     * A left swipe means going forward. It stops at page 2, unlike the Next button, which can go
     * past the last page.
     */
    fun onHandleSwipeLeft() {
        if (position == 2) return
        var p = position + 1
        itemSelectListener?.invoke(p)
    }

    /**
     * On the last page this passes position + 1 (3), an index past the pages, which the host
     * receives as the request to leave onboarding. Otherwise it logs the analytics event named
     * after the target page and asks for that page; for example, position 0 gives nextPos 1 and
     * logs the second page's event.
     */
    fun onNextButtonClick() {
        if (position == 2) {
            itemSelectListener?.invoke(position + 1)
            return
        }
        val nextPos = position + 1
        if (nextPos == 1) {
            FirebaseAnalytic.getInstance()
                .logEvent("onboarding_2_next_click", null)
        }
        if (nextPos == 2) {
            FirebaseAnalytic.getInstance()
                .logEvent("onboarding_3_next_click", null)
        }
        itemSelectListener?.invoke(nextPos)
    }

    /**
     * Called last in onViewCreated, so the host is told about this page only after its views and
     * listeners exist.
     */
    private fun initData() {
        onCreated?.invoke(position)
    }

    private fun initView() {
        // Xiaomi and OPPO devices get the guideline moved down to 60%
        if (Build.MANUFACTURER.equals(
                "Xiaomi",
                ignoreCase = true
            ) || isOppoDevice()
        ) {
            // Reassigning the edited params to the guideline makes the layout apply the new
            // percent; changing guidePercent alone would not re-lay it out.
            val p: ConstraintLayout.LayoutParams =
                viewBinding.guideline.layoutParams as ConstraintLayout.LayoutParams
            p.guidePercent = 0.6f
            viewBinding.guideline.layoutParams = p
        }
        // Draws this page's own content once, using the page index as the selected value.
        onHandleChange(position)
    }

    /**
     * Each branch sets the artwork, texts and button look for one page and redraws the three-dot
     * indicator. The active dot and its card become 20×8 dp with the primary text color, and the
     * others are 8×8 dp in a fixed color. Any other value changes nothing.
     */
    fun onHandleChange(selected: Int) {
        if (selected == 0) {
            Glide.with(requireContext()).load(R.drawable.background_1).into(viewBinding.imgBackground)
            Glide.with(requireContext()).load(R.drawable.ob1).into(viewBinding.imgOnboard)
            // Only page 0 sets the image scale type here; the other pages keep whatever the layout
            // or earlier calls gave them.
            viewBinding.imgOnboard.scaleType = ImageView.ScaleType.FIT_CENTER
            viewBinding.tvTitle.text = getString(R.string.your_all_in_one)
            viewBinding.tvDescription.text = getString(R.string.onboard1)

            viewBinding.tvRight.text = getString(R.string.next)
            viewBinding.tvRight.setTextAppearance(R.style.ButtonNextOnboard)
            // The color is set after setTextAppearance because a text appearance can carry its own
            // color and would otherwise win.
            viewBinding.tvRight.setTextColor(requireContext().getColorFromAttr(R.attr.main_color))
            viewBinding.tvRight.setBackground(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_btn_next_onboard
            ))
            viewBinding.buttonLeft.hide()
            // The dot view and the card around it are resized together so that they keep the same
            // size.
            val view1Params = viewBinding.view1.layoutParams
            view1Params.width = dip2pix(20)
            view1Params.height = dip2pix(8)
            viewBinding.view1.layoutParams = view1Params
            val card1Params = viewBinding.card1.layoutParams
            card1Params.width = dip2pix(20)
            card1Params.height = dip2pix(8)
            viewBinding.card1.layoutParams = card1Params

            val view2Params = viewBinding.view2.layoutParams
            view2Params.width = dip2pix(8)
            view2Params.height = dip2pix(8)
            viewBinding.view2.layoutParams = view2Params
            val card2Params = viewBinding.card2.layoutParams
            card2Params.width = dip2pix(8)
            card2Params.height = dip2pix(8)
            viewBinding.card2.layoutParams = card2Params

            val view3Params = viewBinding.view3.layoutParams
            view3Params.width = dip2pix(8)
            view3Params.height = dip2pix(8)
            viewBinding.view3.layoutParams = view3Params
            val card3Params = viewBinding.card3.layoutParams
            card3Params.width = dip2pix(8)
            card3Params.height = dip2pix(8)
            viewBinding.card3.layoutParams = card3Params
            viewBinding.view1.setBackgroundColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
            viewBinding.view2.setBackgroundColor(Color.parseColor("#8b8b8e"))
            viewBinding.view3.setBackgroundColor(Color.parseColor("#8b8b8e"))
        }

        if (selected == 1) {
            Glide.with(requireContext()).load(R.drawable.background_1).into(viewBinding.imgBackground)
            Glide.with(requireContext()).load(R.drawable.ob2).into(viewBinding.imgOnboard)
            viewBinding.tvTitle.text = getString(R.string.unleash_the_power)
            viewBinding.tvDescription.text = getString(R.string.onboard2)
            viewBinding.tvRight.text = getString(R.string.next)
            viewBinding.tvRight.setTextAppearance(R.style.ButtonNextOnboard)
            viewBinding.tvRight.setTextColor(requireContext().getColorFromAttr(R.attr.main_color))
            viewBinding.tvRight.setBackground(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_btn_next_onboard
            ))
            viewBinding.buttonLeft.show()
            val view1Params = viewBinding.view1.layoutParams
            view1Params.width = dip2pix(8)
            view1Params.height = dip2pix(8)
            viewBinding.view1.layoutParams = view1Params
            val card1Params = viewBinding.card1.layoutParams
            card1Params.width = dip2pix(8)
            card1Params.height = dip2pix(8)
            viewBinding.card1.layoutParams = card1Params

            val view2Params = viewBinding.view2.layoutParams
            view2Params.width = dip2pix(20)
            view2Params.height = dip2pix(8)
            viewBinding.view2.layoutParams = view2Params
            val card2Params = viewBinding.card2.layoutParams
            card2Params.width = dip2pix(20)
            card2Params.height = dip2pix(8)
            viewBinding.card2.layoutParams = card2Params

            val view3Params = viewBinding.view3.layoutParams
            view3Params.width = dip2pix(8)
            view3Params.height = dip2pix(8)
            viewBinding.view3.layoutParams = view3Params
            val card3Params = viewBinding.card3.layoutParams
            card3Params.width = dip2pix(8)
            card3Params.height = dip2pix(8)
            viewBinding.card3.layoutParams = card3Params
            viewBinding.view1.setBackgroundColor(Color.parseColor("#8b8b8e"))
            viewBinding.view2.setBackgroundColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
            viewBinding.view3.setBackgroundColor(Color.parseColor("#8b8b8e"))
        }

        if (selected == 2) {
            Glide.with(requireContext()).load(R.drawable.background_1).into(viewBinding.imgBackground)
            Glide.with(requireContext()).load(R.drawable.ob3).into(viewBinding.imgOnboard)
            viewBinding.tvTitle.text = getString(R.string.history_of_calculations)
            viewBinding.tvDescription.text = getString(R.string.we_save_all_your_calculation_histoty)

            // The last page swaps the Next look for the start label with ButtonOnboard styling,
            // the same look that doBounceAnimation applies.
            viewBinding.tvRight.text = getString(R.string.start)
            viewBinding.tvRight.setTextAppearance(R.style.ButtonOnboard)
            viewBinding.tvRight.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
            viewBinding.tvRight.setBackground(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_btn_onboard
            ))
            viewBinding.buttonLeft.show()
            val view1Params = viewBinding.view1.layoutParams
            view1Params.width = dip2pix(8)
            view1Params.height = dip2pix(8)
            viewBinding.view1.layoutParams = view1Params
            val card1Params = viewBinding.card1.layoutParams
            card1Params.width = dip2pix(8)
            card1Params.height = dip2pix(8)
            viewBinding.card1.layoutParams = card1Params

            val view2Params = viewBinding.view2.layoutParams
            view2Params.width = dip2pix(8)
            view2Params.height = dip2pix(8)
            viewBinding.view2.layoutParams = view2Params
            val card2Params = viewBinding.card2.layoutParams
            card2Params.width = dip2pix(8)
            card2Params.height = dip2pix(8)
            viewBinding.card2.layoutParams = card2Params

            val view3Params = viewBinding.view3.layoutParams
            view3Params.width = dip2pix(20)
            view3Params.height = dip2pix(8)
            viewBinding.view3.layoutParams = view3Params
            val card3Params = viewBinding.card3.layoutParams
            card3Params.width = dip2pix(20)
            card3Params.height = dip2pix(8)
            viewBinding.card3.layoutParams = card3Params

            viewBinding.view1.setBackgroundColor(Color.parseColor("#8b8b8e"))
            viewBinding.view2.setBackgroundColor(Color.parseColor("#8b8b8e"))
            viewBinding.view3.setBackgroundColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
        }
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result. At density 2.625, 8
     * dp gives 21 px and 20 dp gives 52.5, which becomes 52 px.
     */
    fun dip2pix(dip: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip.toFloat(),
            resources.displayMetrics
        ).toInt()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Keeps the running bounce so that a new one can cancel the old one and onDestroyView can stop
     * it.
     */
    private var bounceAnimator: ObjectAnimator? = null

    override fun onDestroyView() {
        // The animator repeats forever and targets tvRight, so it is cancelled before the view is
        // torn down.
        bounceAnimator?.cancel()
        bounceAnimator = null
        super.onDestroyView()
    }


    /**
     * Either the brand or the manufacturer string matching, ignoring case, counts as a match.
     */
    fun isOppoDevice(): Boolean {
        return Build.BRAND.equals("OPPO", ignoreCase = true) || Build.MANUFACTURER.equals(
            "OPPO",
            ignoreCase = true
        )
    }

    /**
     * Moves tvRight from 5 to -5 to 5 px over 800 ms, then plays that in reverse, without end. Any
     * earlier bounce is cancelled first, so repeated ad taps never stack animators. The button is
     * also switched to the ButtonOnboard look.
     */
    private fun doBounceAnimation() {
        val interpolator =
            Interpolator { t ->
            return@Interpolator getPowOut(t, 2f)
        }
        bounceAnimator?.cancel()
        val translationY =
            ObjectAnimator.ofFloat(viewBinding.tvRight, "translationY", 5f, -5f, 5f)
        translationY.interpolator = interpolator
        translationY.duration = 800L
        translationY.repeatCount = ObjectAnimator.INFINITE
        translationY.repeatMode = ObjectAnimator.REVERSE
        translationY.start()
        bounceAnimator = translationY
        viewBinding.tvRight.setTextAppearance(R.style.ButtonOnboard)
        viewBinding.tvRight.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
        viewBinding.tvRight.setBackground(ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_btn_onboard
        ))

    }

    /**
     * Ease-out curve 1 - (1 - t)^pow. With pow 2, t = 0.5 gives 0.75, so the motion is fast at
     * first and slows near the end of each segment.
     */
    private fun getPowOut(elapsedTimeRate: Float, pow: Float): Float {
        return (1.0f - (1.0f - elapsedTimeRate).pow(pow))
    }

    /**
     * This is the handler that setupEvent stores on storageCommon for this page's position.
     */
    private fun onCallbackWhenClickAds() {
        doBounceAnimation()
    }

    /**
     * Hides the slot when the user is premium, there is no network according to NetworkState, or
     * isShowNativeAds refuses. A null view on the show path leaves the slot unchanged.
     */
    fun showNativeAds(nativeView: View?) {
        if (BillingData.isPremium_2 || !NetworkState.isHasInternet.value || !isShowNativeAds()) {
            viewBinding.layoutNativeAds.gone()
            isReload = false
            return
        }
        if (SPUtils.isRemoteConfigAdOnboardNativeOff(requireContext())) {
            viewBinding.layoutNativeAds.gone()
            isReload = false
            return
        }
        if (nativeView != null) {
            viewBinding.layoutNativeAds.show()
            // Clearing the slot first keeps at most one ad inside it. It also detaches nativeView
            // if it is already a child, since addView throws for a view that still has a parent.
            viewBinding.layoutNativeAds.removeAllViews()
            viewBinding.layoutNativeAds.addView(nativeView)
            isReload = false
        }
    }
}
