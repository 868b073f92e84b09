/*
 * Declares the MAM tracking events the app can report, plus the trigger names that tell whether
 * installation tracking came from app start or from the install referrer receiver.
 */
package com.taltatia.zenrorix.tracking.platforms.mam

interface MamTracker {

    companion object {
        const val TRIGGER_APP_START = "appStart"
        const val TRIGGER_INSTALL_REFERRER = "installReferrerReceiver"
    }

    fun trackAppStart()

    fun trackInstallation(trigger: String, referrer: String?)

    fun trackBrochureView(brochureId: Long, pageNr: Int)

    fun trackFavoriteAdded()

    fun trackABTest(experimentName: String, experimentVariation: String, apptimizeUserId: String)

    /**
     * onError receives failures from this event's request, and trackingRetry is sent with the
     * event as a string.
     */
    fun trackGeofence(geofenceTrackingInfo: GeofenceTrackingInfo, onError: ((Throwable) -> Unit)? = null, trackingRetry: Boolean)
}
