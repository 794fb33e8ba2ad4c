/*
 * Chooses background and text colors from the white and black color resources, based on the
 * darkModeSupport flag and the system theme. The two functions use the same condition with the
 * branches swapped, so text always contrasts with the background. For example, with dark-mode
 * support on in a dark system theme, the text is white on black; in every other case it is black
 * on white.
 */
package com.calrorex.mobiluck.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import com.calrorex.mobiluck.R

@Composable
fun rememberBackground(
    darkModeSupport: Boolean
): Int {
    val context = LocalContext.current
    val isSystemInDarkTheme = isSystemInDarkTheme()

    // Both colors are resolved on every recomposition, but remember keeps the first result for
    // each key pair.
    val backgroundNormal =
        ResourcesCompat.getColor(context.resources, R.color.white, context.resources.newTheme())
    val backgroundDisable =
        ResourcesCompat.getColor(context.resources, R.color.black, context.resources.newTheme())

    // Keyed on the system theme and darkModeSupport, so the choice is recomputed when either
    // changes.
    return remember(isSystemInDarkTheme, darkModeSupport) {
        if (darkModeSupport && isSystemInDarkTheme) {
            backgroundDisable
        } else {
            backgroundNormal
        }
    }

}

@Composable
fun rememberForeground(
    darkModeSupport: Boolean
): Int {

    val context = LocalContext.current
    val isSystemInDarkTheme = isSystemInDarkTheme()

    val foregroundNormal =
        ResourcesCompat.getColor(context.resources, R.color.white, context.resources.newTheme())
    val foregroundDisable =
        ResourcesCompat.getColor(context.resources, R.color.black, context.resources.newTheme())

    // Keyed like rememberBackground, so the text and background colors switch together.
    return remember(isSystemInDarkTheme, darkModeSupport) {
        // Dark mode with support gives white text, the opposite of the black background chosen in
        // rememberBackground.
        if (darkModeSupport && isSystemInDarkTheme) {
            foregroundNormal
        } else {
            foregroundDisable
        }
    }
}
