/*
 * Puts an already-built Android view, such as a banner, into Compose at full width; a null view
 * draws nothing.
 */
package com.calrorex.mobiluck.ui

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MobiluckBannerView(view: View?) {
    // The factory returns the given instance, so the view is hosted as it is and not built here.
    view?.let { innerView ->
        AndroidView(
            factory = {
                innerView
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
