/*
 * Maps brochure widget state to the flat entity and back. Image and placement are stored as
 * strings, and on reading they are rebuilt along with a validity text.
 */
package app.brochure

import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.baseUrl
import app.validity.ValidityFormatter
import brochure.model.WidgetBrochureState

/**
 * The id appends the type to the brochure id, so one brochure under two types gets distinct ids. A
 * missing image base URL becomes an empty string.
 */
fun WidgetBrochureState.toEntity(type: Int): WidgetBrochureEntity {
    return WidgetBrochureEntity(
        id = id.toString() + type,
        brochureId = id.stringId,
        title = title,
        publisherName = publisherName,
        image = previewImage.baseUrl ?: "",
        isDynamic = isDynamic,
        validityFrom = validityFrom,
        validityUntil = validityUntil,
        placement = placement.simpleString,
        type = type
    )
}

/**
 * The validity text is formatted only when both bounds exist; otherwise it is empty.
 */
fun WidgetBrochureEntity.toDomain(validityFormatter: ValidityFormatter): WidgetBrochureState {
    return WidgetBrochureState(
        id = BrochureId(brochureId),
        title = title,
        publisherName = publisherName,
        previewImage = AdImage.Scalable.parse(image),
        validity = validityFrom?.let { from ->
            validityUntil?.let { until ->
                validityFormatter.formatValidityMillis(from, until)
            } ?: ""
        } ?: "",
        isDynamic = isDynamic,
        validityFrom = validityFrom,
        validityUntil = validityUntil,
        placement = AdPlacement(placement)
    )
}
