/*
 * Declares the contract for building the shareable text for a brochure offer.
 */
package com.taltatia.zenrorix.sharing

interface SharingCopyProvider {
    fun getOfferSharingCopy(brochureId: Long, pageNumber: Int, offerId: String, offerName: String): String
}
