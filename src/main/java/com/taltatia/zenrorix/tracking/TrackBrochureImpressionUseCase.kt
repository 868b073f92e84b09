/*
 * Filters tracking events so only the two brochure-impression types reach the notifier. Any other
 * event is dropped without logging.
 */
package com.taltatia.zenrorix.tracking

import android.annotation.SuppressLint

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureImpression

/**
 * Use case to track a brochure impression.
 * Only brochure impression tracking event types are sent, other events are ignored.
 */
class TrackBrochureImpressionUseCase internal constructor(
        private val trackingEventNotifier: TrackingEventNotifier
) {

    /**
     * Any throwable from the notifier is logged as an error and swallowed, so a failed impression
     * never propagates to the caller.
     */
    @SuppressLint("CheckResult")
    private fun send(event: TrackingEvent) {
        try {
            trackingEventNotifier.notifyEvent(event)
        } catch (ex: Throwable) {
            Hipster.e(ex, "TrackBrochureImpressionUseCase has failed.")
        }
    }
    
    @SuppressLint("CheckResult")
    fun <K : TrackingEvent> notifyEvent(event: K) {
        // The when is a statement with no else, so events of any other type match no branch and
        // are silently ignored.
        when (event) {
            is BrochureImpression -> send(event)
            is PremiumExperienceBrochureImpression -> send(event)
        }
    }
}
