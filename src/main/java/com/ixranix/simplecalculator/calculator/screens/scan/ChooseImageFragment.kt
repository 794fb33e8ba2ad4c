/*
 * Builds an image picker from the device media store. loadAllImageAlbum reads every image once and
 * groups the images into albums by bucket name, with a combined recent album at index 0. It then
 * hands the first album to handleWhenSelectAlbum, which fills the grid, switches between the grid
 * and the empty view, shows or hides the banner, and rebuilds the album popup. Each popup click
 * calls handleWhenSelectAlbum again with the tapped row's index. Tapping an image decodes it to a
 * Bitmap with Glide behind a blocking progress dialog, stores it on the activity-scoped
 * HomeViewModel and navigates to the crop screen.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentChooseImageBinding
import com.ixranix.simplecalculator.calculator.screens.dayplan.OnCatInteractListener
import com.ixranix.simplecalculator.calculator.screens.dayplan.SelectCategoryAdapter
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.screens.setting.ImageAlbumModel
import com.ixranix.simplecalculator.calculator.screens.setting.ImageModel
import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageAdapter
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChooseImageFragment : Hilt_ChooseImageFragment<FragmentChooseImageBinding>() {
    /**
     * Grid adapter for the selected album. Its itemSelectListener is assigned in setupEvents.
     */
    @Inject
    lateinit var photoAdapter: SelectImageAdapter
    /**
     * Scoped to the activity, so the bitmap stored here is still available after navigating to the
     * crop destination.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Albums in display order, with recent at index 0. Popup rows are built from this same list,
     * so a popup row index is also an index into it.
     */
    private var imageAlbums: List<ImageAlbumModel> = listOf()
    private var selectedAlbumIndex = 0
    /**
     * Full list of images with duplicate file names removed. Every album, recent included, takes
     * its data from this list.
     */
    private var images: List<ImageModel> = listOf()
    /**
     * Images of the selected album. loadBannerAds checks this list to decide whether to show a
     * banner.
     */
    private var imageByAlbum: List<ImageModel> = listOf()

    /**
     * Stays null until an album is selected while albums exist, so tapping the title does nothing
     * before that.
     */
    private var categoriesPopup: PopupWindow? = null
    private var categoryAdapter: SelectCategoryAdapter = SelectCategoryAdapter()
    /**
     * Assigned in initView, which runs before setupEvents installs the image tap listener that
     * shows it.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Always returns false, so loadOtherBannerAds always receives false from this fragment.
     */
    private fun isBannerSumRemoteConfig(): Boolean {
        return false
    }

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChooseImageBinding {
        // Sets bannerId during inflation, so it is already set when onViewCreated and the banner
        // calls run.
        bannerId = getString(R.string.banner_sum)
        return FragmentChooseImageBinding.inflate(layoutInflater, container, false)
    }

    override fun loadBannerAds() {
        // With no albums or an empty selected album, for example when the media store returns no
        // rows, no banner request is made.
        if (imageByAlbum.isEmpty() || imageAlbums.isEmpty()) {
            hideBanner()
        } else {
            loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvents()
    }

    private fun initView() {
        with(viewBinding) {
            buttonOption.hide()
            recyclerImage.adapter = photoAdapter
            // Not cancelable, so the user cannot close it while Glide decodes. Every Glide target
            // callback below dismisses it.
            progressDialog = ProgressDialog(context).apply {
                setMessage(getString(R.string.scaning))
                setCancelable(false)
            }
        }
    }

    private fun initData() {
        loadAllImageAlbum()
    }

    @SuppressLint("SetTextI18n")
    private fun setupEvents() {
        val fragment = this
        with(viewBinding) {
            textTitle.setOnClickListener {
                // The offsets move the dropdown 125 px left and 25 px up, relative to the
                // bottom-left corner of the title.
                categoriesPopup?.showAsDropDown(it, -125, -25)
            }
            categoryAdapter.setOnCatListener(object : OnCatInteractListener {
                override fun onCatClick(index: Int) {
                    // handleWhenSelectAlbum replaces categoriesPopup with a new window, so the old
                    // one is dismissed first to avoid leaving it on screen.
                    categoriesPopup?.dismiss()
                    handleWhenSelectAlbum(index)
                }
            })
            buttonLeft.setOnClickListener {
                fragment.findNavController().popBackStack()
            }
            // Loads the full image at item.path as a Bitmap. Navigation only happens once the
            // decode succeeds.
            photoAdapter.itemSelectListener = { item, pos ->
                try {
                    progressDialog.show()
                    Glide.with(requireContext()).asBitmap()
                        .load(item.path)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                progressDialog.dismiss()
                                // The bitmap is stored before navigating, so the crop destination
                                // can read it from the shared view model.
                                homeViewModel.selectedImageBitmap = resource
                                fragment.findNavController().navigate(R.id.toCropScan)
                            }

                            // On a failed load the dialog closes and the user stays on this
                            // screen.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                progressDialog.dismiss()
                            }


                            // Clearing, destroying and stopping the request each also dismiss the
                            // dialog, so it cannot stay up after Glide drops the load.
                            override fun onLoadCleared(errorDrawable: Drawable?) {
                                super.onLoadCleared(errorDrawable)
                                progressDialog.dismiss()
                            }

                            override fun onDestroy() {
                                super.onDestroy()
                                progressDialog.dismiss()
                            }


                            override fun onStop() {
                                super.onStop()
                                progressDialog.dismiss()
                            }
                        })

                } catch (e: Exception) {
                    // Errors raised while starting the load are only printed.
                    e.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleWhenSelectAlbum(index: Int) {
        with(viewBinding) {
            // index must be within imageAlbums. Both callers pass either 0 or a popup row built
            // from this list.
            if (imageAlbums.isNotEmpty()) {
                selectedAlbumIndex = index
                textTitle.text = imageAlbums[selectedAlbumIndex].name
                imageByAlbum = imageAlbums[selectedAlbumIndex].data
                if (imageByAlbum.isNotEmpty()) {
                    lnNodata.gone()
                    recyclerImage.show()
                    photoAdapter.submitList(imageByAlbum)
                    showBanner()

                } else {
                    lnNodata.show()
                    recyclerImage.gone()
                    hideBanner()

                }
                // Rebuilt on every selection, so the popup always reflects the current
                // imageAlbums.
                setupCatsPopup()
            } else {
                // With no albums at all, the title falls back to the quick_sum string and the
                // empty view is shown.
                lnNodata.show()
                recyclerImage.gone()
                textTitle.text = getString(R.string.quick_sum)
                hideBanner()
            }

        }
    }

    private fun loadAllImageAlbum() {
        with(viewBinding) {

            val imageFolders = mutableListOf<ImageAlbumModel>()
            try {
                images = loadImagesFromStorage(requireActivity())
                // The "recent" album holds every image and always comes first
                val recentImageAlbum = ImageAlbumModel(
                    id = 1000,
                    name = requireActivity().getString(R.string.recent),
                    data = images
                )
                imageFolders.add(recentImageAlbum)

                val projection = arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                // Below API 29 it uses EXTERNAL_CONTENT_URI. From 29 on, the VOLUME_EXTERNAL uri
                // covers all shared external volumes, and loadImagesFromStorage uses the same
                // choice.
                val uri = if (Build.VERSION.SDK_INT < 29) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                }
                // This second query reads only bucket names, one row per image, so names repeat.
                // The any check below keeps only the first occurrence.
                requireContext().applicationContext.contentResolver.query(
                    uri, projection, null, null, null
                )?.use { cursor ->
                    val nameColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    // Bucket albums are numbered from 1 in first-seen order, separate from
                    // recent's 1000. For example, rows Camera, Camera, Screenshots give Camera id
                    // 1 and Screenshots id 2.
                    var id = 1
                    while (cursor.moveToNext()) {
                        // A null bucket name is treated as an empty string.
                        val name = cursor.getString(nameColumn) ?: ""
                        val isExist = imageFolders.any { it.name == name }
                        if (!isExist) {
                            imageFolders.add(
                                ImageAlbumModel(
                                    id = id,
                                    name = name,
                                    data = images.filter { it.bucketName == name }.distinctBy {
                                        it.path.split("/").last()
                                    }.toMutableList()
                                )
                            )
                            id++
                        }
                    }
                }
            } catch (e: Exception) {
                // On failure, the albums collected so far are still used.
                e.printStackTrace()
            }
            // Replaces whatever the fragment already holds rather than appending to it, so index 0
            // is the recent album.
            imageAlbums = imageFolders
            // The list is empty only if building the recent album threw. In that case no album is
            // selected and the popup is never created.
            if (imageAlbums.isNotEmpty()) {
                selectedAlbumIndex = 0
                handleWhenSelectAlbum(0)
            }
        }
    }

    @SuppressLint("InlineApi")
    private fun loadImagesFromStorage(activity: Activity): List<ImageModel> {
        val imageInfoList = mutableListOf<ImageModel>()
        try {
            val projection = arrayOf(
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            val uri = if (Build.VERSION.SDK_INT < 29) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            }
            // Sorted newest first by DATE_TAKEN. Albums filtered from this list keep that order.
            requireContext().applicationContext.contentResolver.query(
                uri, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val folderColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                // Each row becomes an ImageModel with the same constant first argument and a null
                // fourth argument. The size is read as a string.
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameColumn)
                    val size = cursor.getString(sizeColumn)
                    val path = cursor.getString(dataColumn)
                    val categoryName = cursor.getString(folderColumn)
                    imageInfoList.add(ImageModel(1, name, path, null, size, categoryName))
                }
            }
        } catch (e: Exception) {
            // On an error, the rows read before it are still returned, after the file name filter
            // below.
            Log.e("loadImagesFromStorage - e", e.message.toString())
        }
        // Keep only the first image for each file name
        return imageInfoList.distinctBy { item -> item.path.split("/").last() }
    }

    private fun setupCatsPopup() {
        val layoutInflater: LayoutInflater =
            requireContext().getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent. The PopupWindow below gives it WRAP_CONTENT size.
        val listCatsView = layoutInflater.inflate(R.layout.layout_select_category, null)
        listCatsView.elevation = 100f.toFloat()
        val recyclerCat: RecyclerView = listCatsView.findViewById(R.id.recyclerCategory)
        recyclerCat.adapter = categoryAdapter

        // Each album name is paired with 0. Row positions follow imageAlbums, and onCatClick
        // passes the position back as the index.
        categoryAdapter.submitList(imageAlbums.map { 0 to it.name })
        // Focusable, so the popup takes focus and touches outside it close it.
        categoriesPopup = PopupWindow(
            listCatsView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested both on resume and on pause.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
