package app.language4

import java.util.Locale

/**
 * What the app knows about its own build and the device it runs on: package, names, version,
 * build type, language and locale, platform and OS, feature switches and the HTTP user agent.
 */
data class ApplicationInfo(
    val packageName: PackageName,
    val appName: String,
    val isDebuggable: Boolean,
    val brand: AppName,
    val devicePlatform: DevicePlatform,
    val versionName: String,
    val versionCode: Int,
    val platform: String,
    val buildType: BuildType,
    val displayName: AppDisplayName,
    val language: Language,
    val locale: Locale,
    val userPlatformCategory: String,
    val osVersion: String,
    val sdkVersion: Int,
    val features: FeatureFlags,
    val userAgent: String,
    val deviceType: String,
) {
    val isDebugBuild: Boolean get() = buildType == BuildType.DEBUG

    /** WebView contents can be inspected from a desktop browser in debuggable builds only. */
    fun isWebDebuggingEnabled(): Boolean = isDebuggable
}
