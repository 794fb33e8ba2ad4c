/*
 * Shows a bitmap held by the activity-scoped AskViewModel and lets the user go back, save it to
 * the gallery or share it, with a banner ad that is enabled by remote config. When the view is
 * created, the header is set up, the recorded share action is reset to NONE, the click handlers
 * are attached and collection of the bitmap flow begins, in that order. Saving passes through
 * checkPermission, which runs the save only when storage or media access is already held. Sharing
 * calls the view model directly with the bitmap's current value.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentAskShareBinding
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.PermissionTypeEnum
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AskShareFragment : Hilt_AskShareFragment<FragmentAskShareBinding>() {

    /**
     * Both view models are scoped to the host activity, so they outlive this fragment and are
     * shared with any other fragment in the same activity that uses activityViewModels.
     */
    private val viewModel: AskViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentAskShareBinding {
        // bannerId is assigned whenever the view is inflated, and loadBannerAds later reads it.
        bannerId = getString(R.string.banner_ask)
        return FragmentAskShareBinding.inflate(layoutInflater, container, false)
    }

    private fun isBannerSumRemoteConfig(): Boolean {
        // The banner loads only when the remote flag and the UMP consent check are both true; if
        // the key has no value, Remote Config's boolean default is false.
        return FirebaseRemoteConfig.getInstance().getBoolean("banner_ask") && isCanRequestAdsByUMP()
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
        with(viewBinding) {
            header.textTitle.setText(getString(R.string.share))
            header.buttonOption.setImageResource(R.drawable.ic_save_screenshot)
        }
    }

    fun initData() {
        with(viewBinding) {
            // The view model outlives the fragment, so a SHARE or SAVE_TO_GALERY action left from
            // an earlier visit would persist unless it is reset here.
            viewModel.setActionShareAsk(ActionShareAsk.NONE)
        }
    }

    fun setupEvent() {
        with(viewBinding) {
            header.buttonLeft.let { button ->
                button.setOnClickListener {
                    findNavController().popBackStack()
                }
            }
            header.buttonOption.let { button ->
                button.setOnClickListener {
                    // The action is recorded before the permission check, so it is set even when
                    // the save does not run on this click.
                    viewModel.setActionShareAsk(ActionShareAsk.SAVE_TO_GALERY)
                    checkPermission {
                        viewModel.saveToGalary(requireContext())
                    }
                }
            }
            buttonOK.let { button ->
                button.setOnClickListener {
                    viewModel.setActionShareAsk(ActionShareAsk.SHARE)
                    // This passes the flow's current snapshot, which may be null if no bitmap has
                    // been emitted yet.
                    viewModel.shareImage(requireContext(), viewModel.shareBitmap.value)
                }
            }
        }
    }

    // Runs callBack once photo storage access is granted; otherwise requests it (request code 113)
    // or, after repeated rejections, shows the permission dialog.
    private fun checkPermission(callBack: () -> Unit) {
        // On API 33 and above, gallery access is READ_MEDIA_IMAGES; on older versions it is
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The permission type is set before any request or dialog, so the shared HomeViewModel
        // holds PHOTO whichever branch follows.
        homeViewModel.permissionType = PermissionTypeEnum.PHOTO
        if (ContextCompat.checkSelfPermission(requireContext(), permission) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // With a stored rejection count of 2 or more, the app dialog is shown instead of the
            // system prompt; a count of 1 still triggers the system request.
            if (SPUtils.getPhotoNumberReject(requireContext()) >= 2) {
                activity?.supportFragmentManager?.let {
                    CameraPermissionDialogFragment().show(it, "photo")
                }
            } else {
                // Permission is not granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // callBack is not invoked on this path, so the save does not happen on this
                    // click even if the user then grants access.
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(permission), 113)
                } else {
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
            // Permission has already been granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                callBack.invoke()
            } else {
                // Below API 33, read access alone is not enough; write access must also be granted
                // before the save runs.
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    callBack.invoke()
                } else {
                    homeViewModel.permissionType = PermissionTypeEnum.PHOTO
                    if (SPUtils.getPhotoNumberReject(requireContext()) >= 2) {
                        activity?.supportFragmentManager?.let {
                            CameraPermissionDialogFragment().show(it, "photo")
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(
                                requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 113
                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 113
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The collector runs only while the view is at least STARTED and is cancelled below that, so
     * the image is not updated while the view is stopped. The returned Job is the outer launch.
     */
    fun observerData(): Job = with(viewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    shareBitmap.collect { bitmap ->
                        if (bitmap != null) {
                            viewBinding.imgShare.show()
                            viewBinding.imgShare.setImageBitmap(bitmap)
                        } else {
                            // A null bitmap hides the image view rather than leaving an older
                            // image on screen.
                            viewBinding.imgShare.gone()
                        }
                    }
                }
            }
        }
    }
}
