/*
 * Holds two image strings, one for landscape and one for portrait.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class SeasonalShelfBanner(
    val landscape: String,
    val portrait: String
)
