/*
 * Holds one place prediction's id, name and optional sub-text, which may be null.
 */
package com.taltatia.places.domain.model

data class PlacePrediction(
    val id: String,
    val name: String,
    val subText: String?
)
