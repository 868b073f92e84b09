/*
 * Pairs an entry's placement and format strings with its brochure content; only adFormat may be
 * null.
 */
package com.taltatia.zenrorix.api.destinations.model

data class SeasonalShelfNetworkModel(
    val placement: String,
    val adFormat: String?,
    val contentFormatSource: String,
    val content: SeasonalShelfContentNetworkModel,
)
