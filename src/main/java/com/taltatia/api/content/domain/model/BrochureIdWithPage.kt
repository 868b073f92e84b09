package com.taltatia.api.content.domain.model

/**
 * Container for brochure id and single page
 * relevant for queries to get a page preview
 */
data class BrochureIdWithPage(
    val brochureId: Long,
    val page: Int
)
