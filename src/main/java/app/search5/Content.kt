/*
 * Models search results as a sealed hierarchy with two branches: offers, and brochures in dynamic
 * or static form. Each subclass declares its data as constructor properties and derives the shared
 * id and ad format itself before handing them to the `Content` constructor. Brochures also
 * implement `Favoritable`, and their favourite target and value are computed from the publisher
 * rather than passed in. Because the hierarchy is sealed, a `when` over `Content` can be checked
 * for exhaustiveness across `Offer`, `DynamicBrochure` and `StaticBrochure`.
 */
package app.search5

import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.OfferContext
import app.brochure9.Publisher
import app.brochure9.SearchTarget
import app.brochure9.TypedPrice
import app.brochure9.formatForPage
import app.tracking.model.ExternalTracking
import java.time.ZonedDateTime

/**
 * The properties are `open` so that subclasses can redeclare them as constructor properties; the
 * values a subclass passes up are what the base class stores.
 */
sealed class Content(
    open val id: String,
    open val placement: AdPlacement,
    open val adFormat: AdFormat,
    open val contentFormatSource: String?,
    open val publisher: Publisher,
    open val externalTracking: ExternalTracking
) {

    /**
     * The caller never supplies the id or ad format. The id is taken from
     * `offerContext.offerId.stringId`, and the format is always `OfferCard`, so every offer
     * reports the same format.
     */
    data class Offer(
        val deals: List<TypedPrice>?,
        val offerContext: OfferContext,
        val image: AdImage,
        val parentContent: ParentContent,
        val products: List<Product>,
        val isFavorite: Boolean,
        override val placement: AdPlacement,
        override val contentFormatSource: String?,
        override val externalTracking: ExternalTracking,
        override val publisher: Publisher
    ) : Content(
        offerContext.offerId.stringId,
        placement,
        AdFormat.OfferCard,
        contentFormatSource,
        publisher,
        externalTracking
    )

    /**
     * Overrides `id` and adds the `Favoritable` members, so each brochure exposes a favourite type
     * and value alongside the shared `Content` fields.
     */
    sealed class Brochure(
        override val id: String,
        open val distance: Double,
        open val hideValidityDate: Boolean,
        open val brochureId: BrochureId,
        open val image: AdImage,
        open val page: Int?,
        open val title: String,
        open val publishedFrom: ZonedDateTime?,
        open val publishedUntil: ZonedDateTime?,
        open val validFrom: ZonedDateTime?,
        open val validUntil: ZonedDateTime?,
        open val badge: Badge?,
        override val publisher: Publisher,
        override val favoriteType: SearchTarget,
        override val favoriteValue: String,
        override val placement: AdPlacement,
        override val adFormat: AdFormat,
        override val contentFormatSource: String?,
        override val externalTracking: ExternalTracking
    ) : Content(
        id,
        placement,
        adFormat,
        contentFormatSource,
        publisher,
        externalTracking
    ), Favoritable {

        // The id is the brochure id's string form. The favourite type and value come from the
        // publisher's target and label. The ad format is `formatForPage(page ?: 0)`, so a missing
        // page is handled as page 0: a brochure with `page = null` gets the same format as one
        // with `page = 0`.
        data class DynamicBrochure(
            override val distance: Double,
            override val hideValidityDate: Boolean,
            override val brochureId: BrochureId,
            override val image: AdImage,
            override val page: Int?,
            override val publisher: Publisher,
            override val title: String,
            override val publishedFrom: ZonedDateTime?,
            override val publishedUntil: ZonedDateTime?,
            override val validFrom: ZonedDateTime?,
            override val validUntil: ZonedDateTime?,
            override val placement: AdPlacement,
            override val contentFormatSource: String?,
            override val externalTracking: ExternalTracking,
            override val badge: Badge?
        ) : Brochure(
            brochureId.stringId,
            distance,
            hideValidityDate,
            brochureId,
            image,
            page,
            title,
            publishedFrom,
            publishedUntil,
            validFrom,
            validUntil,
            badge,
            publisher,
            publisher.publisherTarget(),
            publisher.publisherLabel(),
            placement,
            formatForPage(page ?: 0),
            contentFormatSource,
            externalTracking
        )

        // Derives its id, favourite fields and format exactly as the dynamic variant does. It adds
        // `pageCount`, which is not passed to `Brochure`, so it is only reachable on this type.
        data class StaticBrochure(
            override val distance: Double,
            override val hideValidityDate: Boolean,
            override val brochureId: BrochureId,
            override val image: AdImage,
            override val page: Int?,
            val pageCount: Int?,
            override val publisher: Publisher,
            override val title: String,
            override val publishedFrom: ZonedDateTime?,
            override val publishedUntil: ZonedDateTime?,
            override val validFrom: ZonedDateTime?,
            override val validUntil: ZonedDateTime?,
            override val placement: AdPlacement,
            override val contentFormatSource: String?,
            override val externalTracking: ExternalTracking,
            override val badge: Badge?
        ) : Brochure(
            brochureId.stringId,
            distance,
            hideValidityDate,
            brochureId,
            image,
            page,
            title,
            publishedFrom,
            publishedUntil,
            validFrom,
            validUntil,
            badge,
            publisher,
            publisher.publisherTarget(),
            publisher.publisherLabel(),
            placement,
            formatForPage(page ?: 0),
            contentFormatSource,
            externalTracking
        )

    }

}
