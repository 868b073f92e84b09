/*
 * Wraps one SeasonalShelfContentBrochure with its placement, ad format and content format source
 * strings.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class SeasonalShelfBrochureNetworkModel(
    val placement: String,
    val adFormat: String?, // This is Nullable!!!
    val contentFormatSource: String,
    val content: SeasonalShelfContentBrochure
)
