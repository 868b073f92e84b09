package q8

/**
 * Starts the advertising set-up once per process. No ad SDK is on the class path, so this only
 * records that the start-up asked for it; isInitialized tells the ad placements whether to load.
 */
class AdsManager {

    var isInitialized: Boolean = false
        private set

    fun initialize() {
        isInitialized = true
    }
}
