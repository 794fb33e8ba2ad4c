/*
 * Lets the user choose the floating calculator's icon, either from a preset list or from images
 * saved from the gallery, and stores the choice through SPUtils. onViewCreated fills both adapters
 * from stored positions, wires the listeners and opens the tab that matches the stored choice. The
 * tab listener sets isGallerySelected, then requestPermissions and updateView together decide
 * which of the preset list, the gallery list and the permission lock layout are visible. Choosing
 * the first gallery entry opens an image picker, downscales the picked image into SettingData and
 * navigates to the crop screen.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentCustomFloatingDetailBinding
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.screens.permissions.ReadImageRequestDialogFragment
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CustomFloatingDetailFragment :
    Hilt_CustomFloatingDetailFragment<FragmentCustomFloatingDetailBinding>() {

    @Inject
    lateinit var customAdapter: SelectIconAdapter

    @Inject
    lateinit var galleryAdapter: SelectSavedCustomIconAdapter

    /**
     * Set only by the tab listener; true while the gallery tab is selected, so onResume knows to
     * re-check the read permission.
     */
    private var isGallerySelected = false


    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentCustomFloatingDetailBinding {
        return FragmentCustomFloatingDetailBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again on every resume, so returning from another screen also
        // restores it.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (isGallerySelected) {
            // The permission can be granted in the dialog or system settings while this fragment
            // is paused, so the check runs again to unlock the gallery on return.
            requestPermissions()
        } else {
            isGallerySelected = false
        }
        updateView()
    }

    private fun initViews() = with(viewBinding) {
        header.textTitle.text = getString(R.string.customize)
        header.buttonOption.hide()
        recyclerCustomize.adapter = customAdapter
        recyclerGallery.adapter = galleryAdapter
    }


    private fun initData() {
        // A stored position of -1 means no icon of that kind is chosen, so both adapters start
        // with nothing highlighted when neither was set.
        val defaultIconPosition = SPUtils.getDefaultIconPos(requireContext())
        val customIconPosition = SPUtils.getCustomIconPos(requireContext())
        customAdapter.selectedIndex = defaultIconPosition
        // Gallery index 0 is the "pick from gallery" entry, saved icons start at 1
        galleryAdapter.selectedIndex = customIconPosition + 1
        customAdapter.submitList(SettingData.defaultIcons)
        // The list starts with one blank SavedImageModel for the picker entry, followed by one
        // model per stored gallery icon, so a stored custom position of 2 highlights list index 3.
        galleryAdapter.submitList(
            listOf<SavedImageModel>(SavedImageModel()) +
                    SPUtils.getCustomGalleryIcons(requireContext()).map {
                        SavedImageModel(1, it)
                    }
        )
    }

    private fun setupEvents() = with(viewBinding) {
        header.buttonLeft.setOnClickListener {
            onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        // Preset and saved icons are mutually exclusive: choosing one stores -1 for the other, so
        // at most one stored position is above -1. Choosing either turns the custom icon on, which
        // FloatingCalculatorService needs to show it.
        customAdapter.setItemSelectListener { _, i ->
            customAdapter.selectedIndex = i
            SPUtils.saveCustomIconEnabled(requireContext(), true)
            SPUtils.saveDefaultIconPos(requireContext(), i)
            SPUtils.saveCustomIconPos(requireContext(), -1)
            galleryAdapter.selectedIndex = -1
            customAdapter.notifyDataSetChanged()
            galleryAdapter.notifyDataSetChanged()
        }
        // Index 0 changes neither the selection nor the stored positions; it only opens the
        // picker. For a saved icon, tapping list index 3 stores custom position 2.
        galleryAdapter.itemSelectListener = { _, i ->
            if (i == 0) {
                selectImageFromGallery()
            } else {
                galleryAdapter.selectedIndex = i
                SPUtils.saveCustomIconEnabled(requireContext(), true)
                SPUtils.saveDefaultIconPos(requireContext(), -1)
                SPUtils.saveCustomIconPos(requireContext(), i - 1)
                customAdapter.selectedIndex = -1
                galleryAdapter.notifyDataSetChanged()
                customAdapter.notifyDataSetChanged()
            }
        }

        tabType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are told apart by their label, so the gallery tab's text must equal
                // R.string.gallery.
                if (tab?.text == getString(R.string.gallery)) {
                    isGallerySelected = true
                    requestPermissions()
                } else {
                    isGallerySelected = false
                }
                updateView()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // The permission dialog is shown only when homeSupportFragmentManager is not null;
        // otherwise the tap does nothing.
        layoutLockPermission.setOnClickListener {
            homeSupportFragmentManager?.let {
                ReadImageRequestDialogFragment().show(it, "image")
            }
        }
        // This runs after the listener is registered, so selecting tab 1 runs its permission
        // check. A stored custom position above -1 means a saved gallery icon is in use.
        if (SPUtils.getCustomIconPos(requireContext()) > -1 || isGallerySelected) {
            tabType.getTabAt(1)?.select()
        } else {
            tabType.getTabAt(0)?.select()
        }
    }

    private fun selectImageFromGallery() {
        val selectPhotoFragment = SelectImageFragment()
        selectPhotoFragment.setSelectListener {
            try {
                val options = BitmapFactory.Options()
                // The image is first decoded at full size with default options, then scaled below.
                var bitmap: Bitmap = BitmapFactory.decodeFile(it.path, options)

                val width = bitmap.width
                val height = bitmap.height
                val maxWidth = 1000

                // Downscale to at most maxWidth, never upscale
                var scale = maxWidth / width.toFloat()
                if (scale > 1) {
                    scale = 1f
                }

                bitmap = Bitmap.createScaledBitmap(bitmap, (width * scale).toInt(), (height * scale).toInt(), true)
                // The scaled bitmap reaches the crop screen through the shared SettingData field,
                // not through navigation arguments.
                SettingData.selectedImageBitmap = bitmap
                selectPhotoFragment.findNavController().navigate(R.id.toCropImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        homeSupportFragmentManager?.let {
            selectPhotoFragment.show(it, "select-photo")
        }

    }

    private fun observeData() {

    }

    /**
     * In the gallery case only the preset list is hidden; the gallery list and lock layout are
     * left to requestPermissions, which both callers run before this.
     */
    private fun updateView() = with(viewBinding) {
        if (isGallerySelected) {
            recyclerCustomize.gone()
        } else {
            layoutLockPermission.gone()
            recyclerCustomize.show()
            recyclerGallery.gone()
        }
    }

    private fun checkPermission(): Boolean {
        // SDK above 32 means API 33 and later, where image access is checked with
        // READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT > 32) {
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Shows exactly one of the gallery list and the lock layout, depending on whether the read
     * permission is granted.
     */
    private fun requestPermissions() = with(viewBinding) {
        if (checkPermission()) {
            layoutLockPermission.gone()
            recyclerGallery.show()
        } else {
            recyclerGallery.gone()
            layoutLockPermission.show()
        }
    }
}
