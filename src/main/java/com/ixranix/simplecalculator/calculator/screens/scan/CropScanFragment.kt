/*
 * Shows the image held in the activity-scoped HomeViewModel in a crop view, scaled once the view
 * has been measured, and crops it asynchronously when the tick button is pressed. The cropped
 * bitmap is stored back in the view model and written as a JPEG to the cache directory. Then
 * configUMP and startInterAds must each call back before quickSum receives the file and the app
 * navigates to the scan result. If no image was selected, the fragment pops itself off the back
 * stack, and portrait orientation is requested on creation, resume and pause.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentCropScanBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

@AndroidEntryPoint
class CropScanFragment : Hilt_CropScanFragment<FragmentCropScanBinding>() {
    /**
     * Scoped to the activity, so it carries selectedImageBitmap in from an earlier screen and
     * croppedBitmap out to the result screen.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentCropScanBinding {
        // bannerId is assigned during inflation, and loadBannerAds below passes it on.
        bannerId = getString(R.string.banner_sum)
        return FragmentCropScanBinding.inflate(layoutInflater, container, false)
    }

    override fun loadBannerAds() {
        // isBannerSumRemoteConfig always returns false, so the second argument is always false
        // here.
        loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData only registers a layout listener, so the image is set after setupEvents and
        // observeData have run.
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    private fun observeData() {
        homeViewModel.apply {
        }
    }


    override fun onResume() {
        super.onResume()
        // Portrait is requested again on resume and pause, not only when the views are set up.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() {
        viewBinding.apply {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            header.textTitle.text = getString(R.string.photo_cutting)
            header.buttonOption.show()
            header.buttonOption.setImageResource(R.drawable.ic_tick_new)
            // Tints the tick button shown as the header's option button, which starts the crop.
            header.buttonOption.setColorFilter(Color.parseColor("#079268"))
        }
    }

    private fun initData() {
        viewBinding.apply {
            // Wait for the crop view to be measured before scaling the selected image to it
            cropView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed on its first call so the image is scaled and set
                    // only once, not on every later layout pass.
                    cropView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // With no selected image there is nothing to crop; the fragment leaves, and
                    // return exits onGlobalLayout.
                    val bitmap = homeViewModel.selectedImageBitmap ?: run {
                        findNavController().popBackStack()
                        return
                    }
                    val desiredWidth = cropView.width
                    val desiredHeight = cropView.height
                    // Taller-than-wide images are stretched to exactly the view's size, ignoring
                    // aspect ratio: 1000x2000 in a 1080x1600 view becomes 1080x1600. Otherwise the
                    // width fits and the ratio is kept: 2000x1000 becomes 1080 by 1080*1000/2000 =
                    // 540, with integer division truncating. Square images take the second branch.
                    if (bitmap.width < bitmap.height) {
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            bitmap, desiredWidth, desiredHeight, false
                        )
                        cropView.setImageBitmap(scaledBitmap)
                    } else {
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            bitmap, desiredWidth, desiredWidth * bitmap.height / bitmap.width, false
                        )
                        cropView.setImageBitmap(scaledBitmap)
                    }
                }
            })
        }
    }

    private fun setupEvents() {
        viewBinding.apply {
            // A null result bitmap leaves the screen unchanged, with no save and no navigation.
            cropView.setOnCropImageCompleteListener { _, result ->
                val bitmap = result.bitmap
                if (bitmap != null) {
                    homeViewModel.croppedBitmap = bitmap
                    // The JPEG is written before posting, so the file exists before quickSum runs.
                    val file = bitmapToFile(bitmap, requireContext())
                    // Posting defers the consent and ad steps to the view's UI queue; if the view
                    // is already gone, nothing runs.
                    view?.post {
                        configUMP {
                            startInterAds {
                                // The scan and navigation to the result only run while attached.
                                context?.let {
                                    homeViewModel.quickSum(file, it)
                                    findNavController().navigate(R.id.toScanResult)
                                }
                            }
                        }
                    }
                }
            }
            header.apply {
                buttonLeft.setOnClickListener {
                    FirebaseAnalytic.getInstance().logEvent("photo_cutting_back", null)
                    // The back stack is popped only if onBackIfHaveReview calls this block.
                    onBackIfHaveReview {
                        findNavController().popBackStack()
                    }
                }
                buttonOption.setOnClickListener {
                    FirebaseAnalytic.getInstance().logEvent("photo_cutting_done", null)
                    // Starts the asynchronous crop whose result arrives in the listener set above;
                    // 80 is passed as the crop view's save quality, while bitmapToFile re-encodes
                    // at 100.
                    cropView.croppedImageAsync(saveCompressQuality = 80)
                }
            }
        }
    }

    /**
     * Names the file from the current time formatted by DateTimeUtils and writes the bitmap to it
     * as JPEG at quality 100.
     */
    fun bitmapToFile(bitmap: Bitmap, context: Context): File {
        val filesDir = context.cacheDir
        val imageFile = File(
            filesDir, "image_${DateTimeUtils.getTimeDefaultFromMillisecond(Date().time)}.jpg"
        )

        // use closes the stream even if compressing fails; I/O exceptions propagate to the caller.
        FileOutputStream(imageFile).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
        }

        return imageFile
    }

    fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // Same JPEG encoding as bitmapToFile, but held in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Calls callback at once for premium users, without consent, or offline, and otherwise after
     * the interstitial load succeeds or fails. If the activity is null or an exception is caught,
     * callback never runs, so the scan does not start.
     */
    private fun startInterAds(
        reload: Boolean = false, callback: () -> Unit
    ) {
        try {
            if (BillingData.isPremiumValue || !AdsMobiluckConsentManager.getConsentResult(context)) {
                callback()
                return
            }
            // Returns without calling back when detached.
            val activity = activity ?: return
            if (!activity.isInternetAvailable()) {
                callback()
                return
            }
            MobiluckAd.getInstance().loadInterstitialAd(
                activity,
                this.getString(R.string.inter_sum),
                object : MobiluckAdCallback {
                    override fun onInterstitialAdLoaded(ad: MobiluckInterstitialAd) {
                        super.onInterstitialAdLoaded(ad)
                        // Switches to the UI thread because the callback navigates; with UMP
                        // enabled it goes through configUMP again first.
                        activity.runOnUiThread {
                            if (isEnableUMP()) {
                                configUMP { callback() }
                            } else {
                                callback()
                            }
                        }
                    }

                    override fun onAdFailedToLoad(error: MobiluckAdError) {
                        super.onAdFailedToLoad(error)
                        // A failed load still continues to the scan.
                        callback()
                    }

                    override fun onAdPaid(
                        adUnitId: String, value: AdValue, responseInfo: ResponseInfo?
                    ) {
                        // Paid-ad events only report revenue and do not affect the flow.
                        AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
                    }
                },
            )
        } catch (e: Exception) {
            // Swallowed here, so the caller's flow stops silently.
            e.printStackTrace()
        }
    }

    private fun isBannerSumRemoteConfig(): Boolean {
        // Constant false, used as the banner flag in loadBannerAds.
        return false
    }
}
