/*
 * Immutable data record grouping an id, a Rectangle area, text and a URL.
 */
package com.taltatia.model

public data class Video(
    val id: Long,
    val area: Rectangle,
    val text: String,
    val url: String
)
