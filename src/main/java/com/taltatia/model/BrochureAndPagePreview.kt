/*
 * Holds a brochure together with one page preview as a single immutable value.
 */
package com.taltatia.model

data class BrochureAndPagePreview(
    val brochure: Brochure,
    val brochurePagePreview: BrochurePagePreview
)
