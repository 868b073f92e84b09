/*
 * Assembles, on first use, one ApplicationInfo describing this build and device: identity,
 * version, delivery channel, market, device category, OS level, feature flags and a user-agent
 * string. Most values are fixed in code. The delivery channel and app name come from string
 * resources, and the category comes from DeviceUtils. applicationInfo draws on the appName and
 * userAgent lazies, so all three are computed only when it is first read and are then cached.
 */
package com.taltatia.zenrorix.app

import android.content.Context
import android.os.Build
import com.taltatia.common.R
import com.taltatia.common.app.ApplicationFeatures
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.app.Brand
import app.language4.BuildType
import com.taltatia.common.app.DeliveryChannel
import app.language4.DevicePlatform
import com.taltatia.common.app.Market
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.util.DeviceUtils
import de.zenrorix.android.BuildConfig
import java.util.Locale
import fr.taltatia.android.R as AppR

internal class ApplicationInfoProvider(
        private val context : Context,
        private val deviceUtils : DeviceUtils
) {

    val applicationInfo by lazy {
        // valueOf needs an exact constant name, so "taltatia" is uppercased to "TALTATIA". If no
        // such constant exists, it throws IllegalArgumentException.
        val flavor = DevicePlatform.valueOf("taltatia".uppercase(LocaleUtils.PROGRAMMATIC_LOCALE))
        val packageName = context.packageName
        val applicationName = appName
        val brand = Brand("taltatia")
        val buildType= BuildType.RELEASE
        val versionString = "20.21.0"
        // The version name and code are repeated as literals in userAgent and must be changed in
        // both places.
        val versionCode = 4367
        val deliveryChannel = context.getString(AppR.string.delivery_channel).let(::DeliveryChannel)
        val locale = BuildConfig.locale
        // The locale's country is lowercased to form the market, so country "DE" gives
        // Market("de").
        val market = locale.country.lowercase(LocaleUtils.PROGRAMMATIC_LOCALE).let(::Market)
        val category = if (deviceUtils.isSmartphone) {
            PLATFORM_CATEGORY_PHONE
        } else {
            PLATFORM_CATEGORY_TABLET
        }
        val osVersion = Build.VERSION.RELEASE
        val sdk = Build.VERSION.SDK_INT
        // AGOF is off for this flavor (AppFlavorFeatureResolver) and so is performance monitoring
        // (no user-agent suffix); shelf deeplinks may carry lat/lng as app.core2.AppInfo allows.
        val applicationSettings = ApplicationFeatures(
                hasAgof = false,
                hasGdprOnboarding = true,
                hasRateUsSettingsMenu = true,
                hasOnboardingAnimation = true,
                hasPerformanceMonitoring = false,
                supportsLatLngInShelfDeeplink = true
        )

        // The arguments are positional, so their order must follow the ApplicationInfo
        // constructor.
        ApplicationInfo(packageName, applicationName, false, brand, flavor, versionString,
                versionCode, PLATFORM, buildType, deliveryChannel, market, locale,
                category, osVersion, sdk, applicationSettings, userAgent)
    }

    private val appName by lazy {
        context.getString(R.string.app_name)
    }

    private val buildTypeString = "release"

    // Determine suffix to be appended to user-agent string to also track performance monitoring variant
    private val performanceMonitoringSuffix = ""

    /**
     * With app name "App", SDK 33 and German as the default language, this gives
     * "App(20.21.0;4367;taltatia;release) Android(model/M;manufacturer/F;sdk/33;lang/de)".
     */
    private val userAgent by lazy {
        // buildTypeString and performanceMonitoringSuffix are plain fields set during
        // construction, so they are ready when this lazy first runs. The language is read at that
        // moment and is not refreshed afterwards.
        StringBuilder(appName)
            .append("(")
            .append("20.21.0")
            .append(";")
            .append(4367)
            .append(";")
            .append("taltatia")
            .append(";")
            .append(buildTypeString)
            .append(performanceMonitoringSuffix)
            .append(") Android(")
            .apply {
                // Without a model, both the model and manufacturer parts are left out, and the
                // bracket starts with sdk.
                if (Build.MODEL != null) {
                    append("model").append("/").append(Build.MODEL).append(";")
                    append("manufacturer").append("/").append(Build.MANUFACTURER).append(";")
                }
            }
            .append("sdk").append("/").append(Build.VERSION.SDK_INT).append(";")
            .append("lang").append("/").append(Locale.getDefault().language)
            .append(")")
            .toString()
    }

    companion object {

        private const val PLATFORM = "android"
        private const val PLATFORM_CATEGORY_PHONE = "phone.native"
        private const val PLATFORM_CATEGORY_TABLET = "tablet.native"
    }
}
