/*
 * A closed set of navigation requests: open a brochure at a given page, open store details, or
 * open mall details.
 */
package com.taltatia.zenrorix.themedlanding.domain.model

sealed class NavigationEvent {
    /**
     * Carries the brochure and page to open, plus the shelf position and source fields that name
     * where the request came from.
     */
    data class OpenBrochureEvent(
        val brochureId: Long,
        val page: Int,
        val pageCount: Int,
        val positionInShelf: Int,
        val previewImageUrl: String,
        val publisherId: Long,
        val source: String,
        val sourceFeature: String,
        val sourcePlacement: String,
        val sourceAdFormat: String
    ) : NavigationEvent()

    data class OpenStoreDetailsEvent(val brochureId: Long, val publisherName: String) : NavigationEvent()

    data class OpenMallDetailsEvent(val publisherId: Long) : NavigationEvent()
}
