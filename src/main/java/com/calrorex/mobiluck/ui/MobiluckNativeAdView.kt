/*
 * Hosts a given ad view in Compose inside a full-width frame with rounded corners and a gray
 * border. When the view is a NativeAdView, its background and its headline and body text are also
 * colored with the pair picked by rememberBackground and rememberForeground.
 */
package com.calrorex.mobiluck.ui

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAdView
import com.calrorex.mobiluck.R

@Composable
fun MobiluckNativeAdView(
    view: View?, darkModeSupport: Boolean, modifier: Modifier = Modifier
) {
    view?.let { innerView ->
        val background = rememberBackground(darkModeSupport)
        val foreground = rememberForeground(darkModeSupport)

        // Clip and border use the same 8.dp corner shape, so the border follows the clipped edge.
        val modifier3 = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(0.6.dp, Color(0xFF9C9C9C), RoundedCornerShape(8.dp))
        // Only a NativeAdView is recolored; any other view is shown unchanged.
        if (innerView is NativeAdView) {
            AndroidView(
                factory = { innerView }, modifier = modifier3,
                update = {
                    try {
                        // Colors are set in update rather than factory so that new theme colors
                        // can reach the view on later recompositions.
                        it.setBackgroundColor(background)
                        // If the headline or body is missing, !! throws and the empty catch skips
                        // the rest; any colors already set stay.
                        it.findViewById<TextView>(R.id.ad_headline)!!.setTextColor(foreground)
                        it.findViewById<TextView>(R.id.ad_body)!!.setTextColor(foreground)
                    } catch (ex: Exception) {
                    }
                }
            )
        } else {
            AndroidView(
                factory = { innerView }, modifier = modifier3
            )
        }
    }
}
