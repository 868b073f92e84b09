// Stand-in for androidx.core.performance (Jetpack Core Performance, not served by Maven Central):
// the device's media performance class, as the stories player reads it to pace its progress bars.
package androidx.core.performance

/**
 * Reports the media performance class of the device: a Build.VERSION_CODES value such as R or S
 * when the device declares one, else 0.
 */
interface DevicePerformance {
    val mediaPerformanceClass: Int
}
