package app.language4

/** The application id (package name) the app is installed under. */
@JvmInline
value class PackageName(val value: String) {
    override fun toString(): String = value
}

/** The brand of the build (its flavor name). */
@JvmInline
value class AppName(val value: String) {
    override fun toString(): String = value
}

/** The name the app shows to the user. */
@JvmInline
value class AppDisplayName(val value: String) {
    override fun toString(): String = value
}

/** The id of the user's account at the global account service. */
@JvmInline
value class AccountId(val value: String) {
    override fun toString(): String = value
}

enum class BuildType {
    DEBUG,
    RELEASE,
}

/** The store platform the build is made for. */
enum class DevicePlatform {
    TALTATIA,
    SAMSUNG,
}

/** Switches of the app's optional features. */
data class FeatureFlags(
    /** Whether a shelf deeplink may carry lat/lng search parameters that set the user's location. */
    val supportsLatLngInShelfDeeplink: Boolean,
    val isQrCodeScanningEnabled: Boolean,
    val isSurveyEnabled: Boolean,
    /** Whether the app uses the device location (the onboarding asks for it). */
    val isLocationSupported: Boolean = true,
    /** Whether the Firebase SDKs stay off in this build, whatever the user's consent. */
    val isFirebaseDisabled: Boolean = false,
    /** Whether the feature tour is shown even where the system turns animations off. */
    val isTourEnabled: Boolean = true,
    /** Whether the brochure viewer marks the clippable offers for a while when a brochure opens. */
    val isShoppingListHintEnabled: Boolean = true,
) {
    companion object {
        /** Whether views describe their state to screen readers (the favorite button's "Favorite"/"Unfavorite"). */
        const val isVoiceOverAccessibilityEnabled = true
    }
}
