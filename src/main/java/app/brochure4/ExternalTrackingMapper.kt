/*
 * Turns the tracking DTO into the domain ExternalTracking by wrapping each impression string in
 * ExternalImpressionTrackingUrl and each click string in ExternalClickTrackingUrl, keeping list
 * order and duplicates.
 */
package app.brochure4

import app.tracking.model.ExternalClickTrackingUrl
import app.tracking.model.ExternalImpressionTrackingUrl
import app.tracking.model.ExternalTracking

fun ExternalTrackingDto.toDomain(): ExternalTracking {
    val impressionTracking = impression.map { url ->
        ExternalImpressionTrackingUrl(url = url)
    }
    val clickTracking = click.map { url ->
        ExternalClickTrackingUrl(url = url)
    }

    return ExternalTracking(
        impressionTracking = impressionTracking,
        clickTracking = clickTracking
    )
}
