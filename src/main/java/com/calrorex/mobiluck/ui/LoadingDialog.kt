/*
 * A plain dialog fragment whose whole content is the loading_ad layout.
 */
package com.calrorex.mobiluck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calrorex.mobiluck.R

/**
 * Covers the wait before a resume ad shows.
 */
class LoadingDialog : DialogFragment() {
    /**
     * Inflated with attach false, as onCreateView requires; the fragment adds the returned view to
     * its dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.loading_ad, container, false)
}
