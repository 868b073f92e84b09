/*
 * Describes a themed campaign landing page, where only id and retailerId are nullable and default
 * to null.
 */
package com.taltatia.zenrorix.api.themed

data class ThemedLandingPageResponse(
    val id: String? = null,
    val campaignName: String,
    val campaignTitle: String,
    val images: Images,
    val color: String,
    val fontColor: String,
    val tags: String,
    val retailerId: Int? = null
)
