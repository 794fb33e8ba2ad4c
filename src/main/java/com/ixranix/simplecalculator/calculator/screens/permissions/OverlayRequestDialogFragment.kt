package com.ixranix.simplecalculator.calculator.screens.permissions

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.ixranix.simplecalculator.calculator.databinding.FragmentOverlayPermissionBinding
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the "display over other apps" permission the floating calculator needs. Allow opens
 * the system setting (its result comes back to the activity under
 * ACTION_MANAGE_OVERLAY_PERMISSION_CODE); the dismiss listener runs however the dialog closes.
 */
@AndroidEntryPoint
class OverlayRequestDialogFragment :
    Hilt_OverlayRequestDialogFragment<FragmentOverlayPermissionBinding>() {

    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismiss(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentOverlayPermissionBinding {
        return FragmentOverlayPermissionBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            imageClose.setOnClickListener {
                dismiss()
            }
            textAllow.setOnClickListener {
                // Leaving for the system screen must not bring up the resume ad on return.
                MobiluckAd.getInstance().disableAdResumeByClickAction()
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName)
                )
                activity?.startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_CODE)
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
