// Stand-in for androidx.core.performance (Jetpack Core Performance, not served by Maven Central).
package androidx.core.performance

import android.os.Build

/**
 * Reads the media performance class the platform declares (Android 12 and later); older devices,
 * and devices that declare none, report 0.
 */
class DefaultDevicePerformance : DevicePerformance {
    override val mediaPerformanceClass: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.VERSION.MEDIA_PERFORMANCE_CLASS else 0
}
