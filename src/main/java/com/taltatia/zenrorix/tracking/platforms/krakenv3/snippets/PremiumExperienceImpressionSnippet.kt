package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

/**
 * @param feature Identifier for the displayed "premium experiences" feature.
 * @param position Position of the displayed feature.
 */
data class PremiumExperienceImpressionSnippet(
    val feature: String,
    val position: Int
) : Snippet("ui_impression_details")
