package com.taltatia.zenrorix.tracking.impressions

/**
 * Both callbacks default to null, leaving the caller unaware of the outcome.
 */
interface ThirdPartyImpressionTracker {
    /**
     * Queues th given tracking event to be sent to wherever required.
     */
    fun queueEvent(
        event: ThirdPartyTrackerEvent,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    )
}
