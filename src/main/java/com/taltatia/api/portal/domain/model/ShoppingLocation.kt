/*
 * Models a map location where brochures can be found, as one of two closed variants, a mall or a
 * store. Both variants hold the same coordinates, marker size, address, publisher and display
 * fields, and differ only in how opening hours are kept. Each data class overrides every shared
 * property and passes it up to the sealed base, so a new shared field must be added to the base,
 * to both classes and to both super calls.
 */
package com.taltatia.api.portal.domain.model

import com.taltatia.model.OpeningHours

/**
 * Because the class is sealed, a `when` over a ShoppingLocation that checks both variants is
 * exhaustive without an else branch, and reading the shared properties through the base type
 * resolves to the variant's overriding values.
 */
sealed class ShoppingLocation(
    open val id: Long,
    open val lat: Double,
    open val lng: Double,
    open val markerHighResUrl: String,
    open val street: String,
    open val city: String,
    open val zip: String,
    open val markerWidth: Int,
    open val markerHeight: Int,
    open val publisherId: Long,
    open val publisherName: String,
    open val telNumber: String,
    open val title: String,
    open val additionalInformation: String,
    open val brochureCount: Int,
    open val largeLogoUrl: String,
    open val publisherType: String,
    open val shouldShowTitle: Boolean
) {
    /**
     * Mall hours are three plain strings (regular, special, open status) that the base type does
     * not expose, so callers must check for this variant before reading them; equality and copy()
     * also cover these fields.
     */
    data class MallShoppingLocation(
        override val id: Long,
        override val lat: Double,
        override val lng: Double,
        override val markerHighResUrl: String,
        override val street: String,
        override val city: String,
        override val zip: String,
        override val markerWidth: Int,
        override val markerHeight: Int,
        override val publisherId: Long,
        override val publisherName: String,
        val regularOpeningHours: String,
        val specialOpeningHours: String,
        override val telNumber: String,
        override val title: String,
        override val additionalInformation: String,
        override val brochureCount: Int,
        val openStatus: String,
        override val largeLogoUrl: String,
        override val publisherType: String,
        override val shouldShowTitle: Boolean
    ) : ShoppingLocation(
        id,
        lat,
        lng,
        markerHighResUrl,
        street,
        city,
        zip,
        markerWidth,
        markerHeight,
        publisherId,
        publisherName,
        telNumber,
        title,
        additionalInformation,
        brochureCount,
        largeLogoUrl,
        publisherType,
        shouldShowTitle
    )

    /**
     * A store keeps its hours as one OpeningHours value, and the generated equals compares it
     * through that type's own equals.
     */
    data class StoreShoppingLocation(
        override val id: Long,
        override val lat: Double,
        override val lng: Double,
        override val markerHighResUrl: String,
        override val street: String,
        override val city: String,
        override val zip: String,
        override val markerWidth: Int,
        override val markerHeight: Int,
        override val publisherId: Long,
        override val publisherName: String,
        val openingHours: OpeningHours,
        override val telNumber: String,
        override val title: String,
        override val additionalInformation: String,
        override val brochureCount: Int,
        override val largeLogoUrl: String,
        override val publisherType: String,
        override val shouldShowTitle: Boolean
    ) : ShoppingLocation(
        id,
        lat,
        lng,
        markerHighResUrl,
        street,
        city,
        zip,
        markerWidth,
        markerHeight,
        publisherId,
        publisherName,
        telNumber,
        title,
        additionalInformation,
        brochureCount,
        largeLogoUrl,
        publisherType,
        shouldShowTitle,
    )
}
