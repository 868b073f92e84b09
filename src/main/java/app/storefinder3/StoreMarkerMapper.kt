/*
 * Turns a store into the state shown on its map marker. That state holds the distance to the last
 * location, regular and special opening hours as display text, and the open status at the clock's
 * current time. It also holds the marker, logo and favourite data. Regular hours are grouped by
 * weekday, and each day is formatted separately before the parts are joined. Closed special days
 * are dropped, and the remaining special days are formatted one by one.
 */
package app.storefinder3

import app.brochure9.BrochureSummary
import app.brochure9.OpeningHours
import app.brochure9.isAvailableAt
import app.brochure9.RegularOpeningHour
import app.brochure9.SimpleFavorable
import app.brochure9.Store
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import app.map.state.StoreState
import app.res.ColorRes
import app.res.ResourceProvider
import app.res.StringRes
import app.text.bullet.HtmlBulletFormatter
import domain.DistanceToLastLocationUseCase
import java.time.Clock
import java.time.DayOfWeek

/**
 * Maps the [Store] to the suitable data class for rendering to the store markers.
 *
 */
class StoreMarkerMapper(
    private val getDistanceToLocationUseCase: DistanceToLastLocationUseCase,
    private val resources: ResourceProvider,
    private val formatOpeningHoursBySameDayRegularOpeningHoursUseCase: OpeningHoursFormatter,
    private val formatSpecialOpeningHoursUseCase: SpecialOpeningHoursFormatter,
    private val clock: Clock,
    private val spannableUtils: HtmlBulletFormatter
) {

    /**
     * Resolved once when the mapper is built and reused for every special-hours description.
     */
    private val descriptionColor: Int = resources.getColor(ColorRes.special_opening_hours_description)

    private fun formatRegularOpeningHours(openingHours: OpeningHours): CharSequence {
        // mutableMapOf keeps insertion order, so days appear in the order they first occur in the
        // list, not sorted by weekday. Example: Tue, Mon, Tue gives Tue with two ranges, then Mon.
        val mapRegularTime: MutableMap<DayOfWeek, MutableList<RegularOpeningHour>> = mutableMapOf()

        openingHours.regular.forEach { dayTime ->
            mapRegularTime.getOrPut(dayTime.dayOfWeek, { mutableListOf() }).apply {
                add(dayTime)
            }
        }

        val formattedRegularTimes = mapRegularTime.values.map { openingHour ->
            formatOpeningHoursBySameDayRegularOpeningHoursUseCase.formatSameDayOpeningHours(openingHour)
        }

        return spannableUtils.joinSpannable(formattedRegularTimes)
    }


    private fun formatSpecialOpeningHours(openingHours: OpeningHours): CharSequence? {
        // Closed special days are left out, so a store whose only special entries are closures
        // gets no special-hours text.
        val specialOpeningHours = openingHours.special.filter { specialOpeningHour ->
            !specialOpeningHour.isClosed
        }.map { specialOpeningHour ->
            formatSpecialOpeningHoursUseCase.formatSpecialOpeningHour(
                specialOpeningHour,
                descriptionColor
            )
        }


        val specialOpeningHoursFormatted = spannableUtils.joinSpannable(specialOpeningHours)

        // Blank joined text becomes null, so the state carries no special-hours value instead of
        // an empty one.
        return specialOpeningHoursFormatted.ifBlank { null }
    }

    private fun getOpenState(store: Store): StoreState.OpenStatus {
        return if (store.openingHours.isAvailableAt(clock)) {
            StoreState.OpenStatus.OPEN
        } else {
            StoreState.OpenStatus.CLOSED
        }
    }

    suspend fun createStoreMarker(
        from: Store,
    ): StoreState {
        // if opening hours are not empty get opening state

        val distanceToLastLocation =
            getDistanceToLocationUseCase.formatDistanceToLastLocation(from.latitude, from.longitude)
        val regularOpeningHours = formatRegularOpeningHours(from.openingHours)

        // An empty regular list gives blank text, which is replaced by the no-opening-hours string
        // for display.
        val regularOpeningHoursFormatted =
            regularOpeningHours.ifBlank { resources.getString(StringRes.no_opening_hours) }
        // openStatus checks the unformatted hours, because the fallback string means the formatted
        // value is never blank. With no regular hours the status is null rather than CLOSED.
        // Marker and logo variants follow hasBrochures, and favourite data exists only when there
        // is a publisher.
        val storeAction: StoreState = StoreState(
            storeId = from.storeId,
            location = BrochureSummary(
                from.latitude,
                from.longitude
            ),
            title = from.name,
            additionalInformation = from.additionalInformation,
            regularOpeningHours = regularOpeningHoursFormatted,
            specialOpeningHours = formatSpecialOpeningHours(from.openingHours),
            phone = from.telNumber,
            distance = distanceToLastLocation,
            addressLine = from.address,
            hasBrochures = from.hasBrochures,
            openStatus = if (regularOpeningHours.isBlank()) null else getOpenState(from),
            marker = if (from.hasBrochures) from.marker.withBrochures() else from.marker.withoutBrochures(),
            logo = if (from.hasBrochures) from.logo.withBrochures() else from.logo.withoutBrochures(),
            favorable = from.publisher?.let { pub ->
                SimpleFavorable(
                    favoriteType = pub.favoriteType(),
                    favoriteValue = pub.favoriteValue()
                )
            }
        )
        return storeAction
    }
}
