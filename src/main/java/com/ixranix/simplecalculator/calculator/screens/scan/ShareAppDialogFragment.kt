/*
 * Shows a dialog with two buttons. One opens the system share chooser with a plain-text message
 * naming the app and linking to its store listing. The other closes the dialog by popping the
 * navigation back stack. The binding is inflated first, and the click handlers are attached in
 * onViewCreated once the view exists.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseDialogFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentShareAppDialogBinding
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.calrorex.mobiluck.MobiluckAd

class ShareAppDialogFragment :
    BaseDialogFragment<FragmentShareAppDialogBinding>() {

    private val homeViewModel by activityViewModels<HomeViewModel>()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentShareAppDialogBinding {
        return FragmentShareAppDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEvent()
    }

    private fun setupEvent() {
        with(viewBinding) {
            buttonOk.setOnClickListener {
                try {
                    // The MobiluckAd call comes before the intent is built, so it has already run
                    // even if building or starting the chooser throws later.
                    MobiluckAd.getInstance().disableAdResumeByClickAction()
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    var shareMessage = "\n" + getString(R.string.app_name) + "\n\n"
                    // The message is a blank line, the app name, a blank line, a store link ending
                    // in the context's package name, and then two newlines.
                    shareMessage =
                        (shareMessage + "https://play.google.com/store/apps/details?id=${context?.packageName}" + "\n\n")
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    // Any exception from building or starting the chooser is caught below and
                    // ignored, and the dialog stays open.
                    startActivity(Intent.createChooser(intent, "choose one"))
                } catch (_: Exception) {
                }
            }
            buttonCancel.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }
}
