package app.install.referrer

import com.taltatia.common.event.TrackingEvent

/**
 * Tracking event carrying the install referrer that was read.
 *
 * @property referrer value of the referrer data
 */
data class InstallReferrerRead(val referrer: String?) : TrackingEvent()
