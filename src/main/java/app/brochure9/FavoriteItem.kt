/*
 * Models favourites as either a brochure or an offer, both under a sealed parent so code handling
 * favourites can branch over exactly these two. Each subclass passes a string id to the parent
 * when it is constructed and otherwise only stores its fields. Equality, hashing and toString are
 * written out by hand over every constructor field, so a new field must be added to all three to
 * take part. Unlike the brochure list entries, neither subclass implements Parcelable.
 */
package app.brochure9

import app.tracking.model.ExternalTracking

/**
 * Each subclass passes up a string id taken from its own identifier: the brochure id for
 * FavoriteBrochure, and the offer id inside the offer context for FavoriteOffer.
 */
sealed class FavoriteItem constructor(private val id: String) {

    class FavoriteBrochure constructor(
        val brochureId: BrochureId,
        val title: String,
        val type: String,
        val pageCount: Int,
        val page: Int,
        val hideValidityDate: Boolean,
        val validFrom: String,
        val validUntil: String,
        val image: AdImage,
        val isBrandBrochure: Boolean,
        val publisher: FavoritePublisher,
        val hasOffers: Boolean,
        val externalTracking: ExternalTracking,
        val badge: Badge?
    ) : FavoriteItem(brochureId.stringId) {
        /**
         * Compares all fourteen fields, including the nullable badge. The type check keeps a
         * FavoriteOffer from matching a brochure even when both carry the same string id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoriteBrochure) return false

            if (brochureId != other.brochureId) return false
            if (title != other.title) return false
            if (type != other.type) return false
            if (pageCount != other.pageCount) return false
            if (page != other.page) return false
            if (hideValidityDate != other.hideValidityDate) return false
            if (validFrom != other.validFrom) return false
            if (validUntil != other.validUntil) return false
            if (image != other.image) return false
            if (isBrandBrochure != other.isBrandBrochure) return false
            if (publisher != other.publisher) return false
            if (hasOffers != other.hasOffers) return false
            if (externalTracking != other.externalTracking) return false
            if (badge != other.badge) return false

            return true
        }

        /**
         * The Int fields pageCount and page are added as their own values, and a null badge adds
         * 0; with a running result of 5, a pageCount of 12 gives 31*5+12 = 167.
         */
        override fun hashCode(): Int {
            var result = brochureId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + pageCount
            result = 31 * result + page
            result = 31 * result + hideValidityDate.hashCode()
            result = 31 * result + validFrom.hashCode()
            result = 31 * result + validUntil.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + isBrandBrochure.hashCode()
            result = 31 * result + publisher.hashCode()
            result = 31 * result + hasOffers.hashCode()
            result = 31 * result + externalTracking.hashCode()
            result = 31 * result + (badge?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FavoriteBrochure(brochureId=$brochureId, title=$title, type=$type, pageCount=$pageCount, page=$page, hideValidityDate=$hideValidityDate, validFrom=$validFrom, validUntil=$validUntil, image=$image, isBrandBrochure=$isBrandBrochure, publisher=$publisher, hasOffers=$hasOffers, externalTracking=$externalTracking, badge=$badge)"
        }
    }

    /**
     * Here the image is a plain String rather than an AdImage, and there is no badge.
     */
    class FavoriteOffer constructor(
        val offerContext: OfferContext,
        val publisherId: PublisherId,
        val publisherName: String,
        val image: String,
        val dynamicBrochure: Boolean,
        val deals: List<Deal>,
        val products: List<Product>,
        val externalTracking: ExternalTracking
    ) : FavoriteItem(offerContext.offerId.stringId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoriteOffer) return false

            if (offerContext != other.offerContext) return false
            if (publisherId != other.publisherId) return false
            if (publisherName != other.publisherName) return false
            if (image != other.image) return false
            if (dynamicBrochure != other.dynamicBrochure) return false
            // List equality goes element by element in order, so the same deals in a different
            // order make two favourites unequal; products behave the same way.
            if (deals != other.deals) return false
            if (products != other.products) return false
            if (externalTracking != other.externalTracking) return false

            return true
        }

        override fun hashCode(): Int {
            var result = offerContext.hashCode()
            result = 31 * result + publisherId.hashCode()
            result = 31 * result + publisherName.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + dynamicBrochure.hashCode()
            // List hash codes also depend on element order, which keeps hashCode consistent with
            // the order-sensitive equals.
            result = 31 * result + deals.hashCode()
            result = 31 * result + products.hashCode()
            result = 31 * result + externalTracking.hashCode()
            return result
        }

        override fun toString(): String {
            return "FavoriteOffer(offerContext=$offerContext, publisherId=$publisherId, publisherName=$publisherName, image=$image, dynamicBrochure=$dynamicBrochure, deals=$deals, products=$products, externalTracking=$externalTracking)"
        }
    }
}
