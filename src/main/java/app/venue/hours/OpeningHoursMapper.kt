/*
 * Turns a Store into a StoreState for display. It formats the distance from the last known
 * location, joins regular hours grouped by weekday and open special hours into one bulleted text
 * each, and derives an open or later status with a matching color from the clock. The status is
 * computed only when regular hours produced text; otherwise the hours read as unknown and both
 * status and color stay null.
 */
package app.venue.hours

import app.brochure9.BrochureSummary
import app.brochure9.OpeningHours
import app.brochure9.isAvailableAt
import app.brochure9.Store
import resources.ResourceProvider
import app.storefinder.R
import app.storefinder.StoreState
import app.storefinder3.OpeningHoursFormatter
import app.storefinder3.SpecialOpeningHoursFormatter
import app.text.bullet.HtmlBulletFormatter
import domain.DistanceToLastLocationUseCase
import java.time.Clock

class OpeningHoursMapper(
        private val getDistanceToLocationUseCase: DistanceToLastLocationUseCase,
        private val resourceProvider: ResourceProvider,
        private val formatOpeningHoursBySameDayRegularOpeningHoursUseCase: OpeningHoursFormatter,
        private val formatSpecialOpeningHoursUseCase: SpecialOpeningHoursFormatter,
        private val clock: Clock,
        private val spannableUtils: HtmlBulletFormatter) {

    private suspend fun openColor() = resourceProvider.getColor(R.color.brand_green)

    private fun formatRegularHours(openingHours: OpeningHours): CharSequence {
        // groupBy keeps first-seen order, so days appear in the order of the regular list; each
        // day's entries are formatted together as one line.
        return spannableUtils.joinSpannable(openingHours.regular.groupBy { it.dayOfWeek }.values.map { group -> formatOpeningHoursBySameDayRegularOpeningHoursUseCase.formatSameDayOpeningHours(group) })
    }

    private suspend fun formatSpecialHours(openingHours: OpeningHours): CharSequence {
        // Closed special entries are dropped; each remaining entry is formatted with the brand
        // green color.
        return spannableUtils.joinSpannable(openingHours.special.filter { !it.closed }.map { formatSpecialOpeningHoursUseCase.formatSpecialOpeningHour(it, openColor()) })
    }

    suspend fun buildHoursModel(from: Store): StoreState {
        val distance = getDistanceToLocationUseCase.formatDistanceToLastLocation(from.lat, from.lng)
        var regularHours = formatRegularHours(from.openingHours)
        // Blank regular hours mean the hours are unknown, so isOpen stays null rather than being
        // checked against the clock.
        val isOpen = if (regularHours.isBlank()) null else from.openingHours.isAvailableAt(clock)
        // True shows the uppercased open text in green, false the uppercased later text in red,
        // and null leaves both status and color null.
        val openStatus = when (isOpen) {
            true -> resourceProvider.getString(R.string.open).uppercase()
            false -> resourceProvider.getString(R.string.open_later).uppercase()
            else -> null
        }
        val openStatusColor = when (isOpen) {
            true -> resourceProvider.getColor(R.color.brand_green)
            false -> resourceProvider.getColor(R.color.brand_red)
            else -> null
        }
        return StoreState(
                title = from.name,
                location = BrochureSummary(from.lat, from.lng),
                distance = distance,
                addressLine = from.address,
                regularOpeningHours = if (regularHours.isBlank()) resourceProvider.getString(R.string.unknown) else regularHours,
                specialOpeningHours = formatSpecialHours(from.openingHours),
                markerImage = if (from.hasBrochures) from.marker.iconWithBrochures else from.marker.iconWithoutBrochures,
                openStatus = openStatus,
                openStatusColor = openStatusColor,
                phoneNumber = from.telNumber
        )
    }
}
