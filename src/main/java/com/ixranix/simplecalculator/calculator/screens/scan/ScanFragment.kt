/*
 * Runs a camera screen that turns a photo into a crop and hands the cropped image to the view
 * model's quickSum. When camera permission is missing, the preview is swapped for a permission
 * prompt. A capture goes through takePictureSnapshot, then Listener.onPictureTaken, which stores
 * the decoded picture in the view model. It then calls cropView.croppedImageAsync, whose
 * completion listener scales that picture to the camera view's size, cuts the crop rectangle,
 * saves it as a JPEG in the cache and, after the consent and interstitial steps, scans it and
 * navigates to the result. Shared state lives in the activity-scoped HomeViewModel, and the camera
 * is opened and closed by hand in onResume and onPause.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.ResponseStatus
import com.ixranix.simplecalculator.calculator.databinding.FragmentScanBinding
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.PermissionTypeEnum
import com.ixranix.simplecalculator.calculator.screens.general.modal.AlertDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getBitmap
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show
import com.canhub.cropper.CropImageView
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScanFragment : Hilt_ScanFragment<FragmentScanBinding>() {
    /**
     * Scoped to the activity, so the picture, crop, flash flag and permission type held here are
     * the same instance the scan history and result screens get through activityViewModels.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Set once the listener, layout hook and first open have run; since the view binding outlives
     * onResume calls, this keeps those steps from repeating.
     */
    private var isCameraListenerAdded = false


    /**
     * Receives camera events from the camera view; only onPictureTaken does work, starting the
     * decode, then crop, then scan chain.
     */
    internal inner class Listener : CameraListener() {
        override fun onCameraOpened(options: CameraOptions) {
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
        }

        /**
         * Snapshots taken while recording video are ignored. The loading state is shown before
         * decoding and is reset on every failure branch below.
         */
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            if (!viewBinding.cameraView.isTakingVideo) {
                homeViewModel.showLoading()
                try {
                    // Decodes the snapshot scaled down to fit inside 1000 by 1000 while keeping
                    // its aspect ratio, e.g. a 3000x4000 picture becomes 750x1000. The callback
                    // runs later and gets null if decoding fails.
                    result.toBitmap(1000, 1000) { bitmap ->
                        if (bitmap != null) {
                            homeViewModel.pictureBitmap = bitmap
                            // The crop-complete listener set in setupEvent reads pictureBitmap, so
                            // it must be stored before this call starts the asynchronous crop.
                            viewBinding.cropView.croppedImageAsync(Bitmap.CompressFormat.JPEG)
                        } else {
                            homeViewModel.resetToNoneStatus()
                        }
                    }
                } catch (e: UnsupportedOperationException) {
                    homeViewModel.resetToNoneStatus()
                    setupAlertPopup(getString(R.string.opppp),
                        getString(R.string.invalid_input_please_try_again),
                        object : AlertDialogFragment.OnEventListener {
                            override fun onSubmit() {
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
        }

        override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            super.onZoomChanged(newValue, bounds, fingers)
        }
    }

    /**
     * Always false, so loadBannerAds always passes false as the second argument of
     * loadOtherBannerAds.
     */
    private fun isBannerSumRemoteConfig(): Boolean {
        return false
    }


    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentScanBinding {
        // bannerId is set while the binding is inflated so that loadBannerAds already has it when
        // the base class calls it.
        bannerId = getString(R.string.banner_sum)
        return FragmentScanBinding.inflate(layoutInflater, container, false)
    }

    override fun loadBannerAds() {
        loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
    }

    /**
     * Order matters: initView decides preview versus permission prompt before setupEvent wires the
     * buttons and observerData starts collecting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvent()
        observerData()
    }


    private fun initView() {
        viewBinding.header.textTitle.text = getString(R.string.quick_sum)
        checkViewByPermission()
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Called from initView and from every onResume, so the screen follows the permission whenever
     * the user comes back, e.g. from system settings.
     */
    private fun checkViewByPermission() {
        with(viewBinding) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without camera permission the preview, capture and flash buttons are removed and
                // the allow prompt is shown.
                FirebaseAnalytic.getInstance().logEvent("camera_no_permission", null)

                cameraView.gone()
                lnPermission.show()
                btnCapture.hide()
                btnFlash.hide()
            } else {
                FirebaseAnalytic.getInstance().logEvent("camera_scr_view", null)

                cameraView.show()
                lnPermission.gone()
                btnCapture.show()
                btnFlash.show()
                // The listener and the layout hook are added only once, as the binding and its
                // camera view are kept for the fragment's life. This keeps a second Listener from
                // being registered on each pass.
                if (!isCameraListenerAdded) {
                    isCameraListenerAdded = true
                    // This first open covers the case where onResume ran before permission was
                    // granted and so skipped opening.
                    viewBinding.cameraView.open()

                    with(viewBinding.cameraView) {
                        addCameraListener(Listener())
                        // Once laid out, show a snapshot of the camera view in the crop view
                        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                            override fun onGlobalLayout() {
                                // The hook removes itself, so the crop view is filled only after
                                // the first layout pass.
                                viewBinding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // If no snapshot of the camera view is available, the crop view
                                // keeps its current visibility and image.
                                viewBinding.cameraView.getBitmap()?.let {
                                    viewBinding.cropView.show()
                                    viewBinding.cropView.setImageBitmap(it)
                                }
                            }
                        })

                        // With no lifecycle owner, the camera view does not open or close itself,
                        // which is why onResume and onPause call open and close directly.
                        setLifecycleOwner(null)
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Opening is skipped without permission; checkViewByPermission then shows the prompt
        // instead.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewBinding.cameraView.open()
        }
        checkViewByPermission()
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Closes the manually managed camera whenever the fragment pauses, if it could have been
     * opened.
     */
    override fun onPause() {
        super.onPause()
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewBinding.cameraView.close()
        }
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }


    @SuppressLint("QueryPermissionsNeeded")
    private fun setupEvent() {
        with(viewBinding) {
            header.buttonOption.setOnClickListener {
                findNavController().navigate(R.id.toScanHistory)
            }
            header.btnHome.setOnClickListener { findNavController().navigate(R.id.result_scan) }

            // Chooses between the system dialog and the app settings page from the stored camera
            // reject count. Count 0 requests the permission. Count 1 opens settings on the
            // manufacturer matched below and requests elsewhere. Count 2 or more always opens
            // settings, because further requests are not shown by the dialog path here.
            textAllow.setOnClickListener {
                with(requireContext()) {
                    if (SPUtils.getCameraNumberReject(this) < 2) {
                        if (Build.MANUFACTURER.equals(
                                "Xiaomi", true
                            ) && SPUtils.getCameraNumberReject(this) > 0
                        ) {
                            // Called before leaving the app for the settings screen, on both
                            // settings paths.
                            MobiluckAd.getInstance().disableAdResumeByClickAction()

                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + requireContext().packageName)
                            )

                            activity?.startActivity(intent)
                        } else {
                            // 114 is the request code passed with the camera request; the result
                            // is delivered to the activity, not handled in this fragment.
                            ActivityCompat.requestPermissions(
                                requireActivity(), arrayOf(Manifest.permission.CAMERA), 114
                            )
                        }
                    } else {
                        MobiluckAd.getInstance().disableAdResumeByClickAction()

                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + requireContext().packageName)
                        )

                        activity?.startActivity(intent)
                    }
                }

            }
            header.buttonLeft.setOnClickListener { onBackIfHaveReview { findNavController().popBackStack() } }
            // Runs after croppedImageAsync finishes; result.cropRect is the rectangle the user
            // framed in the crop view's image.
            cropView.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
                override fun onCropImageComplete(
                    view: CropImageView,
                    result: CropImageView.CropResult
                ) {
                    // Relies on onPictureTaken having stored pictureBitmap first; a null crop rect
                    // or failed resize makes cropImage return null and leads to the alert branch.
                    val croppedImageBytes = cropImage(homeViewModel.pictureBitmap!!, this@ScanFragment.viewBinding.cameraView, result.cropRect)
                    val croppedBitmap = croppedImageBytes?.let {
                        BitmapFactory.decodeByteArray(croppedImageBytes, 0, croppedImageBytes.size)
                    }
                    if (croppedBitmap != null) {
                        homeViewModel.croppedBitmap = croppedBitmap
                        // Written to the cache directory as a full-quality JPEG; croppedBitmap is
                        // also kept in the view model for the result screen.
                        val imageFile = bitmapToFile(croppedBitmap, requireContext())
                        val context = (context)
                        context?.let { it1 ->
                            configUMP {
                                startInterAds {
                                    // The scan and navigation to the result only run while attached.
                                    if (isAdded) {
                                        homeViewModel.quickSum(imageFile, it1)
                                        findNavController().navigate(R.id.action_scanFragment_to_resultScanFragment)
                                    }
                                }
                            }

                        }

                        // Runs right away, not after the ad chain, so the preview is reset and
                        // reopened while the scan may still be pending.
                        viewBinding.cropView.setImageBitmap(null)
                        viewBinding.cameraView.open()
                    } else {
                        homeViewModel.resetToNoneStatus()
                        setupAlertPopup(getString(R.string.opppp),
                            getString(R.string.invalid_input_please_try_again),
                            object : AlertDialogFragment.OnEventListener {
                                override fun onSubmit() {
                                }

                                override fun onCancel() {

                                }
                            })
                    }
                }
            })

            // Flips the stored flag and drives the torch directly, so the light stays on for the
            // preview while the flag is true.
            btnFlash.setOnClickListener {
                homeViewModel.isFlash = !homeViewModel.isFlash
                viewBinding.cameraView.flash =
                    if (homeViewModel.isFlash) Flash.TORCH else Flash.OFF
            }
            btnCapture.setOnClickListener {
                // Ignores taps while a capture is in progress so only one picture is pending at a
                // time.
                if (cameraView.isTakingPicture) return@setOnClickListener
                // With the flag on, the torch is lit, the snapshot is taken 1000 ms later, then
                // the torch goes off and the flag is cleared. The next capture therefore runs
                // without light unless flash is toggled on again.
                if (homeViewModel.isFlash) {
                    viewBinding.cameraView.flash = Flash.TORCH
                    Handler().postDelayed({
                        cameraView.takePictureSnapshot()
                        if (homeViewModel.isFlash) {
                            cameraView.flash = Flash.OFF
                            homeViewModel.isFlash = !homeViewModel.isFlash
                        }
                    }, 1000)

                } else {
                    cameraView.takePictureSnapshot()
                }
            }
            // Gallery access needs READ_MEDIA_IMAGES from API 33 and READ_EXTERNAL_STORAGE below
            // it; older releases also need WRITE_EXTERNAL_STORAGE before the picker opens.
            btnImage.setOnClickListener {
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                // Set before any dialog or request so later permission handling knows it concerns
                // photos, not the camera.
                homeViewModel.permissionType = PermissionTypeEnum.PHOTO
                if (ContextCompat.checkSelfPermission(
                        requireContext(), permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // After two or more stored photo rejections, the app's own permission dialog
                    // is shown instead of another system request.
                    if (SPUtils.getPhotoNumberReject(requireContext()) >= 2) {
                        activity?.let {
                            val cameraFragment = CameraPermissionDialogFragment()
                            cameraFragment.show(it.supportFragmentManager ?: return@setOnClickListener, "photo")
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(
                                requireActivity(), arrayOf(permission), 113
                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                requireActivity(), arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), 113
                            )
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        FirebaseAnalytic.getInstance()
                            .logEvent("camera_choose_photo_click", null)
                        findNavController().navigate(R.id.chooseImageFragment)
                    } else {
                        // Below API 33 read access alone is not enough; the picker opens only when
                        // write access is also granted.
                        if (ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            FirebaseAnalytic.getInstance()
                                .logEvent("camera_choose_photo_click", null)
                            findNavController().navigate(R.id.chooseImageFragment)
                        } else {
                            homeViewModel.permissionType = PermissionTypeEnum.PHOTO
                            if (SPUtils.getPhotoNumberReject(requireContext()) >= 2) {
                                activity?.let {
                                    val cameraFragment = CameraPermissionDialogFragment()
                                    cameraFragment.show(
                                        it.supportFragmentManager ?: return@setOnClickListener, "photo"
                                    )
                                }
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    ActivityCompat.requestPermissions(
                                        requireActivity(), arrayOf(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ), 113
                                    )
                                } else {
                                    ActivityCompat.requestPermissions(
                                        requireActivity(), arrayOf(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ), 113
                                    )
                                }
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * Reports whether the gallery read permission for the running API level is granted; same
     * version split as the btnImage handler.
     */
    private fun checkPermission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
        else ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED


    /**
     * Shows a single-button alert on the activity's fragment manager so it survives this
     * fragment's view changes; both callbacks passed here do nothing.
     */
    private fun setupAlertPopup(title: String, message: String, onEventListener: AlertDialogFragment.OnEventListener) {
        val alertFragment = AlertDialogFragment()
        alertFragment.isOneButton = true
        alertFragment.title = title
        alertFragment.message = message
        alertFragment.onEventListener = onEventListener
        alertFragment.show(requireActivity().supportFragmentManager, alertFragment.tag)
    }

    /**
     * The file name carries the current time formatted by DateTimeUtils, so each save gets a new
     * name in the cache directory unless two saves format to the same time.
     */
    fun bitmapToFile(bitmap: Bitmap, context: Context): File {
        // Initialize a new file instance to save bitmap object
        val file = File(
            context.cacheDir,
            "image_${DateTimeUtils.getTimeDefaultFromMillisecond(Date().time)}.jpg"
        )

        // Compress the bitmap and save in jpg format
        val stream: OutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.flush()
        stream.close()

        // Return the saved file
        return file
    }


    /**
     * Scales the picture to the camera view's pixel size so the crop rectangle, taken in
     * view-sized coordinates, maps onto it. For example, a 750x1000 picture and a 1080x1620 view
     * give a 1080x1620 bitmap, from which a rect at (100, 200) sized 880x400 is cut. A null rect
     * gives null. A rect reaching outside the scaled bitmap makes createBitmap throw.
     */
    private fun cropImage(
        bitmap: Bitmap,
        containerImage: View,
        containerOverlay: Rect?
    ): ByteArray? {
        val origin = intArrayOf(containerImage.left, containerImage.top)
        val height = containerImage.height
        val width = containerImage.width
        val overlay_height = containerOverlay?.height()
        val overlay_width = containerOverlay?.width()
        val overlay_origin_x = containerOverlay?.left
        val overlay_origin_y = containerOverlay?.top
        val resized_bitmap: Bitmap = getResizedBitmap(bitmap, width, height) ?: return null
        // Each rect field is checked in turn; any missing value returns null from the whole
        // function, not just from the let block.
        val cropped_bitmap: Bitmap = overlay_origin_x?.let {
            overlay_origin_y?.let { it1 ->
                if (overlay_width != null) {
                    if (overlay_height != null) {
                        Bitmap.createBitmap(
                            resized_bitmap,
                            it,
                            it1,
                            overlay_width,
                            overlay_height
                        )
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            }
        } ?: return null
        // The crop is returned as full-quality JPEG bytes, which the caller decodes back into a
        // Bitmap.
        val stream = ByteArrayOutputStream()
        cropped_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray: ByteArray = stream.toByteArray()
        return byteArray
    }

    /**
     * Stretches to the exact target size with independent x and y factors, so the aspect ratio can
     * change. For example, 750x1000 to 1080x1620 uses scales 1.44 and 1.62.
     */
    fun getResizedBitmap(
        bm: Bitmap,
        newWidth: Int,
        newHeight: Int
    ): Bitmap? {
        var bitmap: Bitmap? = bm
        val width = bitmap!!.width
        val height =bitmap.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap: Bitmap = bitmap.let { Bitmap.createBitmap(it, 0, 0, width, height, matrix, false) }
        // The source bitmap is recycled after the copy, so callers cannot draw the bitmap they
        // passed in.
        bitmap.recycle()
        bitmap = null
        return resizedBitmap
    }

    /**
     * Runs callback immediately when the user has purchased, holds the premium flag or has no ad
     * consent, and also when the activity reports no internet. Otherwise it loads an interstitial
     * and runs callback once loading succeeds or fails. With no activity attached, nothing runs.
     */
    private fun startInterAds(reload: Boolean = false, callback: () -> Unit) {
        try {
            if (AppPurchase.getInstance().isPurchased(context) || BillingData.isPremium_2 || !AdsMobiluckConsentManager.getConsentResult(
                    context
                )
            ) {
                callback.invoke()
                return
            }
            if (activity != null && activity?.let { it.isInternetAvailable() } == false) {
                callback.invoke()
                return
            }

            activity?.let {
                val adListener: MobiluckAdCallback = object : MobiluckAdCallback {
                    override fun onInterstitialAdLoaded(ad: MobiluckInterstitialAd) {
                        super.onInterstitialAdLoaded(ad)
                        // The load callback may arrive off the main thread, so the continuation,
                        // which navigates, is posted to the UI thread.
                        it.runOnUiThread {
                            // When the consent flow is enabled, the continuation goes through
                            // configUMP a second time before running.
                            if (isEnableUMP()) {
                                configUMP {
                                    callback.invoke()
                                }
                            } else {
                                callback.invoke()
                            }
                        }
                    }

                    // A failed load still runs the continuation, so the scan is not blocked by
                    // ads.
                    override fun onAdFailedToLoad(error: MobiluckAdError) {
                        super.onAdFailedToLoad(error)
                        callback.invoke()
                    }

                    override fun onAdPaid(
                        valueSourceId: String,
                        adValue: AdValue,
                        mediationAdapterClass: ResponseInfo?
                    ) {
                        // Paid-event values are forwarded unchanged to AdUtils for revenue
                        // reporting.
                        AdUtils.reportAdRevenue(valueSourceId, adValue, mediationAdapterClass)
                    }
                }
                MobiluckAd.getInstance()
                    .loadInterstitialAd(
                        it,
                        getString(R.string.inter_sum),
                        adListener
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Starts two collectors on the view lifecycle. The history collector restarts each time the
     * view reaches STARTED. The image response collector uses launchWhenCreated and its Job is
     * returned.
     */
    private fun observerData(): Job {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    homeViewModel.getQuickSumHistory().collect {
                        // The history button is shown only while at least one quick sum history
                        // entry exists.
                        viewBinding.header.buttonOption.isVisible = it.isNotEmpty()
                    }
                }
            }
        }


        return viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            homeViewModel.getImageResponse().collect {
                // The progress overlay follows the image response: visible only while its status
                // is INPROGRESS, hidden for every other status.
                viewBinding.lnProgress.isVisible = it.status == ResponseStatus.INPROGRESS
            }
        }
    }

    /**
     * Empty; onViewCreated still calls it between initView and setupEvent.
     */
    private fun initData() {

    }
}
