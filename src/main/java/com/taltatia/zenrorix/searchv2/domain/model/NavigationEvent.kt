/*
 * Sealed set of navigation requests, so a when over NavigationEvent can cover all four subtypes
 * without an else branch.
 */
package com.taltatia.zenrorix.searchv2.domain.model

import com.taltatia.images.view.model.ImageModel

sealed class NavigationEvent {

    data class OpenBrochureEvent(
        val brochureId: Long,
        val page: Int,
        val previewImage: ImageModel?,
        val source: String,
        val placement: String? = null,
        val adFormat: String? = null
    ) : NavigationEvent()

    data class OpenStoreDetailsEvent(val brochureId: Long, val publisherName: String) : NavigationEvent()

    data class OpenMallDetailsEvent(val publisherId: Long) : NavigationEvent()

    /**
     * dynamicBrochure has no default and comes after defaulted parameters, so callers that omit
     * placement or adFormat must pass it by name.
     */
    data class OpenOfferEvent(
        val brochureId: Long,
        val page: Int,
        val offerId: String,
        val source: String,
        val placement: String? = null,
        val adFormat: String? = null,
        val dynamicBrochure: Boolean
    ) : NavigationEvent()
}
