/*
 * Contract for persisting install time and referrer, and whether the install was already tracked.
 */
package app.tracking4

interface InstallTracker {
    fun recordInstallReferrer(referrer: String?, installTime: Long)
    fun markAsInstallTracked()
    fun recordInstallNow()
    fun isInstallTracked(): Boolean

}
