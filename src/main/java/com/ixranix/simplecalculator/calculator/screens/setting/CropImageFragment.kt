/*
 * Lets the user crop a bitmap chosen earlier and store the result as the selected custom icon. The
 * header's save button starts an asynchronous crop. The crop-complete listener then encodes the
 * cropped bitmap to base64, puts it at the front of the stored icon list, marks it as the current
 * custom icon, and pops two screens off the back stack.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentCropImageBinding
import com.ixranix.simplecalculator.calculator.utils.BitmapUtils
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CropImageFragment : Hilt_CropImageFragment<FragmentCropImageBinding>() {

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCropImageBinding {
        return FragmentCropImageBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() {
        viewBinding.header.textTitle.setText(getString(R.string.crop))
        // The option button is reused as a save action: it is shown, given the save icon and
        // tinted with the theme's main_color attribute.
        viewBinding.header.buttonOption.show()
        viewBinding.header.buttonOption.setImageResource(R.drawable.ic_save)
        viewBinding.header.buttonOption.setColorFilter(
            requireContext().getColorFromAttr(R.attr.main_color)
        )
    }

    private fun initData() {
        // The crop view shows, and later crops, whatever bitmap SettingData holds when this view
        // is created.
        viewBinding.cropView.setImageBitmap(SettingData.selectedImageBitmap)
    }

    private fun setupEvents() {
        with(viewBinding) {
            cropView.setOnCropImageCompleteListener { _, cropResult ->
                cropResult.bitmap?.let { bitmap ->
                    BitmapUtils.encodeTobase64(bitmap).orEmpty().takeIf { it.isNotEmpty() }?.let { detail ->
                        // The new icon ends up first in the saved list
                        val icons = SPUtils
                            .getCustomGalleryIcons(requireContext())
                            .reversed()
                            .toMutableList()
                        // Example: a stored list [A, B] reverses to [B, A]. Adding C gives [B, A,
                        // C], and reversing again saves C, B, A joined by a comma and a newline.
                        icons.add(detail)
                        SPUtils.saveCustomGalleryIcons(
                            requireContext(),
                            icons.reversed().joinToString(",\n")
                        )
                        // Position 0 selects the icon just put at the front. The default icon
                        // position is stored as -1, and the custom-icon flag is switched on.
                        SPUtils.saveCustomIconPos(requireContext(), 0)
                        SPUtils.saveDefaultIconPos(requireContext(), -1)
                        SPUtils.saveCustomIconEnabled(requireContext(), true)
                    }
                }
                // The two pops remove this screen and the one beneath it on the back stack.
                findNavController().popBackStack()
                findNavController().popBackStack()
            }
            header.buttonLeft.setOnClickListener {
                onBackIfHaveReview { findNavController().popBackStack() }
            }
            header.buttonOption.setOnClickListener {
                // The crop result arrives in the listener set above. 80 is the compression quality
                // on the 0 to 100 scale.
                cropView.croppedImageAsync(saveCompressQuality = 80)
            }
        }
    }

}
