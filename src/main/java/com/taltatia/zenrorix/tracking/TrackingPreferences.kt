package com.taltatia.zenrorix.tracking

/**
 * Class abstracts away the tracking related settings and preferences storage logic.
 */
interface TrackingPreferences {
    /**
     * Install.
     */
    val installReferrer: String

    val installTime: Long

    val isInstallTracked: Boolean

    fun setInstallTracked()

    fun setNewInstall()
    /**
     * Records a new install together with a referrer and an install time.
     */
    fun setNewInstall(referrer: String?, installTime: Long)

    var isOptedOut: Boolean
}
