package app.language4

import app.language5.Language
import app.location4.Location2

/**
 * Configuration of the app for its market: search radius, default language and location, the
 * deeplink scheme and the privacy policy version.
 */
data class AppConfig(
    val maxDistanceKm: Double,
    val defaultLanguage: Language,
    val defaultLocation: Location2.DefaultLocation,
    val uriScheme: UriScheme,
    val appName: String,
    val privacyPolicyVersion: Int,
    val isDebugBuild: Boolean,
    val isSnowplowDebugEnabled: Boolean,
    /** The key of the app's Braze workspace. */
    val apiKey: String,
) {
    val isProduction: Boolean get() = !isDebugBuild

    /** Tells which links the app's deeplink resolver takes: those of its own scheme. */
    fun urlHandler(): UriScheme = uriScheme

    /** Half the side, in degrees, of the square area around a position in which stores are looked up. */
    fun storesAreaRadius(): Double = 0.1
}
