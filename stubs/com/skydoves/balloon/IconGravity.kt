// Stand-in for the skydoves Balloon tooltip library (com.skydoves.balloon): the side of the text
// that the tooltip's icon is drawn on.
package com.skydoves.balloon

enum class IconGravity { START, END, TOP, BOTTOM }
