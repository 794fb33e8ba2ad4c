/*
 * Shows a dialog asking for camera or photo access, with text and image chosen by the permission
 * type held in the activity-scoped HomeViewModel. Allow closes the dialog and sends the user to
 * this app's system settings page, launched through the host activity with request code 113, so
 * the activity receives the result. Don't Allow closes the dialog and, for camera only, navigates
 * on to a scan screen.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentCameraPermissionDialogBinding
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.utils.enableBoldForText
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint

const val PERMISSION_REQUEST_CODE = 345454
@AndroidEntryPoint
class CameraPermissionDialogFragment :
    Hilt_CameraPermissionDialogFragment<FragmentCameraPermissionDialogBinding>() {

    /**
     * Scoped to the activity, so it reads the permissionType that another screen set before
     * opening this dialog.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCameraPermissionDialogBinding {
        return FragmentCameraPermissionDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvents()
    }

    private fun initView() {
        viewBinding.run {
            btnAllow.text = getString(R.string.allow_access).uppercase()
            // Any type other than CAMERA, not only a photos type, takes the gallery branch.
            if (homeViewModel.permissionType == PermissionTypeEnum.CAMERA) {
                // The app name fills the placeholder in the string and is then bolded wherever it
                // appears in the result.
                tvDescription.text = String.format(getString(R.string.allows_calculator_to_access_camera_on_this_device), getString(R.string.app_name))
                tvDescription.enableBoldForText(getString(R.string.app_name))
            } else {
                viewBinding.image.setImageResource(R.drawable.gallery)
                tvDescription.text = String.format(getString(R.string.allows_calculator_to_access_photos_and_videos_on_this_device), getString(R.string.app_name))
                tvDescription.enableBoldForText(getString(R.string.app_name))
            }
        }
    }

    private fun initData() {
    }

    private fun setupEvents() {
        viewBinding.run {
            btnAllow.setOnClickListener {
                dismiss()
                // Called before the settings screen is opened, so it runs before the app goes to
                // the background.
                MobiluckAd.getInstance().disableAdResumeByClickAction()

                val intent: Intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireContext().packageName)
                )

                // Launched from the activity rather than this fragment, so the result reaches the
                // activity with code 113; if the fragment is detached, nothing opens.
                activity?.startActivityForResult(intent, 113)
            }

            btnDontAllow.setOnClickListener {
                dismiss()
                // Non-camera types just close the dialog.
                if (homeViewModel.permissionType == PermissionTypeEnum.CAMERA) {
                    // From the ask screen it takes the ask-specific scan route; from any other
                    // destination it takes the general one.
                    if (findNavController().currentDestination?.id == R.id.askFragment) {
                        findNavController().navigate(R.id.toAskScan)
                    } else {
                        findNavController().navigate(R.id.toScanFragment)
                    }
                }
            }
        }
    }
}
