/*
 * Describes one seasonal campaign by string id, names, title, tags as one string, font and main
 * colors, and its images.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class SeasonalShelfCampaign(
    val tags: String,
    val campaignName: String,
    val id: String,
    val fontColor: String,
    val color: String,
    val campaignTitle: String,
    val images: SeasonalShelfImage
)
