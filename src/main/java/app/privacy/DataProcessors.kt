/*
 * Derives, for each processor, its tracking name, whether it is available in a market, its default
 * enablement and its opt-in flag. It also turns a list of preferences into a name-to-enabled map
 * for reporting. The app language serves as the market for availability, defaults and filtering.
 * The when expressions over Language have no else branch, so adding a Language value will not
 * compile until each one handles it.
 */
package app.privacy

import app.language4.ApplicationInfo
import app.language4.Language

/**
 * Ids without a dedicated name fall through to "thirdParty_<id>". For example, Adjust (33) gives
 * "thirdParty_33", and an id that matches no processor is named the same way.
 */
fun sdkTrackingName(sdkId: Int): String {
    return when (sdkId) {
        DataProcessor.RemarketingGoogle.id -> "remarketing_google"
        DataProcessor.RemarketingFacebook.id -> "remarketing_facebook"
        DataProcessor.Kraken.id -> "internalTracking"
        DataProcessor.Personalisation.id -> "personalisation"
        DataProcessor.Geolocation.id -> "geoconsent"
        DataProcessor.RemarketingGMP.id -> "remarketing_gmp"
        DataProcessor.RemarketingSnapchat.id -> "remarketing_snapchat"
        DataProcessor.RemarketingTikTok.id -> "remarketing_tiktok"
        else -> "thirdParty_$sdkId"
    }
}

fun DataProcessor.isEnabledFor(applicationInfo: ApplicationInfo): Boolean =
    isEnabledForApp(applicationInfo)

/**
 * German apps offer five processors and French apps three; every other processor is unavailable in
 * both markets.
 */
fun DataProcessor.isAvailableFor(applicationInfo: ApplicationInfo): Boolean {
    return when (applicationInfo.language) {
        Language.German -> when (this) {
            DataProcessor.Apptimize,
            DataProcessor.Kraken,
            DataProcessor.Geolocation,
            DataProcessor.FirebaseCrashlytics,
            DataProcessor.Radar -> true
            else -> false
        }

        Language.French -> when (this) {
            DataProcessor.Apptimize,
            DataProcessor.Geolocation,
            DataProcessor.Radar -> true
            else -> false
        }
    }
}

/**
 * Backs isEnabledFor. Apptimize and Adjust default to enabled in every market, Geolocation and
 * Kraken only in German apps, and all others default to disabled.
 */
private fun DataProcessor.isEnabledForApp(applicationInfo: ApplicationInfo): Boolean {
    return when (this) {
        DataProcessor.Apptimize -> true
        DataProcessor.Geolocation -> when (applicationInfo.language) {
            Language.German -> true
            Language.French -> false
        }
        DataProcessor.Kraken -> when (applicationInfo.language) {
            Language.German -> true
            Language.French -> false
        }
        DataProcessor.Adjust -> true
        else -> false
    }
}


fun DataProcessor.trackingName(): String {
    return sdkTrackingName(id)
}

fun DataProcessor.isOptIn(): Boolean {
    return when (this) {
        DataProcessor.Apptimize, DataProcessor.Radar, DataProcessor.FirebaseCrashlytics -> true
        else -> false
    }
}

/**
 * Keys come from trackingName, and if two preferences produce the same name, associate keeps the
 * last one. Example: [Kraken enabled, RemarketingGMP disabled] gives {"internalTracking"=true} for
 * German but both entries for French.
 */
fun List<DataProcessorPreference>.toTrackingMap(market: Language): Map<String, Boolean> {
    return associate { preference ->
        val processorName = preference.dataProcessor.trackingName()
        processorName to preference.enabled
    }.filter { preference ->
        when (market) {
            // GMP and Snapchat remarketing are not reported for this market
            Language.German -> {
                preference.key != "remarketing_gmp" &&
                    preference.key != "remarketing_snapchat"
            }

            Language.French -> true
        }
    }.toMap()
}
