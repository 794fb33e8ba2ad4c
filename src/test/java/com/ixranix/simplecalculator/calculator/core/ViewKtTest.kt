/*
 * Checks that getBitmap on a plain view returns a bitmap holding its red background.
 */
package com.ixranix.simplecalculator.calculator.core

import android.app.Application
import android.graphics.Color
import android.view.View
import com.ixranix.simplecalculator.calculator.utils.getBitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewKtTest {
    @Test
    fun bitmapOfAViewHoldsWhatItDraws() {
        val view = View(RuntimeEnvironment.getApplication()).apply { setBackgroundColor(Color.RED) }
        // Measure and layout with this exact 10-pixel spec give the view a 10×10 size; without
        // them it would be 0×0 and pixel (5, 5) would fall outside.
        val size = View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY)
        view.measure(size, size)
        view.layout(0, 0, 10, 10)
        assertEquals(Color.RED, view.getBitmap()!!.getPixel(5, 5))
    }
}
