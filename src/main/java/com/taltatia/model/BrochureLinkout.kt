/*
 * Immutable link record with an id, a URL, and x and y coordinates.
 */
package com.taltatia.model

data class BrochureLinkout(
    val id: Long,
    val x: Float,
    val y: Float,
    val url: String
)
