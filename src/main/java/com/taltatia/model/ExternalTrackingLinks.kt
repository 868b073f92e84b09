/*
 * Holds tracking links in separate lists for enter, page-turn and exit.
 */
package com.taltatia.model

data class ExternalTrackingLinks(
    val onEnterLinks: List<OnEnterLink>,
    val onPageTurnLinks: List<OnPageTurnLink>,
    val onExitLinks: List<OnExitLink>
)
