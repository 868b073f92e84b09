package app.adjust

import tracking.TrackingSettings
import datetime.Clock2

class AdidStoreImpl(
    private val trackingSettings: TrackingSettings,
    private val timeProvider: Clock2
) : AdidStore {

    companion object {
        // maximum age of a stored adid in milliseconds (24 hours)
        const val TIME_DIFFERENCE = 86_400_000L
    }

    override fun getAdid(): String? = trackingSettings.getAdid()

    /**
     * Returns null when no timestamp is set, or when it is more than 24 hours old. Exactly 24
     * hours still counts as fresh.
     */
    override fun getFreshAdid(): String? {
        if (trackingSettings.getAdidTimestamp() == 0L)
            return null

        // If we have current timestamp set, but it's too old, kill it
        if (timeProvider.currentEpochMillis() - trackingSettings.getAdidTimestamp() > TIME_DIFFERENCE) {
            // Zeroing makes later calls exit early. Stored at 1,000 and read at 86,401,001 is
            // 86,400,001 ms old, so it has expired.
            trackingSettings.setAdidTimestamp(0)
            return null
        }

        return trackingSettings.getFreshAdid()
    }

    override fun setAttribution(value: String?) {
        trackingSettings.setAttribution(value)
    }
    override fun setAdid(value: String?) {
        // Clearing the timestamp too means getFreshAdid returns null afterwards.
        if (value == null) {
            trackingSettings.setAdid(null)
            trackingSettings.setAdidTimestamp(0)
            return
        }

        trackingSettings.setAdid(value)
        trackingSettings.setAdidTimestamp(timeProvider.currentEpochMillis())
    }
}
