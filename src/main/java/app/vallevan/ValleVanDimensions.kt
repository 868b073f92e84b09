package app.vallevan

import E4.j_2

/**
 * No range check here: zero or negative height and width are kept.
 */
data class ValleVanDimensions(
    @j_2("height")
    val height: Int,

    @j_2("width")
    val width: Int
)
