// Stand-in for com.torrydo.floatingbubbleview.BubbleBehavior (the floating bubble library is not
// served here): how the close target behaves while the bubble is dragged. The stand-in keeps the
// close target fixed at the bottom of the screen for every behaviour.
package com.torrydo.floatingbubbleview

enum class BubbleBehavior {
    DYNAMIC_CLOSE_BUBBLE,
}
