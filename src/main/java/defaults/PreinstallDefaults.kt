package defaults

/**
 * Preinstall campaign of this build. A build from the store is no preinstall, so both values are
 * null and the attribution falls back to the install referrer.
 */
object PreinstallDefaults {
    val campaignName: String? = null
    val defaultAdjustTrackerToken: String? = null
}
