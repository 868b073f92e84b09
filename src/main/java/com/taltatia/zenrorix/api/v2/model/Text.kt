package com.taltatia.zenrorix.api.v2.model

/**
 * A piece of text. The [Rectangle] indicates where it is located,
 * while the [value] attribute contains the text itself.
 *
 * @param value The Text content itself.
 * @param rectangle [Rectangle] that encloses the text.
 */
data class Text(val value: String, val rectangle: Rectangle)
