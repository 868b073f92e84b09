package com.taltatia.zenrorix.api.v2.model

/**
 * A point on a brochure page, as fractions of the page's width and height.
 */
data class Position(
        val x: Float,
        val y: Float)
