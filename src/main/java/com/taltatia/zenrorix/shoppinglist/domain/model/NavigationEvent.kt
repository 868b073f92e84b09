package com.taltatia.zenrorix.shoppinglist.domain.model

/**
 * Navigation represents all the navigation related events
 */
sealed class NavigationEvent {

	/**
	 * Navigates to in-store search
	 *
	 * @property query is the actual search string
	 * @property id identifier passed along with the search
	 * @property uuid is the uuid of the suggestion
	 */
	data class SearchOffersEvent(
		val query: String,
		val id: String,
		val uuid: String,
	) : NavigationEvent()

	/**
	 * Navigates to the brochure details page
	 *
	 * @property brochureId id of the brochure
	 * @property page is the page which should be displayed first
	 * @property previewImageUrl optional preview image of the brochure
	 */
	data class OpenBrochureEvent(
		val brochureId: Long,
		val page: Int,
		val previewImageUrl: String?,
		val source: String,
		val format: String,
		val placement: String,
	) : NavigationEvent()

	/**
	 * Navigates to a single offer, identified by offerId, within its brochure and page. Carries
	 * the same source, format and placement values as OpenBrochureEvent.
	 */
	data class OpenOfferEvent(
		val brochureId: Long,
		val page: Int,
		val offerId: String,
		val source: String,
		val format: String,
		val placement: String,
	) : NavigationEvent()

	/**
	 * Informs that the selected offer is no longer available
	 */
	object ShowOfferExpiredFeedbackEvent : NavigationEvent()

	/**
	 * Navigates to the store finder
	 *
	 * @property brochureId id of the brochure
	 * @property publisherName name of the publisher
	 */
	data class OpenStoreFinderEvent(val brochureId: Long, val publisherName: String) : NavigationEvent()
}
