/*
 * Shows a dialog asking for access to the user's photos and, on Allow, either requests the
 * image-read permission or, when Android says a rationale is due, opens this app's system settings
 * page. The title, body and deny button are set up once the view exists; close and deny simply
 * dismiss. Allow runs the managed listener if one is set and dismisses, whichever route it took.
 * After a permission result for PERMISSION_REQUEST_CODE, a main-thread runnable keeps re-posting
 * itself every two seconds until removeCallbacksIfEligible finds the fragment resumed and the
 * remote-config, premium and network checks all pass.
 */
package com.ixranix.simplecalculator.calculator.screens.permissions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentOverlayPermissionBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReadImageRequestDialogFragment :
    Hilt_ReadImageRequestDialogFragment<FragmentOverlayPermissionBinding>() {
    private var onManagedListener: (() -> Unit)? = null

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentOverlayPermissionBinding {
        return FragmentOverlayPermissionBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    private fun initViews() {
        viewBinding.apply {
            textTitle.text = getString(R.string.photos_access_permission)
            textContent.text = getString(R.string.photos_access_content)
            textDeny.show()
        }
    }

    private fun initData() {
    }

    private fun setupEvents() {
        viewBinding.apply {
            imageClose.setOnClickListener {
                dismiss()
            }
            textAllow.setOnClickListener {
                // API 33 (TIRAMISU) and above use the media-specific READ_MEDIA_IMAGES; older
                // releases fall back to READ_EXTERNAL_STORAGE, so on API 32 the storage permission
                // is requested.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                // This returns true after an earlier denial, so in that case the user is sent to
                // app settings to grant access by hand instead of seeing the system prompt again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        permission
                    )
                ) {
                    // Called before the settings screen is opened, so the ad library's
                    // resume-by-click behaviour is already switched off when the app leaves the
                    // foreground.
                    MobiluckAd.getInstance().disableAdResumeByClickAction()
                    val intentSettings =
                        Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + requireContext().packageName)
                        )
                    // Started from the host activity with request code 100, so any result is
                    // delivered to the activity, not to this dialog, which dismisses right after.
                    activity?.startActivityForResult(
                        intentSettings,
                        100
                    )
                } else {
                    // Requested on the activity, so the system result with PERMISSION_REQUEST_CODE
                    // is delivered to the activity's callback.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(permission),
                        PERMISSION_REQUEST_CODE
                    )
                }
                // Runs on both routes, right before dismissal, so the listener fires as soon as
                // settings or the prompt is launched, not after the user's choice.
                onManagedListener?.invoke()
                dismiss()
            }
            textDeny.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun observeData() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                val handler = Handler(Looper.getMainLooper())
                // Re-checks every 2 seconds and stops once the eligibility check clears the handler
                handler.post(object : Runnable {
                    override fun run() {
                        // Re-posting before the check matters: when the check clears the handler,
                        // removeCallbacksAndMessages also drops this just-queued run, so the loop
                        // ends. If the check ran first, the next run would already be past removal
                        // and still queued.
                        handler.postDelayed(this, (2000).toLong())
                        removeCallbacksIfEligible(this@ReadImageRequestDialogFragment,handler)
                    }
                }
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun removeCallbacksIfEligible(fragment: ReadImageRequestDialogFragment, handler: Handler) {
        // Every condition must hold. Context is tested for null before context!!, so the
        // short-circuiting && stops the non-null assertion from throwing. For example, a paused
        // fragment or a premium user leaves the callbacks in place, and the check repeats two
        // seconds later.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            Firebase.remoteConfig.getBoolean("appopen_resume") &&
            !BillingData.isPremium_2 &&
            fragment.context != null &&
            fragment.context!!.isInternetAvailable() &&
            Firebase.remoteConfig.getBoolean("appopen_resume") &&
            !BillingData.isPremium_2
        ) {
            // Passing null removes every pending runnable and message on this handler, including
            // the re-posted loop.
            handler.removeCallbacksAndMessages(null)
        }
    }



}
