/*
 * Converts between the tracking models: a context plus URLs becomes an ExternalTrackingCall, which
 * then maps to the triggered and completed analytics events.
 */
package tracking.external

import app.tracking.events3.ExternalTrackingCompleted
import app.tracking.events3.ExternalTrackingTriggered

fun ExternalTrackingContext.toExternalTrackingCall(originalUrl: String, processedUrl: String) =
    ExternalTrackingCall(
        sourceEventName,
        sourceEventUuid,
        placement,
        contentId,
        originalUrl,
        processedUrl
    )

/**
 * httpResponseCode stays null when no HTTP response arrived; the event name is sent in its
 * serialized form.
 */
fun ExternalTrackingCall.toResponseEvent(httpResponseCode: Int?) =
    ExternalTrackingCompleted(
        sourceEventName = sourceEventName.serializedName,
        sourceEventUuid = sourceEventUuid,
        placement = placement,
        contentId = contentId,
        originalUrl = originalUrl,
        processedUrl = processedUrl,
        httpResponseCode = httpResponseCode
    )

/**
 * Emitted at enqueue time, before any request is made.
 */
fun ExternalTrackingCall.toCallEvent() =
    ExternalTrackingTriggered(
        sourceEventName = sourceEventName.serializedName,
        sourceEventUuid = sourceEventUuid,
        placement = placement,
        contentId = contentId,
        originalUrl = originalUrl,
        processedUrl = processedUrl
    )
