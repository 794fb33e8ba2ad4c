/*
 * Shows the QuickSum entry currently selected in the activity-scoped HomeViewModel as a dialog,
 * with its image decoded from the stored file path and its result text. The confirm button shares
 * that image and result through the system chooser, and the cancel button pops the dialog off the
 * navigation stack. The entry is read from the shared view model rather than from fragment
 * arguments, so it must be selected there before this dialog is navigated to.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseDialogFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentQuickSumDialogBinding
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.calrorex.mobiluck.MobiluckAd

import java.io.File

class QuickSumDialogFragment : BaseDialogFragment<FragmentQuickSumDialogBinding>() {

    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentQuickSumDialogBinding {
        return FragmentQuickSumDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        setupEvent()
    }

    private fun initView() = viewBinding.apply {

    }

    private fun initData() = viewBinding.apply {
        homeViewModel.selectQuickSumEntity?.path?.let {
            setImageFromFile(image, it)
        }
        title.setText(getString(R.string.result) + ": ")

        content.setText(homeViewModel.selectQuickSumEntity?.result.toString())
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves the
     * ImageView without a bitmap.
     */
    private fun setImageFromFile(imageView: ImageView, imagePath: String) {
        val imgFile = BitmapFactory.decodeFile(imagePath)
        imageView.setImageBitmap(imgFile)
    }

    private fun setupEvent() = viewBinding.apply {
        buttonOk.setOnClickListener {
            // Without a selected entry or a stored path there is no file to attach, so the tap
            // does nothing.
            val path = homeViewModel.selectQuickSumEntity?.path ?: return@setOnClickListener
            shareText(
                getString(R.string.app_name),
                homeViewModel.selectQuickSumEntity?.result.toString(),
                File(path)
            )
        }

        buttonCancel.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun shareText(title: String, description: String, file: File) {
        MobiluckAd.getInstance().disableAdResumeByClickAction()
        // The file is turned into a content URI through the FileProvider registered under this
        // authority; the URI is null when the fragment is no longer attached to a context.
        val uri: Uri? = context?.applicationContext?.let {
            FileProvider.getUriForFile(
                it,
                "com.ixranix.simplecalculator.calculator.provider",
                file
            )
        }

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, description)
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/jpeg"
        // Lets the app picked in the chooser read the content URI placed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.share)
            )
        )
    }
}
