package com.taltatia.model

/**
 * Holds four float edges, in the order top, right, bottom, left.
 */
data class Rectangle(val top: Float,
                     val right: Float,
                     val bottom: Float,
                     val left: Float)
