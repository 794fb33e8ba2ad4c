/*
 * Runs the ask chat screen: a message list, a text box with an optional cropped image, and buttons
 * for camera, share, history and back. Messages and the cropped image live in an activity-scoped
 * AskViewModel. This fragment seeds that view model with a welcome entry, passes sends to it, and
 * observes it to redraw the list and the image preview. Each send first checks a per-session reply
 * limit from remote config, then goes through startInterAds, whose callback does the actual send
 * once the ad path finishes or is skipped. Touches are caught at the window level to restart a
 * remote-config session timeout, and the timeout popup can reset the session.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.service.AskMessageItem
import com.ixranix.simplecalculator.calculator.databinding.FragmentAskBinding
import com.ixranix.simplecalculator.calculator.screens.ask.adapter.AskAdapter
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.PermissionTypeEnum
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsFragment
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsFragmentListener
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.generateUuidAsInt
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects the adapter. The view binding, bannerId, frAds and the banner helpers are inherited
 * from the Hilt_AskFragment base, which is typed on FragmentAskBinding.
 */
@AndroidEntryPoint
class AskFragment : Hilt_AskFragment<FragmentAskBinding>() {
    @Inject
    lateinit var adapter: AskAdapter

    /**
     * The handler posts on the main looper, so the popup runs on the UI thread. One shared
     * runnable lets removeCallbacks cancel exactly the pending timeout.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable {
        showTimeoutPopup()
    }
    /** The window's own callback, put back when the view goes. */
    private var windowCallback: Window.Callback? = null

    /**
     * Both view models are scoped to the activity, so messages and the cropped image survive this
     * fragment's view being destroyed and recreated.
     */
    private val viewModel: AskViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()


    /**
     * The remote value is multiplied by 1000 to give postDelayed its milliseconds, e.g. 60 becomes
     * 60000. A value of 0 makes the popup fire on the next main-loop pass after a touch.
     */
    private fun isPopuptimeOutRemoteConfig(): Long {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val time = remoteConfig.getLong("popup_time_out")
        return time * 1000
    }
    /**
     * Returns the raw count that sendMessages uses as the per-session reply cap. If it reads 0,
     * the check in sendMessages blocks every send.
     */
    private fun isPopupLimitRemoteConfig(): Long {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val limit = remoteConfig.getLong("popup_limit")
        return  limit
    }

    // Restart the session timeout whenever the user touches the screen
    private fun resetTimeout() {
        // Removing before posting keeps a single pending timeout, so the popup fires one full
        // period after the latest touch rather than after the first.
        timeoutHandler.removeCallbacks(timeoutRunnable)
        timeoutHandler.postDelayed(timeoutRunnable, isPopuptimeOutRemoteConfig())
    }

    private fun showTimeoutPopup() {
       // requireActivity and getString throw once the fragment is detached. The catch swallows
       // that so a late timeout cannot crash the app.
       try{
           showCenterDialog(requireActivity().supportFragmentManager, "Message timeout","Your session has expired. Please start\na new session",getString(R.string.ok),object :CommonDialogFragment.OnEventListener{
               override fun onSubmit() {
                   // Only the OK path resets the session; onCancel leaves the conversation as it
                   // is.
                   viewModel.resetSession(requireContext())
               }

               override fun onCancel() {

               }

           })
       }catch (e:Exception){
           e.printStackTrace()
       }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler is on the main looper and outlives the view, so the queued timeout is
        // removed here to stop it firing over another screen.
        timeoutHandler.removeCallbacks(timeoutRunnable)
        // Puts back the window callback saved in setupEvent, so touches stop being routed into
        // this fragment's resetTimeout.
        windowCallback?.let { requireActivity().window.callback = it }
    }

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAskBinding {
        // bannerId is set as the binding is made, so it is already in place when loadBannerAds
        // reads it.
        bannerId = getString(R.string.banner_ask)
        FirebaseAnalytic.getInstance().logEvent("ask_view", null)
        return FragmentAskBinding.inflate(layoutInflater, container, false)
    }

    /**
     * A banner shows only when the banner_ask flag is on and the consent check also allows ads.
     */
    private fun isBannerSumRemoteConfig (): Boolean{
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val data = remoteConfig.getBoolean("banner_ask")
        return data && isCanRequestAdsByUMP()
    }
    override fun loadBannerAds() {
        loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvent()
        observerData()
    }

    fun initView() {
        viewBinding.header.textTitle.text = getString(R.string.ask)
        viewBinding.header.buttonOption.setImageResource(R.drawable.ic_history_ask)
        viewBinding.rvChat.adapter = adapter
    }

    fun initData() {
        // The view model outlives the view, so the welcome entry is added only when the list is
        // empty. Coming back to the screen keeps the existing conversation.
        if (viewModel.messages.value.isNullOrEmpty()) {
            val messages = AskMessageItem(
                null,
                getString(R.string.welcome_back_is_there_anything_i_can_help_with),
                "",
                false,
                false
            )
            viewModel.setMessages(listOf(messages))
        }

    }

    fun setupEvent() {
        viewBinding.imgShare.setOnClickListener {
            val rvChat = viewBinding.rvChat
            // The chat list view is handed to the view model before navigating to the share
            // screen.
            viewModel.share(rvChat)
            findNavController().navigate(R.id.action_askFragment_to_askShareFragment)

        }
        viewBinding.header.buttonLeft.setOnClickListener {
            FirebaseAnalytic.getInstance().logEvent("ask_click_back", null)
            findNavController().popBackStack()
        }
        // Every touch on the screen passes through the window before a child view can take it, so
        // each one restarts the timeout on its way.
        val callback = requireActivity().window.callback.also { windowCallback = it }
        // Delegation forwards every other Window.Callback method to the saved callback unchanged;
        // only dispatchTouchEvent is wrapped.
        requireActivity().window.callback = object : Window.Callback by callback {
            override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
                resetTimeout()
                return callback.dispatchTouchEvent(event)
            }
        }

        setupKeyboardVisibilityListener(viewBinding.root,viewBinding.llInput)

        // Opens a rating sheet for the tapped answer, capturing the item and its adapter position
        // for the callback.
        adapter.itemCommentListener = { item, position ->
            val fragment = RatingUsFragment()
            fragment.ratingUsFragmentListener = object : RatingUsFragmentListener {
                override fun onRateCallback(rating: Int) {
                    // An answer that already has a rating is not rated again
                    val currentRating = item.rating
                    if (currentRating != null && currentRating > 0) {
                        return
                    }
                    // The rated copy is written back at the same list position through the view
                    // model.
                    viewModel.updateMessage(position, item.copy(rating = rating))
                }


                override fun onRateCallback() {

                }
            }
            fragment.show(requireActivity().supportFragmentManager, "RatingUsFragment")
        }

        viewBinding.header.buttonOption.setOnClickListener {
            FirebaseAnalytic.getInstance().logEvent("ask_click_history", null)
            findNavController().navigate(R.id.toAskHistory)
        }

        viewBinding.itemAskImage.imageRemove.setOnClickListener {
            // Removing the image may leave nothing to send, so the send button's look is rechecked
            // against the current text.
            viewModel.resetCropedImage()
            checkEnableSendButton(viewBinding.editMessage.text.toString())

        }

        viewBinding.captureBtn.setOnClickListener {
            FirebaseAnalytic.getInstance().logEvent("ask_click_camera", null)
            // If an image is already attached, the user must confirm before going to the scan
            // screen for a new one.
            if (viewModel.croppedBitmap.value != null) {
                showCenterDialog(
                    requireActivity().supportFragmentManager,
                    getString(R.string.replace_current_image),
                    getString(R.string.adding_a_new_image_will_replate_the_current_one),
                    getString(R.string.replace),
                    object : CommonDialogFragment.OnEventListener {
                        override fun onSubmit() {
                           findNavController().navigate(R.id.toAskScan)
                        }

                        override fun onCancel() {

                        }

                    })
            } else {
                // Without camera permission, fewer than two recorded rejections lead to the system
                // prompt. The exception is a Xiaomi device with one or more rejections, which gets
                // the app's own permission dialog. At two or more rejections that dialog is always
                // used. Example: a count of 1 on a Xiaomi device opens the dialog, while a count
                // of 1 elsewhere opens the system prompt.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    FirebaseAnalytic.getInstance().logEvent("ask_camera_permission_view", null)
                    // Records on the shared HomeViewModel which permission is being asked for.
                    homeViewModel.permissionType = PermissionTypeEnum.CAMERA
                    if (SPUtils.getCameraNumberReject(requireContext()) < 2) {
                        if(Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)){
                            val cameraNumberReject = SPUtils.getCameraNumberReject(requireContext())
                            if (cameraNumberReject > 0) {
                                activity?.supportFragmentManager?.let { CameraPermissionDialogFragment().show(it,"camera") }
                            } else {
                                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 113)
                            }
                        } else {
                            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 113)
                        }

                    } else {
                        activity?.supportFragmentManager?.let { CameraPermissionDialogFragment().show(it,"camera") }
                    }
                }else{
                    findNavController().navigate(R.id.toAskScan)
                }

            }
        }

        viewBinding.sendButton.setOnClickListener {
            // The button is only dimmed, not disabled, so the click rechecks for text or an image
            // before sending.
            val hasMessage = checkEnableSendButton(viewBinding.editMessage.text.toString())
            if (hasMessage) {
                FirebaseAnalytic.getInstance().logEvent("ask_click_send", null)
                sendMessages(viewBinding)
            }
        }

        // The Done key sends under the same check and returns true either way, so that keyboard
        // action is always consumed.
        viewBinding.editMessage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (checkEnableSendButton(viewBinding.editMessage.text.toString())) {
                    sendMessages(viewBinding)
                }
                true
            } else {
                false
            }
        }

        viewBinding.editMessage.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                checkEnableSendButton(p0.toString())
            }

        })

    }

    /**
     * There is something to send when an image is attached or the text has any non-whitespace. For
     * example, "  " with no image gives alpha 0.5 and returns false.
     */
    private fun checkEnableSendButton(input: String): Boolean {
        val hasMessage = viewModel.croppedBitmap.value != null || !input.isBlank()
        viewBinding.sendButton.alpha = if (hasMessage) 1f else 0.5f
        return hasMessage
    }

    private fun sendMessages(binding: FragmentAskBinding) {

        // Counts every item whose isUserMessage is false, not the user's own entries. Example:
        // with a limit of 5 and 5 such items, the limit dialog opens and nothing is sent.
        val assistantMessageCount = viewModel.messages.value.count { !it.isUserMessage }

        if (assistantMessageCount >= isPopupLimitRemoteConfig()) {

            showCenterDialog(requireActivity().supportFragmentManager,"Question limit reached","Your question limit for this session has\nbeen reached ($assistantMessageCount/${isPopupLimitRemoteConfig()}). Please start a new\nsession to continue asking", getString(R.string.ok),object :
                CommonDialogFragment.OnEventListener{
                override fun onSubmit() {
                    viewModel.resetSession(requireContext())
                }

                override fun onCancel() {

                }

            } )
            return

        } else {
            // One generated id serves as both the image file name and the message id, tying the
            // saved picture to its message.
            val generateUuidAsInt = generateUuidAsInt()
            val text = binding.editMessage.text.toString()

            var imagePath = ""
            // The image is written to disk before the ad path starts. If saving fails, the message
            // goes out with an empty image path.
            viewModel.croppedBitmap.value?.let { value ->
                val fileName = "$generateUuidAsInt.jpg"
                val imageFile = saveBitmapToFile(value, fileName)
                imagePath = if (imageFile != null && imageFile.exists()) {
                    imageFile.absolutePath
                } else {
                    ""
                }
            }

            // The first lambda performs the send and runs when the interstitial path finishes or
            // is skipped; the second is passed in as onAdImpression.
            startInterAds(false, {
                // Posting with zero delay defers showing the overlay to a later main-loop pass.
                // The visibility check stops a second post from restarting the animation.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!binding.rlLoading.isVisible) {
                        FirebaseAnalytic.getInstance().logEvent("ask_loading_view", null)
                        binding.loadingAnimation.playAnimation()
                        binding.rlLoading.show()
                    }
                }, 0L)

                // Input and image are cleared before sending. text and imagePath were captured
                // above, so the message still carries them.
                binding.editMessage.text.clear()
                binding.editMessage.clearFocus()
                viewModel.resetCropedImage()
                val messages = AskMessageItem(generateUuidAsInt, text, imagePath, true, false)
                // The callback given here hides the loading overlay.
                viewModel.sendMessage(messages, requireContext()) {
                    viewBinding.rlLoading.gone()
                }
            },{
                FirebaseAnalytic.getInstance().logEvent("ask_result_view", null)
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!binding.rlLoading.isVisible) {
                        binding.loadingAnimation.playAnimation()
                        binding.rlLoading.show()
                    }
                }, 0L)
            })

            // Lets the user dismiss the overlay while waiting. The listener is set again on each
            // send, and each new one replaces the last.
            binding.imageClose.setOnClickListener {
                viewBinding.rlLoading.gone()
            }
        }

    }

    /**
     * Writes into app-private storage at JPEG quality 100, and use closes the stream even if
     * compress throws. On IOException it returns null, which sendMessages turns into an empty
     * path.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, fileName: String): File? {
        return try {
            val directory: File = requireContext().filesDir
            val file = File(directory, fileName)
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Both collectors run under repeatOnLifecycle(STARTED) in the view's lifecycle scope, so they
     * pause while the view is stopped and resume when it starts again.
     */
    private fun observerData(): Job {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.messages.collect { messages ->
                        adapter.submitList(messages) {
                            viewBinding.rvChat.let {
                                // This runs in submitList's commit callback, after the diff is
                                // applied, so itemCount already includes new entries; e.g. 4 items
                                // scroll to index 3.
                                val lastPosition = adapter.itemCount
                                if (lastPosition > 0) {
                                    it.smoothScrollToPosition(lastPosition - 1)
                                }

                            }
                        }
                        // A single item, such as the welcome entry, keeps share hidden and shows
                        // the empty-state hints; from two items on, the chat counts as started.
                        if (messages.size > 1) {
                            viewBinding.imgShare.show()
                            viewBinding.tvEmpty.gone()
                            viewBinding.imgGoiy.gone()
                            viewBinding.tvGoiy.gone()

                        } else {
                            viewBinding.imgShare.gone()
                            viewBinding.tvEmpty.show()
                            viewBinding.imgGoiy.show()
                            viewBinding.tvGoiy.show()


                        }
                    }
                }
            }
        }

        // The returned Job is the image collector. On every cropped-image change it shows or hides
        // the preview, loads the image with Glide and rechecks the send button.
        return viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.croppedBitmap.collect {
                        viewBinding.itemAskImage.imageContainer.visibility =
                            if (it != null) View.VISIBLE else View.GONE
                        if (it != null) {
                            Glide.with(requireContext()).load(it).into(viewBinding.itemAskImage.imageChat)
                        }
                        checkEnableSendButton(viewBinding.editMessage.text.toString())
                    }
                }
            }
        }

    }


    /**
     * Runs on every layout pass. The part of the root view's height below the visible frame is
     * taken as the keyboard height.
     */
    fun setupKeyboardVisibilityListener(rootView: View, editText: View) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            // Example: a root height of 2400 and a visible bottom of 1500 give 900, which is above
            // 360, so the input and the banner both move up 900 px.
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as shown once it covers more than 15% of the screen
            if (keypadHeight > screenHeight * 0.15) {
                editText.translationY = -keypadHeight.toFloat()
                // frAds may be null, so the banner container is moved only when it exists.
                frAds?.translationY = -keypadHeight.toFloat()
            } else {
                editText.translationY = -keypadHeight.toFloat()
                // Below the threshold the banner goes back to its resting position.
                frAds?.translationY = 0f
            }
        }
    }

    /**
     * Premium users, missing consent, a disabled Inter_ask flag or no connection run callback at
     * once. Any exception also falls back to callback, so the message still goes out.
     */
    private fun startInterAds(reload: Boolean = false, callback: () -> Unit,onAdImpression: () -> Unit) {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            if (BillingData.isPremium_2 || !AdsMobiluckConsentManager.getConsentResult(context) || !remoteConfig.getBoolean("Inter_ask")) {
                callback()
                return
            }
            // The network check is skipped when no activity is attached.
            if (activity != null) {
                if (!requireActivity().isInternetAvailable()) {
                    callback()
                    return
                }
            }

            if (remoteConfig.getBoolean("Inter_ask")) {
                activity?.let { currentActivity ->
                    MobiluckAd.getInstance().loadInterstitialAd(currentActivity, getString(R.string.Inter_ask),object :
                        MobiluckAdCallback {
                        // Both load outcomes run callback through runOnUiThread, so the send and
                        // view updates happen on the main thread whether the ad loaded or failed.
                        override fun onInterstitialAdLoaded(interstitialAd: MobiluckInterstitialAd) {
                            super.onInterstitialAdLoaded(interstitialAd)
                            currentActivity.runOnUiThread {
                                callback()
                            }
                        }

                        override fun onAdFailedToLoad(adError: MobiluckAdError) {
                            currentActivity.runOnUiThread {
                                callback()
                            }
                        }

                        // Paid events are passed to AdUtils for revenue reporting and nothing
                        // else.
                        override fun onAdPaid(adUnitId: String, adValue: AdValue, responseInfo: ResponseInfo?) {
                            AdUtils.reportAdRevenue(adUnitId, adValue, responseInfo)
                        }

                    })
                }

            } else {
                callback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback()
        }
    }

    companion object {
        fun newInstance(): AskFragment {
            return AskFragment()
        }

    }



}
