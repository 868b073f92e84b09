/*
 * Each run call sends one new GeoConsentScreenExit event to the TrackingEventNotifier, and nothing
 * else is read or changed.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.GeoConsentScreenExit

class TrackGeoConsentScreenExit(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run() {
        trackingEventNotifier.notifyEvent(GeoConsentScreenExit())
    }
}
