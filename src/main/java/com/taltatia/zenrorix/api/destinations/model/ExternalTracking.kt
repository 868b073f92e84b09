package com.taltatia.zenrorix.api.destinations.model

/**
 * The tracking links of a brochure as the destinations API sends them: called when the brochure
 * is opened, on each page turn and when it is left. Every list may be absent.
 */
data class ExternalTracking(
    val onEnterLinks: List<OnPageTurnLink>? = null,
    val onPageTurnLinks: List<OnPageTurnLink>? = null,
    val onExitLinks: List<OnExitLink>? = null,
)
