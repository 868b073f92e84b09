package com.taltatia.zenrorix.quamebex.widget

/**
 * Returns true if both width and height are at most 1, i.e. the position is
 * given as fractions of the page size.
 */
val PageViewHolder.Position.isRelativeSize
    get() =
        (width <= 1f) && (height <= 1f)
