/*
 * Holds a linkout URL with its label and optional description.
 */
package com.taltatia.model

data class OfferLinkout(
    val url: String,
    val label: String,
    val description: String?
)
