/*
 * Shows the outcome of a quick-sum scan held in the activity-scoped HomeViewModel. The fragment
 * swaps a progress layout for the scanned image and total once the response succeeds, and pops
 * back with an alert on error. onViewCreated runs initView, initData, setupEvent and observeData
 * in that order, so the rating state is reset before click handlers and collectors read it. A
 * five-face rating row stores the chosen index in the shared view model; confirming the top face
 * starts the in-app review flow. Combined premium and network state decides whether the banner and
 * native ad areas are hidden.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.ResponseStatus
import com.ixranix.simplecalculator.calculator.databinding.FragmentResultScanBinding
import com.ixranix.simplecalculator.calculator.screens.general.modal.AlertDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ResultScanFragment : BaseFragment<FragmentResultScanBinding>() {
    /**
     * Scoped to the activity, so ratingIndex, selectQuickSumEntity and the image response are
     * shared with the other screens this fragment navigates to and from.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentResultScanBinding {
        // bannerId is set here, before the binding is inflated, because loadBannerAds reads it
        // once an INPROGRESS status arrives.
        bannerId = getString(R.string.banner_sum)
        return FragmentResultScanBinding.inflate(layoutInflater, container, false)
    }

    override fun loadBannerAds() {
        // The second argument comes from isBannerSumRemoteConfig, which returns a fixed false.
        loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
    }


    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Portrait is requested on pause as well as on resume, so leaving this screen also leaves
        // the activity in portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvent()
        observeData()
    }

    /**
     * isAllowNativeResult returns a fixed false, so the else branch runs and layoutAds is hidden;
     * the catch also hides it if the check or the show calls throw.
     */
    private fun loadNativeAds() {
        try {
            if (isAllowNativeResult()) {
                viewBinding.layoutAds.show()
                viewBinding.layoutAdLoading.show()
            } else {
                viewBinding.layoutAds.gone()
            }
        } catch (e: Exception) {
            viewBinding.layoutAds.gone()
        }
    }

    private fun isBannerSumRemoteConfig() : Boolean{
        return false
    }


    private fun setupEvent() {
        viewBinding.header.buttonLeft.setOnClickListener {
            FirebaseAnalytic.getInstance().logEvent("result_sum_back", null)
            // The pop is passed in as a callback instead of being run directly, so navigation
            // happens only when onBackIfHaveReview invokes it.
            onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        viewBinding.header.btnHome.setOnClickListener {
            // initView hides btnHome, so this listener fires only if something later shows the
            // button again.
            findNavController().navigate(R.id.result_scan)
        }
        viewBinding.header.buttonOption.setOnClickListener {
            findNavController().navigate(R.id.toScanHistory)
        }
        viewBinding.header.btnCamera.setOnClickListener {
            FirebaseAnalytic.getInstance().logEvent("result_sum_home", null)
            // The shared response is cleared to NONE before popping back, so a result screen
            // opened later does not replay this finished result; passing false for inclusive keeps
            // GeneralFragment itself on the stack.
            homeViewModel.resetToNoneStatus()
            findNavController().popBackStack(R.id.GeneralFragment, false, false)
        }


        // List order fixes the index: rlRating1 gives 0 and rlRating5 gives 4.
        // handleWhenChangeRating and the btnAllow handler both depend on this mapping.
        listOf(
            viewBinding.rlRating1,
            viewBinding.rlRating2,
            viewBinding.rlRating3,
            viewBinding.rlRating4,
            viewBinding.rlRating5,
        ).forEachIndexed { index, view ->
            view.setOnClickListener {
                homeViewModel.ratingIndex = index
                handleWhenChangeRating()
            }
        }
        viewBinding.btnAllow.setOnClickListener {
            // Only index 4, the fifth face, starts the review request; lower ratings just show the
            // thank-you state below.
            if (homeViewModel.ratingIndex == 4) {
                context?.let { it1 ->
                    ReviewManagerFactory.create(
                        it1
                    )
                }?.let { manager ->
                    val request = manager.requestReviewFlow()
                    // The listener runs asynchronously once the request finishes. If the fragment
                    // has no activity at that point, flow stays null and the rated flag is not
                    // saved.
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            var flow: Task<Void>? = null
                            activity?.let { activity ->
                                flow = manager.launchReviewFlow(activity, reviewInfo)
                            }
                            flow?.addOnCompleteListener { task ->
                                // The API does not tell whether the user reviewed, so mark as rated regardless.
                                SPUtils.setIsRated(requireContext(), true)
                            }
                        } else {
                            // Fall back to the store page when the review flow can't be requested.
                            val position =
                                (Intent(Intent.ACTION_VIEW)).apply {
                                    data = Uri.parse(
                                        "https://play.google.com/store/apps/details?id=" + context?.packageName
                                    )
                                }

                            startActivity(position)
                        }
                    }
                }
            }

            // Runs at once, without waiting for the review task. Any chosen index from 0 to 4
            // swaps the rating row for the thank-you image, while -1, meaning nothing has been
            // picked since initData, shows a toast instead.
            if (homeViewModel.ratingIndex > -1) {
                viewBinding.lnRating.gone()
                viewBinding.imgThankyou.show()
            } else {
                Toast.makeText(context, getString(R.string.please_select_rating), Toast.LENGTH_SHORT).show()
            }
        }

        viewBinding.lnShare.setOnClickListener {
            try {
                // Builds the entity that the share screen reads from the shared view model. When
                // the response has no file, path becomes the text "null", because toString is
                // applied to a null absolutePath.
                homeViewModel.selectQuickSumEntity =
                    QuickSumEntity().apply {
                        this.path = homeViewModel.getImageResponse().value.file?.absolutePath.toString()
                        this.result = homeViewModel.getImageResponse().value.response?.result
                    }
                // Any exception from reading the response or navigating is caught, so the tap
                // simply does nothing.
                findNavController().navigate(R.id.toShareScan)
            }
            catch (ex: Exception){
            }

        }

        viewBinding.lnShareApp.setOnClickListener {
            try {
                    findNavController().navigate(R.id.toShareAppDialog)
            }
            catch (ex: Exception){
            }

        }


    }

    /**
     * Runs for each new view: it resets isRating, loads listRating before handleWhenChangeRating
     * indexes into it, and sets ratingIndex to -1 so a new screen shows the neutral prompt rather
     * than an earlier choice.
     */
    private fun initData() {
        viewBinding?.run {
            homeViewModel.isRating = false
            homeViewModel.listRating = homeViewModel.getListRating(requireContext())
            homeViewModel.ratingIndex = -1
            handleWhenChangeRating()
        }
    }

    private fun handleWhenChangeRating() {
        viewBinding?.run {
            // The bounds check guards the list lookup: -1 or any index past the end of listRating
            // falls to the else branch and shows the default strings.
            if (homeViewModel.ratingIndex > -1 && homeViewModel.ratingIndex < homeViewModel.listRating.size) {
                ratingTitle.text = homeViewModel.listRating[homeViewModel.ratingIndex].title
                ratingDescription.text = homeViewModel.listRating[homeViewModel.ratingIndex].description
                // All five faces are reset to plain first, then at most one is replaced; for
                // example, index 2 leaves faces 1, 2, 4 and 5 plain and puts ic_selected_rate3 on
                // the third.
                imRating1.setImageResource(R.drawable.ic_rate_1)
                imRating2.setImageResource(R.drawable.ic_rate_2)
                imRating3.setImageResource(R.drawable.ic_rate_3)
                imRating4.setImageResource(R.drawable.ic_rate_4)
                imRating5.setImageResource(R.drawable.ic_rate_5)
                if (homeViewModel.ratingIndex == 0) {
                    imRating1.setImageResource(R.drawable.ic_selected_rate1)
                }
                if (homeViewModel.ratingIndex == 1) {
                    imRating2.setImageResource(R.drawable.ic_selected_rate2)
                }
                if (homeViewModel.ratingIndex == 2) {
                    imRating3.setImageResource(R.drawable.ic_selected_rate3)
                }
                if (homeViewModel.ratingIndex == 3) {
                    imRating4.setImageResource(R.drawable.ic_selected_rate4)
                }
                if (homeViewModel.ratingIndex == 4) {
                    imRating5.setImageResource(R.drawable.ic_selected_rate5)
                }
            } else {
                ratingTitle.text =getString(R.string.how_do_you_feel_about_this_answer)
                ratingDescription.text = getString(R.string.we_will_try_to_improve)
                imRating1.setImageResource(R.drawable.ic_rate_1)
                imRating2.setImageResource(R.drawable.ic_rate_2)
                imRating3.setImageResource(R.drawable.ic_rate_3)
                imRating4.setImageResource(R.drawable.ic_rate_4)
                imRating5.setImageResource(R.drawable.ic_rate_5)
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            title.text = getString(R.string.total_amount)

            header.textTitle.text = getString(R.string.quick_sum)
            header.btnCamera.show()
            header.btnHome.gone()
            // The rating row stays hidden once SPUtils reports a saved rating, which the review
            // flow's completion listener records.
            lnRating.visibility = if(SPUtils.getIsRate(requireContext())) View.GONE else View.VISIBLE
        }
    }

    /**
     * The isCoroutineRunning flag stops a second call from starting another collector while one is
     * active. combine emits whenever either source emits, once both have produced a value.
     */
    override fun observeListenerData() {
        try {
            lifecycleScope.launch {
                if (!isCoroutineRunning) {
                    isCoroutineRunning = true
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        combine(
                            NetworkState.isHasInternet,
                            BillingData.isPremium.asFlow()
                        ) { hasInternet, isPremium ->
                            listOf(hasInternet, isPremium)
                        }.collect {
                            Log.e("observeListenerData", "call")
                            // The values come back as a List of Any, so the casts follow the
                            // listOf order in combine: index 0 is network state and index 1 is
                            // premium state.
                            val hasInternet = it[0] as Boolean
                            val isPremium = it[1] as Boolean
                            if (isPremium) {
                                btnSub?.gone()
                                hideBanner()
                            } else {
                                initViewBinding()
                                // For non-premium users with no pending response (status NONE),
                                // the banner is hidden and loadNativeAds decides the native area.
                                if(homeViewModel.getImageResponse().value.status == ResponseStatus.NONE){
                                    hideBanner()
                                    loadNativeAds()
                                }
                                btnSub?.gone()
                            }

                        }


                        // This block is reached only after collect returns. It then clears
                        // isCoroutineRunning five seconds later on the current thread's looper, so
                        // a later call can start collecting again.
                        try {
                            val handler = Handler()
                            handler.postDelayed({ isCoroutineRunning = false }, 5000)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * History is collected only while STARTED, while imageResponse is collected while the view
     * exists, so a result screen left on the back stack does not take (and reset) a later result.
     */
    private fun observeData() = viewBinding.run {
        homeViewModel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        getQuickSumHistory().collect {
                            viewBinding.header.buttonOption.visibility =
                                if (it.isEmpty()) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // Each emitted status is handled in turn. INPROGRESS shows lnProgress, hides
                // scrollView and loads the banner. SUCCESS and ERROR both reset the shared status
                // to NONE, so a repeated collection does not handle the same result twice.
                getImageResponse().collect {
                    lnProgress.visibility =
                        if (it.status == ResponseStatus.INPROGRESS) View.VISIBLE else View.GONE
                    scrollView.visibility =
                        if (it.status == ResponseStatus.INPROGRESS) View.GONE else View.VISIBLE
                    if (it.status == ResponseStatus.INPROGRESS) {
                        FirebaseAnalytic.getInstance().logEvent("loading_view", null)
                        loadBannerAds()
                    }
                    if (it.status == ResponseStatus.SUCCESS) {
                        FirebaseAnalytic.getInstance().logEvent("result_sum_view", null)
                        if(it.status !=ResponseStatus.NONE) {
                            // After the reset, the lambda still uses it, the SUCCESS value already
                            // received, to fill the image and text below.
                            homeViewModel.resetToNoneStatus()
                        }

                        it.file?.let { file ->
                            file.path?.let { filePath ->
                                setImageFromFile(viewBinding.image, filePath)
                            }
                        }
                        // When the response or its result is null, toString puts the text "null"
                        // into the field.
                        viewBinding.result.setText(it.response?.result.toString())
                        viewBinding.frAds.gone()
                        loadNativeAds()
                    }
                    if (it.status == ResponseStatus.ERROR) {
                        if(it.status !=ResponseStatus.NONE) {
                            homeViewModel.resetToNoneStatus()
                        }
                        // The fragment pops first, and the alert is shown on the activity's
                        // fragment manager, so the dialog belongs to the activity rather than to
                        // this fragment.
                        findNavController().popBackStack()
                        setupAlertPopup(getString(R.string.opppp), getString(R.string.invalid_input_please_try_again), object : AlertDialogFragment.OnEventListener {
                            override fun onCancel() {
                            }

                            override fun onSubmit() {
                            }
                        })
                    }

                }
            }
        }
    }


    private fun setImageFromFile(imageView: ImageView, imagePath: String) {
        // decodeFile loads the full-size image on the calling thread and returns null when the
        // file cannot be decoded; setImageBitmap with null leaves the view empty.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        imageView.setImageBitmap(bitmap)
    }

    private fun setupAlertPopup(
        title: String,
        message: String,
        onEventListener: AlertDialogFragment.OnEventListener
    ) {
        try {
            val dialog = AlertDialogFragment()
            // One button is shown, and the listener passed from observeData has empty callbacks,
            // so dismissing the alert triggers nothing further.
            dialog.isOneButton = true
            dialog.title = title
            dialog.message = message
            dialog.onEventListener = onEventListener
            // requireActivity throws when the fragment is detached; the catch then swallows it and
            // no dialog appears.
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
        } catch (ex: Exception) {
        }
    }

    /**
     * Invokes callback at once for purchased or premium users, when consent is not given, or when
     * the activity reports no internet. Otherwise it invokes callback after the interstitial load
     * reports success or failure.
     */
    private fun startInterAds(reload : Boolean = false,callback: () -> Unit){


        try {
            if (AppPurchase.getInstance()
                    .isPurchased(context) || BillingData.isPremium_2 || !AdsMobiluckConsentManager.getConsentResult(
                    context
                )
            ) {
                callback.invoke()
                return
            }

            // The offline shortcut applies only when an activity exists and reports no connection;
            // a null activity falls through to the load attempt, which then does nothing.
            if (activity != null && activity?.isInternetAvailable() == false) {
                callback.invoke()
                return
            }
            activity?.apply {
                MobiluckAd.getInstance().loadInterstitialAd(
                    this,
                    getString(R.string.inter_sum),
                    object : MobiluckAdCallback {
                        override fun onInterstitialAdLoaded(interstitialAd: MobiluckInterstitialAd) {
                            super.onInterstitialAdLoaded(interstitialAd)
                            // The loaded-ad handling is moved onto the UI thread before configUMP
                            // or callback runs. When UMP is enabled, callback waits until
                            // configUMP calls back.
                            runOnUiThread {
                                if (isEnableUMP()) {
                                    configUMP {
                                        callback.invoke()
                                    }
                                } else {
                                    callback.invoke()
                                }
                            }
                        }

                        override fun onAdFailedToLoad(error: MobiluckAdError) {
                            super.onAdFailedToLoad(error)
                            callback.invoke()
                        }

                        override fun onAdPaid(adUnitId: String, value: AdValue, responseInfo: ResponseInfo?) {
                            // Each paid event from the ad is forwarded to AdUtils for revenue
                            // reporting with its unit id and response info.
                            AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
                        }
                    })
            }
        }
        catch (ex: Exception){
            ex.printStackTrace()
        }


    }

    /**
     * Returns a fixed false, which keeps the native ad layout hidden in loadNativeAds.
     */
    private fun isAllowNativeResult(): Boolean {
        return false
    }
}
