package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.gdpr2.GdprConsentChangeEvent
import com.taltatia.common.event.TrackingEvent

/**
 * Adjust tracker event handler for consent changes ([GdprConsentChangeEvent]): the Facebook and
 * Google remarketing choices in the event's consent map go to [AdjustEventHandler.setOptIn] and
 * [AdjustEventHandler.setOptOut]. A choice missing from the map sends nothing.
 */
class ConsentListener(tracker: AdjustEventHandler) : TrackingEventHandler(tracker) {
    override fun handle(trackingEvent: TrackingEvent) {
        val consentMap = (trackingEvent as GdprConsentChangeEvent).consentMap
        consentMap["remarketing_facebook"]?.let { tracker.setOptIn(it) }
        consentMap["remarketing_google"]?.let { tracker.setOptOut(it) }
    }

    override fun accepts(trackingEvent: TrackingEvent): Boolean =
        trackingEvent is GdprConsentChangeEvent
}
