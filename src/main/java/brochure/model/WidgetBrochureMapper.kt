package brochure.model

import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.FavoriteItem.FavoriteBrochure
import app.validity.ValidityFormatter
import datetime.DateUtils

fun FavoriteBrochure.toBrochureState(
    validityFormatter: ValidityFormatter
): WidgetBrochureState {
    val brochure9Id = BrochureId(brochure.id)
    val validityFrom = brochure.validityFrom
    val validityUntil = brochure.validityUntil
    val validity = validityFormatter.formatValidityDates(
        DateUtils.instance.parseLocalDateTime(validityFrom),
        DateUtils.instance.parseLocalDateTime(validityUntil)
    )

    // "DYNAMIC".lowercase() is "dynamic". The comparison is case-sensitive, so only that exact
    // lowercase string counts.
    val isDynamic = brochure.validityType.contentEquals("DYNAMIC".lowercase())
    // A null parse result falls back to 0, so these fields are never null here. Placement is
    // always storeFinder.
    return WidgetBrochureState(
        brochure9Id, brochure.title, brochure.previewImage, validity, isDynamic,
        DateUtils.instance.createSimpleDateFormat().parse(validityFrom)?.time ?: 0,
        DateUtils.instance.createSimpleDateFormat().parse(validityUntil)?.time ?: 0,
        brochure.publisher.name, AdPlacement.storeFinder
    )
}
