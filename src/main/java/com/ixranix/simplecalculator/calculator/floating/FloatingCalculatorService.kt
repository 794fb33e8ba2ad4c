/*
 * Runs the calculator as a floating bubble on top of a FloatingBubbleService. The service starts
 * in the bubble route and builds the bubble icon from saved preferences. A quick tap hands control
 * to floatingListener and stops the service, while setupExpandableView supplies the calculator
 * layout. State shared with the rest of the app goes through top-level variables:
 * floatingServiceListener lets outside code stop the service, and startFloatingX/Y carry the
 * bubble's last drop point into the next launch.
 */
package com.ixranix.simplecalculator.calculator.floating

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.setting.SettingData
import com.ixranix.simplecalculator.calculator.utils.BitmapUtils
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getPx
import com.torrydo.floatingbubbleview.BubbleBehavior
import com.torrydo.floatingbubbleview.ExpandableView
import com.torrydo.floatingbubbleview.FloatingBubble
import com.torrydo.floatingbubbleview.FloatingBubbleService
import com.torrydo.floatingbubbleview.Route
import com.torrydo.floatingbubbleview.viewx.ViewHelper

class FloatingCalculatorService : FloatingBubbleService() {

    override fun onCreate() {
        super.onCreate()
        // Publishes a stop hook so code outside the service can end it; onDestroy clears it so the
        // global does not keep a dead service reachable.
        floatingServiceListener = object : OnFloatingServiceEvent {
            override fun stop() {
                stopSelf()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        floatingServiceListener = null
    }

    /**
     * Opens collapsed as the bubble, not as the expanded calculator.
     */
    override fun initialRoute(): Route {
        return Route.Bubble
    }

    /**
     * Time of the last onDown; onUp compares against it to tell a tap from a drag.
     */
    private var touchTime: Long = System.currentTimeMillis()

    override fun setupBubble(action: FloatingBubble.Action): FloatingBubble.Builder {
        val isUseCustomIcon = SPUtils.isCustomIconEnabled(applicationContext)
        val defaultPos = SPUtils.getDefaultIconPos(applicationContext)
        val customPos = SPUtils.getCustomIconPos(applicationContext)
        val galleryImages = SPUtils.getCustomGalleryIcons(applicationContext)
        // The saved size is a percentage of a 60 base, e.g. a stored 50 gives 30f.
        val sizeIcon = 60f * SPUtils.getCustomIconSize(applicationContext) / 100f

        // A chosen built-in icon takes priority over a gallery icon. The gallery index is checked
        // against the list size, and every other case falls back to ic_floating.
        val bubbleView: View = if (isUseCustomIcon && defaultPos > -1) {
            val drawableId = SettingData.defaultIcons[defaultPos]
            ViewHelper.fromDrawable(this, drawableId, sizeIcon.toInt(), sizeIcon.toInt())
        } else if (isUseCustomIcon && customPos > -1 && customPos < galleryImages.size) {
            val bitmap = BitmapUtils.decodeBase64(galleryImages[customPos])
            // A string that fails to decode yields null, so the default drawable is used instead.
            if (bitmap == null) {
                ViewHelper.fromDrawable(this, R.drawable.ic_floating, sizeIcon.toInt(), sizeIcon.toInt())
            } else {
                // Gallery images are drawn circle-cropped by Glide into an ImageView sized in
                // pixels via getPx.
                ImageView(this).apply {
                    background = ColorDrawable(Color.TRANSPARENT)
                    layoutParams =
                        ViewGroup.LayoutParams(getPx(sizeIcon.toInt()), getPx(sizeIcon.toInt()))
                    Glide.with(this@FloatingCalculatorService)
                        .load(bitmap)
                        .circleCrop()
                        .into(this)
                }
            }
        } else {
            ViewHelper.fromDrawable(this, R.drawable.ic_floating, sizeIcon.toInt(), sizeIcon.toInt())
        }
        // The stored alpha is a percentage, e.g. 40 becomes 0.4f.
        bubbleView.alpha = SPUtils.getCustomIconAlpha(applicationContext) / 100f
        return FloatingBubble.Builder(this)
            .bubble(bubbleView)
            .bubbleStyle(null)
            .startLocationPx(
                startFloatingX - getPx(sizeIcon.toInt() / 2),
                startFloatingY - getPx(sizeIcon.toInt())
            )
            .enableAnimateToEdge(true)
            .closeBubble(R.drawable.ic_remove_floating, 60, 60)
            .closeBubbleStyle(null)
            .enableCloseBubble(true)
            .distanceToClose(100)
            .behavior(BubbleBehavior.DYNAMIC_CLOSE_BUBBLE)
            .bottomBackground(false)
            .addFloatingBubbleListener(
                object : FloatingBubble.Listener {
                    override fun onMove(x: Float, y: Float) {

                    }

                    // Every release records the position, so the next bubble created in this
                    // process starts where this one was dropped.
                    override fun onUp(x: Float, y: Float) {
                        startFloatingX = x.toInt()
                        startFloatingY = y.toInt()
                        val now = System.currentTimeMillis()
                        // A press shorter than 100 ms counts as a tap, e.g. down at 0 and up at 80
                        // is a tap, while up at 150 is treated as a drag.
                        val clickInterval = 100L
                        val isClick = now - touchTime < clickInterval
                        if (isClick) {
                            // When floatingListener is null the tap shows nothing, yet the service
                            // still stops.
                            floatingListener?.showExpandable()
                            stopSelf()
                        }
                    }

                    override fun onDown(x: Float, y: Float) {
                        touchTime = System.currentTimeMillis()
                    }
                }
            )
    }

    override fun setupExpandableView(action: ExpandableView.Action): ExpandableView.Builder {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a non-null root, inflate attaches the layout to the anonymous FrameLayout and
        // returns that root. Its BACK handling collapses to the bubble and consumes the key, while
        // other keys dispatch normally.
        val expandableView =
            inflater.inflate(R.layout.layout_calculator_floating, object : FrameLayout(this) {
                override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                        action.popToBubble()
                        return true
                    }
                    return super.dispatchKeyEvent(event)
                }
            })

        // Tapping the result text also collapses to the bubble; the !! throws if the layout has no
        // tvResult.
        expandableView.findViewById<TextView>(R.id.tvResult)!!.setOnClickListener {
            action.popToBubble()
        }

        return ExpandableView.Builder(this)
            .view(expandableView)
            .dimAmount(0f)
            .expandableViewStyle(null)
            .addExpandableViewListener(
                object : ExpandableView.Listener {
                    override fun onOpenExpandableView() {

                    }

                    override fun onCloseExpandableView() {

                    }

                }
            )
    }

}
