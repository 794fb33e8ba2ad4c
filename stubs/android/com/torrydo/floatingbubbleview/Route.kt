// Stand-in for com.torrydo.floatingbubbleview.Route (the floating bubble library is not served
// here): what a FloatingBubbleService shows, the bubble or the expandable view.
package com.torrydo.floatingbubbleview

enum class Route {
    Bubble,
    ExpandableView,
}
