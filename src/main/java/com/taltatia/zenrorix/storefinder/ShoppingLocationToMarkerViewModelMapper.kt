/*
 * Turns a shopping location, either a store or a mall, plus the user's position into the
 * MarkerViewModel shown on the store finder map. map first blocks on the distance use case, then
 * builds the opening-hours text. Stores have their structured hours formatted and joined into
 * spannables, while malls pass on strings the server already formatted. The regular hours are
 * computed once and serve two purposes: they pick the placeholder text and they decide whether an
 * open status is computed at all. Special hours are split into open entries and closed days, and
 * each group is drawn in its own colour; both colours are resolved once, when the mapper is built.
 */
package com.taltatia.zenrorix.storefinder

import android.content.res.Resources

import androidx.core.content.res.ResourcesCompat

import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.location.UserLocation
import com.taltatia.common.utils.ClockProvider
import com.taltatia.common.utils.SpannableUtils
import com.taltatia.zenrorix.favorites.data.SimpleFavorable
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase
import com.taltatia.model.isOpenNow

import kotlinx.coroutines.runBlocking

@ApplicationScope
class ShoppingLocationToMarkerViewModelMapper(
    private val getDistanceToLocationUseCase: GetDistanceToLocationUseCase,
    private val resources: Resources,
    private val openingHoursFormatter: OpeningHoursFormatter,
    private val clockProvider: ClockProvider,
    private val spannableUtils: SpannableUtils
) {
    /**
     * Resolved once at construction; because the mapper is application-scoped, these colours come
     * from the Resources it was created with.
     */
    private val specialReasonColor =
        ResourcesCompat.getColor(resources, com.taltatia.styles.R.color.dark_seafoam_green, null)
    private val closedReasonColor =
        ResourcesCompat.getColor(resources, com.taltatia.styles.R.color.watermelon, null)

    /**
     * runBlocking throws InterruptedException when the calling thread is interrupted while it
     * waits, so callers must be ready for it.
     */
    @Throws(InterruptedException::class)
    fun map(from: ShoppingLocation, userLocation: UserLocation): MarkerViewModel {

        // Blocks the calling thread until the suspending use case returns the distance from the
        // user to the location's coordinates.
        val distanceToUser = runBlocking { getDistanceToLocationUseCase.run(from.lat, from.lng) }
        // Any subtype other than a store, not just malls, gets the MALL marker type.
        val type = when (from) {
            is ShoppingLocation.StoreShoppingLocation -> MarkerViewModel.Type.STORE
            else -> MarkerViewModel.Type.MALL
        }

        // Kept in a variable because it is read twice below: once for the placeholder text and
        // once to decide whether an open status is shown.
        val regularOpeningHours = getFormattedRegularOpeningHours(from)

        // The title is the publisher name, followed by a space and the location title only when
        // shouldShowTitle is set. Offers are flagged for any positive brochure count. The static
        // map URL is centred on the location and keeps [w] and [h] as literal text in its size
        // parameter.
        return MarkerViewModel(
            type = type,
            typeId = from.id,
            lat = from.lat,
            lng = from.lng,
            userLat = userLocation.latitude,
            userLng = userLocation.longitude,
            title = if (from.shouldShowTitle) "${from.publisherName} ${from.title}" else from.publisherName,
            additionalInformation = from.additionalInformation.orEmpty(),
            markerUrl = from.markerHighResUrl,
            markerWidth = from.markerWidth,
            markerHeight = from.markerHeight,
            publisherName = from.publisherName,
            regularOpeningHours = if (regularOpeningHours.isNullOrBlank()) {
                // Null or blank hours, for example a mall with no regularOpeningHours or the empty
                // string from the fallback branch, show the localized "no opening hours" text.
                resources.getString(fr.taltatia.android.R.string.noOpeningHours)
            } else {
                regularOpeningHours
            },
            specialOpeningHours = getFormattedSpecialOpeningHours(from),
            closingHours = getFormattedClosingHours(from),
            phone = from.telNumber,
            distance = distanceToUser,
            addressLine = extractAddressFromZipStreetAndCity(
                from.zip,
                from.street,
                from.city
            ),
            isHasOffers = from.brochureCount > 0,
            openStatus = if (regularOpeningHours.isNullOrBlank()) {
                // With no regular hours there is no open status at all, even when a mall reports
                // "open".
                null
            } else {
                getOpenStatus(from)
            },
            largeLogoUrl = from.largeLogoUrl,
            favorable = SimpleFavorable(from.publisherType, from.publisherId.toString()),
            clusteredItems = emptyList(),
            staticMapUrl = "https://maps.googleapis.com/maps/api/staticmap?center=${from.lat},${from.lng}" +
                "&style=feature:landscape&scale=2&zoom=15&size=[w]x[h]&maptype=roadmap"
        )
    }

    /**
     * For malls, exactly "open" or "closed" from the server maps to a status, and any other value
     * yields null. For stores, the status is worked out from their opening hours against the
     * clock's current time.
     */
    private fun getOpenStatus(shoppingLocation: ShoppingLocation): MarkerViewModel.OpenStatus? {
        return when (shoppingLocation) {
            is ShoppingLocation.MallShoppingLocation -> {
                when (shoppingLocation.openStatus) {
                    "open" -> MarkerViewModel.OpenStatus.OPEN
                    "closed" -> MarkerViewModel.OpenStatus.CLOSED
                    else -> null
                }
            }
            is ShoppingLocation.StoreShoppingLocation -> {
                // The clock is read at mapping time, so the status is a snapshot and does not
                // update while the marker is shown.
                if (shoppingLocation.openingHours.isOpenNow(clockProvider.get())) {
                    MarkerViewModel.OpenStatus.OPEN
                } else {
                    MarkerViewModel.OpenStatus.CLOSED
                }
            }
            else -> null
        }
    }

    /**
     * Stores keep only the special entries that are not marked closed, drawn in the special-reason
     * colour. Malls return their preformatted text unchanged.
     */
    private fun getFormattedSpecialOpeningHours(shoppingLocation: ShoppingLocation): CharSequence? {
        return when (shoppingLocation) {
            is ShoppingLocation.MallShoppingLocation -> shoppingLocation.specialOpeningHours
            is ShoppingLocation.StoreShoppingLocation -> {
                spannableUtils.joinSpannable(
                    shoppingLocation.openingHours.special
                        .filter { !it.closed }
                        .map {
                            openingHoursFormatter.formatSpecialOpeningHour(
                                specialOpeningHour = it,
                                descriptionColor = specialReasonColor
                            )
                        }
                )
            }
            else -> null
        }
    }

    /**
     * The reverse of the special-hours filter: only the closed special entries, drawn in the
     * closed-reason colour. Malls never get closing hours.
     */
    private fun getFormattedClosingHours(shoppingLocation: ShoppingLocation): CharSequence? {
        return when (shoppingLocation) {
            is ShoppingLocation.MallShoppingLocation -> null
            is ShoppingLocation.StoreShoppingLocation -> {
                spannableUtils.joinSpannable(
                    shoppingLocation.openingHours.special
                        .filter { it.closed }
                        .map {
                            openingHoursFormatter.formatSpecialOpeningHour(
                                specialOpeningHour = it,
                                descriptionColor = closedReasonColor
                            )
                        }
                )
            }
            else -> null
        }
    }

    /**
     * The fallback branch returns an empty string, which map treats like null because it tests
     * with isNullOrBlank.
     */
    private fun getFormattedRegularOpeningHours(shoppingLocation: ShoppingLocation): CharSequence? {
        return when (shoppingLocation) {
            is ShoppingLocation.MallShoppingLocation -> shoppingLocation.regularOpeningHours
            is ShoppingLocation.StoreShoppingLocation -> {
                spannableUtils.joinSpannable(
                    shoppingLocation.openingHours.regular.map {
                        openingHoursFormatter.formatRegularOpeningHour(it)
                    }
                )
            }
            else -> ""
        }
    }

    /**
     * For example, zip "10115", city "Berlin" and street "Main 1" give "Main 1\n10115 Berlin". A
     * null zip with city "Berlin" trims " Berlin" to "Berlin". When all three are null or empty,
     * the result is "".
     */
    private fun extractAddressFromZipStreetAndCity(
        zip: String?,
        street: String?,
        city: String?
    ): String {
        // Strips leading and trailing control characters and spaces
        val address = "${zip.orEmpty()} ${city.orEmpty()}".trim { it <= ' ' }
        return when {
            street.isNullOrEmpty() -> address
            address.isNotEmpty() -> "$street\n$address"
            else -> street
        }
    }
}
