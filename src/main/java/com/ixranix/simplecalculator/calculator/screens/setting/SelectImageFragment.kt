/*
 * Loads every photo once, when the view is created, by querying MediaStore on the calling thread.
 * The same list feeds the all-photos grid and, grouped by folder name, the album grid. openAlbum
 * is the one switch between the three grids: it hides all three, then shows either an opened
 * album's photos or the current tab's grid, and records the open album for the back button.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.content.ContentUris
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSelectImageBinding
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Full-screen photo picker for the floating icon: every photo, newest first, or the albums and the
 * photos of the one opened. The chosen photo goes to the select listener (while this dialog is
 * still attached), then the dialog closes.
 */
@AndroidEntryPoint
class SelectImageFragment : Hilt_SelectImageFragment<FragmentSelectImageBinding>() {

    @Inject
    lateinit var photoAdapter: SelectImageAdapter

    @Inject
    lateinit var albumAdapter: SelectAlbumAdapter

    /**
     * SelectImageAdapter has no scope annotation, so Dagger builds a fresh instance for each
     * field, and photoAdapter and photoByAlbumAdapter keep separate lists.
     */
    @Inject
    lateinit var photoByAlbumAdapter: SelectImageAdapter

    /**
     * Set by the caller before the picker is shown; if it stays null, picking a photo only closes
     * the dialog.
     */
    private var selectListener: ((ImageModel) -> Unit)? = null
    /**
     * Null while a tab's list is shown; the back button uses it to leave an album before closing.
     */
    private var openedAlbum: ImageAlbumModel? = null

    fun setSelectListener(listener: (ImageModel) -> Unit) {
        selectListener = listener
    }

    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentSelectImageBinding {
        return FragmentSelectImageBinding.inflate(layoutInflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, once the dialog window exists, and stretches the picker to the full
        // screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEvents()
        initViews()
        initData()
    }

    private fun initViews() = with(viewBinding) {
        recyclerPhoto.adapter = photoAdapter
        recyclerAlbum.adapter = albumAdapter
        recyclerPhotoByAlbum.adapter = photoByAlbumAdapter
    }

    /**
     * Photos with no folder name are grouped under an empty name. Album ids start at 1 and follow
     * the order in which folders first appear: photos in folders A, B, A (newest first) give A (id
     * 1, two photos) and B (id 2, one photo), each album still newest first.
     */
    private fun initData() {
        val images = loadImages()
        photoAdapter.submitList(images)
        albumAdapter.submitList(
            images.groupBy { it.bucketName.orEmpty() }.entries.mapIndexed { index, album ->
                ImageAlbumModel(index + 1, album.key, album.value)
            }
        )
    }

    private fun setupEvents() = with(viewBinding) {
        // Set before the lists are submitted: the adapters hand them to their rows on creation.
        val onPhoto = { image: ImageModel, _: Int ->
            selectListener?.invoke(image)
            dismiss()
        }
        photoAdapter.itemSelectListener = onPhoto
        photoByAlbumAdapter.itemSelectListener = onPhoto
        albumAdapter.itemSelectListener = { album, _ -> openAlbum(album) }
        imageBack.setOnClickListener {
            // Inside an album, back returns to the tab's list; otherwise it closes the picker.
            if (openedAlbum != null) openAlbum(null) else dismiss()
        }
        tabType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switching tabs leaves any open album and shows the newly selected tab's grid.
                openAlbum(null)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Shows the photos of album, or with null the list of the selected tab.
     */
    private fun openAlbum(album: ImageAlbumModel?) = with(viewBinding) {
        openedAlbum = album
        recyclerPhoto.gone()
        recyclerAlbum.gone()
        recyclerPhotoByAlbum.gone()
        if (album != null) {
            textTitle.text = album.name
            photoByAlbumAdapter.submitList(album.data)
            recyclerPhotoByAlbum.show()
        } else {
            textTitle.text = getString(R.string.tools_select_photo)
            // Tab 1 is the album grid; any other tab shows all photos.
            if (tabType.selectedTabPosition == 1) recyclerAlbum.show() else recyclerPhoto.show()
        }
    }

    private fun loadImages(): List<ImageModel> {
        val images = mutableListOf<ImageModel>()
        // From Android 10 (Q) on, the external volume is named explicitly; older versions use the
        // fixed external URI.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        try {
            // A null cursor adds nothing, and use closes the cursor even if reading throws.
            requireContext().contentResolver.query(
                uri, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val bucketColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    // Rows with no file path are skipped, since the grids load photos by path.
                    val path = cursor.getString(dataColumn) ?: continue
                    // The row id is a Long; ImageModel stores it as an Int, while the content URI
                    // is built from the full Long.
                    val id = cursor.getLong(idColumn)
                    images.add(
                        ImageModel(
                            id.toInt(),
                            cursor.getString(nameColumn),
                            path,
                            ContentUris.withAppendedId(uri, id),
                            cursor.getString(sizeColumn),
                            cursor.getString(bucketColumn)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing column from getColumnIndexOrThrow, is only logged,
            // and the rows read before it are still returned.
            e.printStackTrace()
        }
        return images
    }
}
