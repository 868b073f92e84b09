/*
 * Maps a favorite brochure to a widget state. The validity range is formatted into display text,
 * and both bounds are also parsed to millisecond times.
 */
package brochure.model

import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.FavoriteItem.FavoriteBrochure
import app.validity.ValidityFormatter
import datetime.DateUtils

fun FavoriteBrochure.toBrochureState(
    validityFormatter: ValidityFormatter
): WidgetBrochureState {
    val brochure9Id = brochureId
    val validityFrom = validFrom
    val validityUntil = validUntil
    val validity = validityFormatter.formatValidityDates(
        DateUtils.parseLocalDateTime(validityFrom),
        DateUtils.parseLocalDateTime(validityUntil)
    )

    // The comparison is case-sensitive, so only a type of exactly "dynamic" counts as dynamic.
    val isDynamic = type.contentEquals("DYNAMIC".lowercase())
    // A bound whose parse yields null becomes 0, and the placement is always storeFinder.
    return WidgetBrochureState(
        brochure9Id, title, image, validity, isDynamic,
        DateUtils.createSimpleDateFormat().parse(validityFrom)?.time ?: 0,
        DateUtils.createSimpleDateFormat().parse(validityUntil)?.time ?: 0,
        publisher.name, AdPlacement.storeFinder
    )
}
