package com.taltatia.zenrorix.api.v2.model

/**
 * A [Text] field's rectangle in percental coordinates.
 *
 * @param topLeft The top left [Position] of the rectangle.
 * @param bottomRight The bottom right [Position] of the rectangle.
 */
data class Rectangle(
        val topLeft: Position = Position(0f, 0f),
        val bottomRight: Position = Position(1f, 1f)) {

    /**
     * Computed once on first access and not part of equals or copy. Example: topLeft (0.2, 0.1)
     * and bottomRight (0.6, 0.5) give width 0.4 and height 0.4. Nothing stops a negative result.
     */
    val width: Float by lazy { bottomRight.x - topLeft.x }
    val height: Float by lazy { bottomRight.y - topLeft.y }
}
