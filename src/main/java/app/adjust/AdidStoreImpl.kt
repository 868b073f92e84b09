/*
 * Keeps the adid, its save time and an attribution value in TrackingSettings, taking the time from
 * Clock. setAdid stamps each non-null value with the current epoch milliseconds. getFreshAdid
 * returns the value only while that stamp is at most 24 hours old, while getAdid ignores age.
 */
package app.adjust

import tracking.TrackingSettings
import datetime.Clock

class AdidStoreImpl(
    private val trackingSettings: TrackingSettings,
    private val timeProvider: Clock
) : AdidStore {

    companion object {
        // maximum age of a stored adid in milliseconds (24 hours)
        const val TIME_DIFFERENCE = 86_400_000L
    }

    override fun getAdid(): String? = trackingSettings.adid

    override fun getFreshAdid(): String? {
        // A zero stamp means no adid is stamped, as after setAdid(null) or an expired read, so
        // nothing counts as fresh.
        if (trackingSettings.adidTimestamp == 0L)
            return null

        // If we have current timestamp set, but it's too old, kill it
        if (timeProvider.currentEpochMillis() - trackingSettings.adidTimestamp > TIME_DIFFERENCE) {
            // Only the stamp is cleared and the adid stays, so getAdid still returns it. Stamped
            // at 1_000, a read at 86_401_000 is still fresh, since the difference equals the
            // limit; at 86_401_001 it is expired.
            trackingSettings.adidTimestamp = 0
            return null
        }

        return trackingSettings.adid
    }

    override fun setAttribution(value: String?) {
        trackingSettings.attribution = value
    }
    override fun setAdid(value: String?) {
        // Null clears both value and stamp, so later getFreshAdid calls return null.
        if (value == null) {
            trackingSettings.adid = null
            trackingSettings.adidTimestamp = 0
            return
        }

        trackingSettings.adid = value
        trackingSettings.adidTimestamp = timeProvider.currentEpochMillis()
    }
}
