/*
 * Smaller page view than BrochurePage: brochure id, page number and images only.
 */
package com.taltatia.model

data class BrochurePagePreview(
    val brochureId: Long,
    val page: Int,
    val images: List<Image>
)
