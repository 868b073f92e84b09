// Stand-in for the skydoves Balloon tooltip library (com.skydoves.balloon, not served under this
// group by Maven Central): the side of the tooltip its arrow points from.
package com.skydoves.balloon

enum class ArrowOrientation { TOP, BOTTOM, START, END }
