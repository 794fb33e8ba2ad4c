package com.ixranix.simplecalculator.calculator.screens.home

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixranix.simplecalculator.calculator.databinding.ActivityHomeBinding
import com.ixranix.simplecalculator.calculator.screens.common.PermissionTypeEnum
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * These request codes must stay distinct so each permission result can be matched to its request.
 */
const val PERMISSION_REQUEST_CODE = 112
var homeSupportFragmentManager: FragmentManager? = null
const val PERMISSION_SCAN_REQUEST_CODE = 113
const val PERMISSION_SCAN_CAMERA_REQUEST_CODE = 114
const val PERMISSION_SCAN_SHARE_REQUEST_CODE = 115

/**
 * Hosts the navigation graph (home grid first) and the drawer that HomeFragment opens. The
 * fragments ask for permissions through this activity, so their results land here.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {
    private val viewModel by viewModels<HomeViewModel>()

    override fun inflateViewBinding() = ActivityHomeBinding.inflate(layoutInflater)

    override fun onActivityReady(savedInstanceState: Bundle?) {}

    override fun onActivityReady() {
        homeSupportFragmentManager = supportFragmentManager
        handleIntent(intent)
        // A theme chosen in the theme screens sets isRecreate: the activity is built again with it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isRecreate.collect {
                    if (it) {
                        viewModel.isRecreate.value = false
                        recreate()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Coming back from the floating calculator brings the extra isBackFromMinimize. A tapped
     * notification brings its code (through the splash): its entry is set for the calculator's and
     * the tool list's collectors.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.getBooleanExtra("isBackFromMinimize", false) == true) {
            viewModel.isBackFromMinimize.value = true
        }
        intent?.getStringExtra(SPUtils.NOTIFICATION_DATA_CODE)?.let { code ->
            SPUtils.getNotificationMapping(this)[code]?.let { viewModel.setCurrentNotification(it) }
        }
    }

    fun openDrawer() {
        viewBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val isGranted =
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            // The notification permission came first; the calculator screen goes on with the next
            // permission once it is granted.
            PERMISSION_REQUEST_CODE -> if (isGranted) viewModel.isRefreshCallPermission.value = true

            PERMISSION_SCAN_REQUEST_CODE, PERMISSION_SCAN_CAMERA_REQUEST_CODE,
            PERMISSION_SCAN_SHARE_REQUEST_CODE -> if (!isGranted) {
                // The screens count refusals to switch from the system prompt to their own dialog.
                when (viewModel.permissionType) {
                    PermissionTypeEnum.CAMERA -> SPUtils.increaseCameraNumberReject(this)
                    PermissionTypeEnum.PHOTO -> SPUtils.increasePhotoNumberReject(this)
                    PermissionTypeEnum.NONE -> {}
                }
            }
        }
    }
}
