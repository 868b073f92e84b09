// Stand-in for the skydoves Balloon tooltip library (com.skydoves.balloon): whether the arrow is
// placed relative to the tooltip or to its anchor view.
package com.skydoves.balloon

enum class ArrowPositionRules { ALIGN_BALLOON, ALIGN_ANCHOR }
