/*
 * Holds optional enter, exit and page-turn URL lists for one brochure.
 */
package com.taltatia.zenrorix.tracking.platforms.viewtracking.external

data class ExternalTrackingUrls(
    val enterUrls: List<String>?,
    val exitUrls: List<String>?,
    val pageTurnUrls: List<String>?
)
