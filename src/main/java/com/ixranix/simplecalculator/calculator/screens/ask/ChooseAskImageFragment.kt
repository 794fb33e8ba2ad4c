/*
 * Lets the user pick one photo from the device's MediaStore images, grouped into albums, and hands
 * the decoded bitmap to the activity-scoped AskViewModel before navigating back. When the view is
 * created, loadAllImageAlbum reads every image (newest first) into a "recent" album, then reads
 * bucket names to build one album per distinct folder. handleWhenSelectAlbum shows the chosen
 * album's images in the grid, or an empty state, and rebuilds the dropdown popup listing all
 * albums. Choosing a popup entry calls handleWhenSelectAlbum again with the id the category
 * adapter reports, and banners show only while the shown album has images.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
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
import com.ixranix.simplecalculator.calculator.screens.setting.ImageAlbumModel
import com.ixranix.simplecalculator.calculator.screens.setting.ImageModel
import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageAdapter
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChooseAskImageFragment :
    Hilt_ChooseAskImageFragment<FragmentChooseImageBinding>() {

    /**
     * Created in initView and shown while Glide decodes a tapped image; every terminal callback of
     * the Glide target dismisses it, because it is not cancelable.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Backs the title and the popup; index 0 is the recent album once loading has started
     * successfully.
     */
    private var imageAlbums = listOf<ImageAlbumModel>()
    /**
     * Images of the album now shown; loadBannerAds checks it to decide whether ads may load.
     */
    private var imageByAlbum = listOf<ImageModel>()
    /**
     * All images from storage, already deduplicated by file name; each folder album filters this
     * list by bucket name.
     */
    private var images = listOf<ImageModel>()

    @Inject
    lateinit var photoAdapter: SelectImageAdapter

    private var categoryAdapter = SelectCategoryAdapter()
    /**
     * Stays null until the first setupCatsPopup, so title taps before then do nothing.
     */
    private var categoriesPopup: PopupWindow? = null
    private var selectedAlbumIndex = 0
    private val homeViewModel: AskViewModel by activityViewModels()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChooseImageBinding {
        // Sets the banner unit used by loadBannerAds and logs a screen view each time the binding
        // is inflated.
        bannerId = getString(R.string.banner_ask)
        FirebaseAnalytic.getInstance().logEvent("ask_gallery_choose_photo_view", null)
        return FragmentChooseImageBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Banners are enabled only when the remote flag "banner_ask" is true and UMP consent allows ad
     * requests.
     */
    private fun isBannerSumRemoteConfig() =
        FirebaseRemoteConfig.getInstance().getBoolean("banner_ask") && isCanRequestAdsByUMP()
    override fun loadBannerAds() {
        // Ads load only when albums exist and the shown album has images; otherwise the banner is
        // hidden.
        if (imageByAlbum.isNotEmpty() && imageAlbums.isNotEmpty()) {
            loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
        } else {
            hideBanner()
        }

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: initData ends in handleWhenSelectAlbum, which submits to
        // photoAdapter and needs it already attached to the grid.
        initView()
        initData()
        setupEvents()
    }

    private fun initView() {
        viewBinding.buttonOption.hide()
        viewBinding.recyclerImage.adapter = photoAdapter
        progressDialog = ProgressDialog(context).apply {
            setMessage(getString(R.string.scaning))
            setCancelable(false)
        }
    }

    private fun initData() {
        loadAllImageAlbum()
    }

    private fun setupEvents() {
        viewBinding.textTitle.setOnClickListener {
            // Offsets are in pixels and shift the dropdown left and up relative to the title.
            categoriesPopup?.showAsDropDown(it, -125, -25)
        }
        categoryAdapter.setOnCatListener(object : OnCatInteractListener {
            override fun onCatClick(catId: Int) {
                categoriesPopup?.dismiss()
                handleWhenSelectAlbum(catId)
            }
        })

        viewBinding.buttonLeft.setOnClickListener {
            FirebaseAnalytic.getInstance().logEvent("ask_gallery_click_back", null)
            findNavController().popBackStack()
        }

        // Decodes the tapped image from its path into a bitmap; success stores it in the shared
        // view model and pops back, while failure only dismisses the dialog and leaves the grid
        // open.
        photoAdapter.itemSelectListener = { item, _ ->
            try {
                progressDialog.show()
                Glide.with(requireContext())
                    .asBitmap()
                    .load(item.path)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            progressDialog.dismiss()
                            // homeViewModel is scoped to the activity, so the screen below reads
                            // this bitmap after popBackStack.
                            homeViewModel.pictureBitmap.value = bitmap
                            findNavController().popBackStack()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            progressDialog.dismiss()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            super.onLoadCleared(placeholder)
                            progressDialog.dismiss()
                        }

                        // Dismissing on the target's stop and destroy keeps the non-cancelable
                        // dialog from staying on screen if the fragment goes away mid-load.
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
                e.printStackTrace()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun loadAllImageAlbum() {
        // Local list that shadows the field; it is merged into the field after both queries
        // finish.
        val imageAlbums = mutableListOf<ImageAlbumModel>()
        try {
            var index = 1
            images = loadImagesFromStorage(requireActivity())
            // Recent album has id 1000 and holds every image; folder albums get ids counting up
            // from 1.
            val imagesRecent = ImageAlbumModel(1000, requireActivity().getString(R.string.recent), images)
            imageAlbums.add(imagesRecent)
            // Only the bucket name is read, one row per image, so the same folder repeats and only
            // its first row creates an album.
            val projection = arrayOf("bucket_display_name")
            val imageQueryUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val cursor: Cursor? =
                requireContext().applicationContext.contentResolver.query(
                    imageQueryUri,
                    projection,
                    null,
                    null,
                    null
                )
            try {
                cursor?.let {
                    val colunmIndex = it.getColumnIndexOrThrow("bucket_display_name")
                    while (it.moveToNext()) {
                        // A null bucket name becomes an album named "". Example: rows Camera,
                        // Camera, Download give Recent(1000), Camera(1), Download(2). A folder
                        // whose name equals the recent label is skipped because the recent album
                        // already matches.
                        val nameFolder = it.getString(colunmIndex) ?: ""
                        val isExist = imageAlbums.any { p -> p.name == nameFolder }
                        if (!isExist) {
                            val imageAlbum = ImageAlbumModel(
                                index++,
                                nameFolder,
                                images.filter { image ->
                                    image.bucketName == nameFolder
                                }.distinctBy { photo -> photo.path.split("/").last() }.toMutableList()
                            )
                            imageAlbums.add(imageAlbum)
                        }
                    }
                }
            } finally {
                // Runs even if getColumnIndexOrThrow throws, so the cursor is always released.
                cursor?.close()
            }
        } catch (e: Exception) {
            // On failure, albums collected before the exception are still kept and shown.
            e.printStackTrace()
        }
        // Appends to the field's current list, which starts empty.
        this.imageAlbums = this.imageAlbums.toMutableList().apply {
            addAll(imageAlbums)
        }
        // Index 0 selects the recent album; the -1 call only happens with an empty list, which
        // handleWhenSelectAlbum handles without indexing.
        if (this.imageAlbums.isNotEmpty()) {
            selectedAlbumIndex = 0
            handleWhenSelectAlbum(0)
        } else {
            handleWhenSelectAlbum(-1)
        }
    }

    private fun loadImagesFromStorage(context: Activity): List<ImageModel> {
        val images = mutableListOf<ImageModel>()
        try {
            val projection = arrayOf(
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            val query =
                requireContext().applicationContext.contentResolver.query(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    },
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC"
                )
            try {
                query?.let {
                    val id = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val displayName =
                        it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    val sizeColumn =
                        it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                    val dataColumn =
                        it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val bucketDisplayName =
                        it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    while (it.moveToNext()) {
                        val name = it.getString(displayName)
                        val size = it.getString(sizeColumn)
                        val absolutePathOfImage = it.getString(dataColumn)
                        val bucketName = it.getString(bucketDisplayName)
                        // Every ImageModel gets id 1 and null for its fourth argument; size is
                        // kept as the column's string.
                        val image = ImageModel(1, name, absolutePathOfImage, null, size, bucketName)
                        images.add(image)
                    }
                }
            } finally {
                query?.close()
            }
        } catch (e: Exception) {
            // On failure, rows read before the exception are still returned.
            Log.e("loadImagesFromStorage - e", e.message.toString())
        }



        // Keeps the first image per file name across folders; /a/x.jpg and /b/x.jpg keep only the
        // newer one, because rows arrive newest first.
        return images.distinctBy { photo -> photo.path.split("/").last() }
    }

    /**
     * When albums exist, index must be a valid position in imageAlbums, or the lookup throws.
     */
    private fun handleWhenSelectAlbum(index: Int) {
        if (imageAlbums.isNotEmpty()) {
            selectedAlbumIndex = index
            viewBinding.textTitle.text = imageAlbums[index].name
            imageByAlbum = imageAlbums[index].data
            if (imageByAlbum.isNotEmpty()) {
                viewBinding.lnNodata.gone()
                viewBinding.recyclerImage.show()
                photoAdapter.submitList(imageByAlbum)

                showBanner()

            } else {
                viewBinding.lnNodata.show()
                viewBinding.recyclerImage.gone()
                hideBanner()
            }
            // The popup is rebuilt on each selection, replacing the previous window.
            setupCatsPopup()
        } else {
            viewBinding.lnNodata.show()
            viewBinding.recyclerImage.gone()
            viewBinding.textTitle.text = getString(R.string.quick_sum)
            hideBanner()
        }

    }

    private fun setupCatsPopup() {
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent because the PopupWindow hosts the view.
        val popupView: View = inflater.inflate(R.layout.layout_select_category, null)
        popupView.apply {
            elevation = 100F
        }
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val rcvCategory = popupView.findViewById<RecyclerView>(R.id.recyclerCategory)
        rcvCategory.adapter = categoryAdapter
        // Each album becomes Pair(0, name); the first value is 0 for every entry.
        categoryAdapter.submitList(imageAlbums.map {
            Pair(
                0,
                it.name,
            )
        })
        val focusable = true // lets taps outside the popup also dismiss it
        categoriesPopup = PopupWindow(popupView, width, height, focusable)

    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested on both resume and pause, so the activity stays portrait after
        // this screen is left.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }
}
