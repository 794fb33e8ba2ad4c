/*
 * Runs the Ask scanning screen, which takes a photo with the camera or a picked gallery image,
 * lets the user crop it, and hands the result back through an activity-scoped AskViewModel. The
 * shared pictureBitmap flow drives the screen's two modes: when it is null the live camera and
 * capture tools show, and when it holds a bitmap the camera closes and the crop view shows that
 * bitmap. Camera permission decides whether the camera or a permission panel is visible, and
 * onResume and onPause open and close the camera by hand. A shot goes from btnCapture through the
 * camera listener into pictureBitmap. A confirmed crop goes into croppedBitmap, and then the
 * screen pops back.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentAskScanBinding
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.PermissionTypeEnum
import com.ixranix.simplecalculator.calculator.screens.general.modal.AlertDialogFragment
import com.ixranix.simplecalculator.calculator.screens.general.modal.AlertDialogFragment.OnEventListener
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getBitmap
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.canhub.cropper.CropImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calrorex.mobiluck.MobiluckAd
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AskScanFragment : Hilt_AskScanFragment<FragmentAskScanBinding>() {
    /**
     * Scoped to the activity, so pictureBitmap, croppedBitmap and isFlash are shared with the
     * other screens of the same activity and survive navigating to the image chooser and back.
     */
    private val askViewModel by activityViewModels<AskViewModel>()

    /**
     * Guards checkViewByPermission so the camera listener and the layout observer are registered
     * once, even though that method runs on every onResume.
     */
    private var isCameraListenerAdded = false
    private val homeViewModel by activityViewModels<HomeViewModel>()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAskScanBinding {
        // bannerId is set here, before the binding is returned, so it is ready when loadBannerAds
        // runs later.
        bannerId = getString(R.string.banner_ask)
        val binding = FragmentAskScanBinding.inflate(layoutInflater, container, false)
        return binding
    }
    /**
     * True only when the "banner_ask" remote config flag is on and isCanRequestAdsByUMP also
     * returns true; if either is false, that value is passed to loadOtherBannerAds.
     */
    private fun isBannerSumRemoteConfig(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("banner_ask") && isCanRequestAdsByUMP()
    }
    override fun loadBannerAds() {
        loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
    }
    /**
     * The order matters only in that the views are set up and click handlers wired before
     * observerData starts collecting pictureBitmap and switching between camera and crop modes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvent()
        observerData()
    }

    private fun initView() {
        viewBinding.apply {
            checkViewByPermission()
            // Portrait is requested here and again in onResume and onPause, so the activity is put
            // back to portrait whenever this screen becomes active or is paused.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        }
    }

    /**
     * Sets visibility from the camera permission and from whether a picture is already held.
     * Without permission the camera and its buttons are hidden. With permission and no picture,
     * the camera and controls are shown and the camera is opened if it is not already open. With
     * permission and a picture, nothing changes here and observerData's crop mode stays in place.
     */
    private fun checkViewByPermission() {
        viewBinding.apply {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                FirebaseAnalytic.getInstance().logEvent("camera_no_permission", null)
                cameraView.gone()
                // The permission panel appears only while no picture is held; with a picture, the
                // crop view shown by observerData keeps the screen.
                if (askViewModel.pictureBitmap.value == null) {
                    lnPermission.show()

                } else {
                    lnPermission.gone()
                }
                btnCapture.hide()
                btnFlash.hide()
            } else {
                FirebaseAnalytic.getInstance().logEvent("camera_scr_view", null)
                if (askViewModel.pictureBitmap.value == null) {
                    cameraView.show()
                    lnPermission.gone()
                    btnCapture.show()
                    btnFlash.show()
                    // The listener and the layout observer are added only once, as the binding and
                    // its camera view are kept for the fragment's life, so calls from onResume do
                    // not stack extra listeners.
                    if (!viewBinding.cameraView.isOpened) {
                        viewBinding.cameraView.open()
                        if (!isCameraListenerAdded) {
                            isCameraListenerAdded = true
                            cameraView.addCameraListener(
                                Listener()
                            )
                            viewBinding.cameraView.viewTreeObserver.addOnGlobalLayoutListener(object :
                                ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    viewBinding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    viewBinding.cameraView.getBitmap()
                                }
                            })
                        }

                        // Clearing the lifecycle owner keeps the camera view from opening and
                        // closing itself with the lifecycle, so only the explicit open and close
                        // calls in this fragment control it.
                        cameraView.setLifecycleOwner(null)

                    }
                }
            }

        }
    }

    /**
     * The camera is opened only when permission is granted and no picture is held, so returning to
     * the crop view does not restart the camera; checkViewByPermission then refreshes visibility,
     * for example after the user grants permission in settings.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && askViewModel.pictureBitmap.value == null
        ) {
            viewBinding.cameraView.open()
        }
        checkViewByPermission()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Closed only when permission is granted, the same condition under which onResume
            // opens it.
            viewBinding.cameraView.close()
        }
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun setupEvent() {
        viewBinding.apply {
            // Each tap turns the crop image 270 degrees, so four taps bring it back to where it
            // started.
            btnRotate.setOnClickListener {
                cropView.rotateImage(270)
            }
            header.buttonOption.setOnClickListener {
                findNavController().navigate(R.id.toScanHistory)
            }
            header.buttonOption.hide()
            // Chooses between the system permission prompt and the app settings screen using the
            // stored count of camera rejections.
            textAllow.setOnClickListener {
                homeViewModel.permissionType = PermissionTypeEnum.CAMERA
                // With a count below 2 on most devices, the system prompt is shown; for the one
                // maker named in the check, the prompt is shown only at a count of 0, and a count
                // of 1 already opens settings.
                if (SPUtils.getCameraNumberReject(requireContext()) < 2) {
                    if (!Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            114
                        )
                        return@setOnClickListener
                    }
                    if (SPUtils.getCameraNumberReject(requireContext()) > 0) {
                        MobiluckAd.getInstance().disableAdResumeByClickAction()
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse(
                                "package:" + requireContext().packageName
                            )
                        )
                        activity?.startActivity(intent)
                    } else {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            114
                        )
                        return@setOnClickListener


                    }
                } else {
                    // At 2 or more rejections, every device is sent to the app's details page in
                    // system settings, where the user can grant the camera permission by hand.
                    MobiluckAd.getInstance().disableAdResumeByClickAction()

                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse(
                            "package:" + requireContext().packageName
                        )
                    )
                    activity?.startActivity(intent)
                }
            }
            // With a picture held, back only calls resetImage and stays on this screen; with none,
            // it also pops the back stack.
            header.buttonLeft.setOnClickListener {
                FirebaseAnalytic.getInstance().logEvent("ask_camera_click_back", null)
                if (askViewModel.pictureBitmap.value != null) {
                    askViewModel.resetImage()
                } else {
                    askViewModel.resetImage()
                    findNavController().popBackStack()
                }
            }
            // Receives the result of croppedImageAsync started by btnConfirm. A non-null bitmap is
            // stored in croppedBitmap before resetImage and popBackStack, so the previous screen
            // can read it; a null result shows an alert instead.
            cropView.setOnCropImageCompleteListener(object :
                CropImageView.OnCropImageCompleteListener {
                override fun onCropImageComplete(
                    view: CropImageView,
                    result: CropImageView.CropResult
                ) {
                    val bitmapResult = result.bitmap
                    if (bitmapResult != null) {
                        askViewModel.croppedBitmap.value = bitmapResult
                        askViewModel.resetImage()
                        findNavController().popBackStack()
                    } else {
                        // Both alert handlers are empty, so the alert only informs the user and
                        // the crop view stays as it was.
                        setupAlertPopup(
                            getString(R.string.opppp),
                            getString(R.string.invalid_input_please_try_again),
                            object : OnEventListener {
                                override fun onSubmit() {
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                }
            })

            // Toggles the torch state kept in the view model, so the choice is shared through the
            // activity-scoped model; the camera gets TORCH when on and OFF when off.
            btnFlash.setOnClickListener {
                askViewModel.isFlash = !askViewModel.isFlash
                cameraView.flash = if (askViewModel.isFlash) Flash.TORCH else Flash.OFF
            }

            btnCapture.setOnClickListener {
                // Ignores taps while a snapshot is still being taken, so taps in quick succession
                // do not start overlapping captures.
                if (cameraView.isTakingPicture) return@setOnClickListener
                // With flash on, the torch is forced on and the button is disabled for 1000 ms
                // before the snapshot, and then isFlash is flipped back to false. So a flash shot
                // always leaves the flash off, and the next tap takes an immediate shot.
                if (askViewModel.isFlash) {
                    viewBinding.cameraView.flash = Flash.TORCH
                    btnCapture.isEnabled = false
                    Handler().postDelayed(
                        {
                            btnCapture.isEnabled = true
                            cameraView.takePictureSnapshot()
                            if (askViewModel.isFlash) {
                                cameraView.flash = Flash.OFF
                                askViewModel.isFlash = !askViewModel.isFlash
                            }
                        },
                        1000
                    )

                } else {
                    // Without flash the snapshot starts at once; its bitmap arrives through
                    // Listener.onPictureTaken.
                    cameraView.takePictureSnapshot()
                }
            }

            // Opens the image chooser when gallery access is granted, and otherwise asks for it or
            // shows CameraPermissionDialogFragment once the stored photo rejection count reaches
            // 2.
            btnImage.setOnClickListener {
                FirebaseAnalytic.getInstance().logEvent("ask_camera_click_gallery", null)
                // From SDK 33 on, image access is READ_MEDIA_IMAGES; older versions check
                // READ_EXTERNAL_STORAGE here.
                val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                homeViewModel.permissionType = PermissionTypeEnum.PHOTO
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    FirebaseAnalytic.getInstance().logEvent("ask_gallery_permission_view", null)

                    if (SPUtils.getPhotoNumberReject(requireContext()) >= 2) {
                        activity?.supportFragmentManager?.apply {
                            CameraPermissionDialogFragment().show(this, "photo")
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 33){
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(permission),
                                113
                            )
                        }else{
                            // Below SDK 33, read and write storage are requested together in one
                            // prompt.
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                113
                            )
                        }

                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 33) {
                        FirebaseAnalytic.getInstance().logEvent("camera_choose_photo_click", null)
                        findNavController().navigate(R.id.toChooseImageAsk)
                    } else {
                        // Below SDK 33 both storage permissions must be granted before navigating;
                        // if only the read permission is held, the write permission is requested,
                        // or the dialog is shown at 2 or more rejections.
                        if (
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            homeViewModel.permissionType = PermissionTypeEnum.PHOTO

                            if (SPUtils.getPhotoNumberReject(requireContext()) >= 2) {
                                activity?.supportFragmentManager?.apply {
                                    CameraPermissionDialogFragment().show(this, "photo")
                                }
                            } else if (Build.VERSION.SDK_INT >= 33) {

                                ActivityCompat.requestPermissions(
                                    requireActivity(),
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    113
                                )
                            } else {
                                ActivityCompat.requestPermissions(
                                    requireActivity(),
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    113
                                )
                            }
                        } else {
                            FirebaseAnalytic.getInstance()
                                .logEvent("camera_choose_photo_click", null)
                            findNavController().navigate(R.id.toChooseImageAsk)
                        }
                    }
                }
            }

            // Starts an asynchronous crop as PNG; the result comes back through the
            // OnCropImageCompleteListener set above, not here.
            btnConfirm.setOnClickListener {
                FirebaseAnalytic.getInstance().logEvent("ask_photo_cutting_view", null)
                viewBinding.cropView.croppedImageAsync(
                    Bitmap.CompressFormat.PNG
                )
            }
        }
    }


    // Whether the permission for reading gallery images is granted
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Shows a one-button AlertDialogFragment on the activity's fragment manager with the given
     * title, message and listener.
     */
    private fun setupAlertPopup(title: String, message: String, onEventListener: OnEventListener) {
        AlertDialogFragment().apply {
            isOneButton = true
            this.title = title
            this.message = message
            this.onEventListener = onEventListener
            show(this@AskScanFragment.requireActivity().supportFragmentManager, tag)

        }
    }

    private fun initData() {

    }

    private fun isAllowInterFunc(): Boolean {
        return false
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into the app cache directory, with a file name
     * built from the current time, and returns that file; stream errors are thrown to the caller
     * as IOException.
     */
    @Throws(IOException::class)
    fun bitmapToFile(bitmap: Bitmap, context: Context): File {
        val file = File(context.cacheDir, "image_${DateTimeUtils.getTimeDefaultFromMillisecond(Date().time)}.jpg")
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
        outputStream.close()

        return file
    }

    private fun cropImage(bitmap: Bitmap, containerImage: View, containerOverlay: Rect?): ByteArray? {
        val left = containerImage.left
        val top = containerImage.top
        val height = containerImage.height
        val width = containerImage.width
        val heightCrop = containerOverlay?.height()
        val widthCrop = containerOverlay?.width()
        val leftCrop = containerOverlay?.left
        val topCrop = containerOverlay?.top
        val resizeBitmap = getResizedBitmap(bitmap, width, height)

        // crop the bitmap with rect overlay
        if (resizeBitmap != null && leftCrop != null && topCrop != null &&
            widthCrop != null && heightCrop != null
        ) {
            val newBitmap = Bitmap.createBitmap(
                resizeBitmap,
                leftCrop,
                topCrop,
                widthCrop,
                heightCrop,
            )
            val outputStream = ByteArrayOutputStream()
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

            return outputStream.toByteArray()
        }
        return null

    }

    /**
     * Function( change size of bitmap )
     * @param bm
     */
    fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        // Scales the bitmap on each axis on its own, so the aspect ratio is not kept. For example,
        // 4000 by 3000 to 1080 by 1920 gives scales of 0.27 and 0.64 and a 1080 by 1920 result. A
        // new width or height of 0 makes the scaled size empty, which Bitmap.createBitmap rejects.
        val width: Int = bm.width
        val height: Int = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap: Bitmap = Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, false
        )
        // The input bitmap is recycled, so callers must not use it after this returns; only the
        // returned bitmap stays valid.
        bm.recycle()
        return resizedBitmap
    }

    /**
     * Collection runs only while the view is at least STARTED and restarts on each return to
     * STARTED, so every new pictureBitmap value resets the screen's mode.
     */
    private fun observerData() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                askViewModel.pictureBitmap.collect { bitmap ->
                    if (bitmap != null) {
                        // Crop mode: camera tools are swapped for confirm tools, the camera is
                        // closed and hidden, and the picture is loaded into the crop view with the
                        // cutting title.
                        viewBinding.imgPlus.gone()
                        viewBinding.lnToolConfirm.show()
                        viewBinding.lnToolCapture.gone()
                        viewBinding.cameraView.close()
                        viewBinding.cameraView.hide()
                        viewBinding.cropView.show()
                        viewBinding.lnPermission.gone()
                        viewBinding.cropView.setImageBitmap(bitmap)
                        viewBinding.header.textTitle.text = getString(R.string.photo_cutting)
                    } else {
                        // Camera mode: the camera is reopened and the crop view hidden. imgPlus
                        // shows only with camera permission, and the permission panel only without
                        // it.
                        viewBinding.cameraView.show()
                        viewBinding.cameraView.open()
                        viewBinding.cropView.gone()

                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            viewBinding.lnPermission.show()
                            viewBinding.imgPlus.gone()
                        } else {
                            viewBinding.imgPlus.show()
                            viewBinding.lnPermission.gone()
                        }
                        viewBinding.lnToolConfirm.gone()
                        viewBinding.lnToolCapture.show()
                        viewBinding.header.textTitle.text = getString(R.string.ask)
                    }
                }

            }
        }

    }
    /**
     * Registered once on the camera view by checkViewByPermission; of its callbacks, only
     * onPictureTaken does work, turning a snapshot into pictureBitmap.
     */
    inner class Listener : CameraListener() {
        override fun onZoomChanged(
            newValue: Float,
            bounds: FloatArray,
            fingers: kotlin.Array<out PointF?>?
        ) {
            super.onZoomChanged(newValue, bounds, fingers)

        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Results that arrive while the camera is recording video are ignored.
            if (viewBinding.cameraView.isTakingVideo) return
            try {
                // Decodes the snapshot to a bitmap within 1000 by 1000 pixels and sets it on
                // pictureBitmap in the callback, which sends observerData into crop mode.
                result.toBitmap(1000,1000){ bitmap ->
                 askViewModel.pictureBitmap.value =  bitmap
                }
            }catch (e: UnsupportedOperationException){
                // If decoding throws UnsupportedOperationException, an alert with empty handlers
                // is shown and the screen stays in camera mode.
                setupAlertPopup(
                    getString(R.string.opppp),
                    getString(R.string.invalid_input_please_try_again),
                    object : OnEventListener {
                        override fun onSubmit() {
                        }
                        override fun onCancel() {
                        }
                    })
            }
        }

        /**
         * Errors go only to the base listener; no alert is shown and the screen state does not
         * change.
         */
        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
        }

        override fun onCameraOpened(options: CameraOptions) {
        }

    }
}
