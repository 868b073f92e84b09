/*
 * Pairs a brochure's content with its placement string; ad format and data-format source may be
 * null.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class BrochureMetaNetworkModel(
    val placement: String,
    val adFormat: String?,
    val dataFormatSource: String?,
    val content: ContentBrochure
)
