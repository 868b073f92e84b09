/*
 * Gathers static app and device facts into one ApplicationInfo for other parts of the app. AppInfo
 * builds every value lazily, so nothing is read until first use. Reading config starts
 * createConfig, which in turn computes appLabel, platform, userAgent and deviceType on demand. The
 * build flavor selects the DevicePlatform, and that platform, together with the phone or tablet
 * flag from DeviceInfo, selects the device type string. The user agent adds build constants,
 * device model and the default locale language.
 */
package app.core2

import android.content.Context
import android.os.Build
import app.common.DeviceInfo
import app.language4.AppDisplayName
import app.language4.AppName
import app.language4.ApplicationInfo
import app.language4.BuildType
import app.language4.DevicePlatform
import app.language4.FeatureFlags
import app.language4.Language
import app.language4.PackageName
import locale.LocaleProvider
import de.zenrorix.android.R
import java.util.Locale

class AppInfo(context: Context, private val deviceUtils: DeviceInfo) {
    companion object

    /**
     * The lazy initializer captures context, so the Context stays referenced until config is first
     * read.
     */
    val config: ApplicationInfo by lazy { createConfig(context) }

    private val appLabel: String by lazy { context.getString(R.string.app_label) }
    /**
     * This throws IllegalArgumentException on first use if the upper-cased flavor names no
     * DevicePlatform constant.
     */
    private val platform: DevicePlatform by lazy { resolvePlatform() }
    private val deviceType: String by lazy { resolveDeviceType() }
    /**
     * lang in the user agent comes from Locale.getDefault(), which can differ from
     * LocaleProvider.getDeviceLocale() used in config.
     */
    private val userAgent: String by lazy { buildUserAgent() }

    /**
     * This is read eagerly at construction and appears only in the user agent.
     */
    private val buildType = BuildConfig.BUILD_TYPE

    private fun createConfig(context: Context): ApplicationInfo {
        // The locale decides the Language below: only an exact match with Locale.FRANCE (fr_FR)
        // gives French, and any other locale, including fr_CA, gives German.
        val locale = LocaleProvider.getDeviceLocale()
        return ApplicationInfo(
            PackageName(context.packageName),
            appLabel,
            false,
            AppName(BuildConfig.FLAVOR),
            platform,
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
            "android",
            BuildType.RELEASE,
            AppDisplayName(context.getString(R.string.app_name)),
            if (locale == Locale.FRANCE) Language.French else Language.German,
            locale,
            if (deviceUtils.isPhone) "phone.native" else "tablet.native",
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            FeatureFlags(true, true, false),
            userAgent,
            deviceType,
        )
    }

    private fun resolvePlatform(): DevicePlatform {
        // The English locale keeps the upper-casing independent of the device locale, so a flavor
        // "samsung" maps to DevicePlatform.SAMSUNG.
        return BuildConfig.FLAVOR
            .uppercase(LocaleProvider.getEnglish())
            .let { DevicePlatform.valueOf(it) }
    }

    private fun resolveDeviceType(): String {
        // Phone with SAMSUNG gives "mobile_samsung" and phone otherwise gives "android"; a tablet
        // gives "tablet_samsung" or "tablet_android".
        return if (deviceUtils.isPhone) when (platform) {
            DevicePlatform.SAMSUNG -> "mobile_samsung"
            else -> "android"
        } else when (platform) {
            DevicePlatform.SAMSUNG -> "tablet_samsung"
            else -> "tablet_android"
        }
    }

    private fun buildUserAgent(): String {
        // Example: label "X", version 1.2, code 12, flavor samsung, type release, SDK 34, language
        // de yields "X(1.2;12;samsung;release) Android(model/M;manufacturer/F;sdk/34;lang/de)".
        return StringBuilder(appLabel)
            .append("(")
            .append(BuildConfig.VERSION_NAME)
            .append(";")
            .append(BuildConfig.VERSION_CODE)
            .append(";")
            .append(BuildConfig.FLAVOR)
            .append(";")
            .append(buildType)
            .append(") Android(")
            .apply {
                // When MODEL is null, the whole model/manufacturer segment is left out and "sdk/"
                // follows "Android(" directly.
                Build.MODEL?.also { model ->
                    append("model/")
                        .append(model)
                        .append(";manufacturer/")
                        .append(Build.MANUFACTURER)
                        .append(";")
                }
            }
            .append("sdk/")
            .append(Build.VERSION.SDK_INT)
            .append(";lang/")
            .append(Locale.getDefault().language)
            .append(")")
            .toString()
    }
}
