/*
 * Derives tracking labels from launch intents and maps GDPR consent entry points to screen
 * identifiers. appStartSource and refererSource check intent markers in priority order.
 * refererSource falls back to ReferrerSource and then to the scheme of the intent data.
 */
package app.tracking4

import analytics.ScreenName
import android.content.Intent
import app.events.IntentOpenedEvent
import app.gdpr2.GdprType
import app.tracking.events.ApplicationStateEvent
import java.net.URI

/**
 * The first matching branch wins: the push-click action, then the notification extra, then the
 * shortcut extra, and anything else is Direct. An extra branch can return null when the extra
 * holds no string.
 */
val ApplicationStateEvent.appStartSource: String?
    get() = when {
        intent.action == "com.braze.action.BRAZE_PUSH_CLICKED" -> {
            // handle push click events
            "PushNotification"
        }
        intent.hasExtra("com.taltatia.zenrorix.tracking.AppStartExtras.EXTRA_NOTIFICATION_APP_START_SOURCE") -> {
            // handle app start from notification
            intent.getStringExtra("com.taltatia.zenrorix.tracking.AppStartExtras.EXTRA_NOTIFICATION_APP_START_SOURCE")
        }
        intent.hasExtra("AppShortcut") -> {
            // handle app start from app shortcut
            intent.getStringExtra("AppShortcut")
        }
        else -> {
            "Direct"
        }
    }

internal val IntentOpenedEvent.refererSource: String?
    get() = openingIntent.run {
        when {
            hasExtra("com.taltatia.zenrorix.tracking.AppStartExtras.EXTRA_NOTIFICATION_APP_START_SOURCE") -> {
                getStringExtra("com.taltatia.zenrorix.tracking.AppStartExtras.EXTRA_NOTIFICATION_APP_START_SOURCE")
            }
            // Checked only when the notification extra is absent.
            getStringExtra("source") == "Appboy" -> {
                "PushNotification"
            }
            else -> {
                val referrerName = getStringExtra(Intent.EXTRA_REFERRER_NAME)

                // A referrer name that does not parse becomes a null URI, which ReferrerSource
                // reports as UnknownReferrer.
                val referrerSource: String = ReferrerSource(referrerName?.let { runCatching { URI(it) }.getOrNull() })
                    .resolveSource()

                when (referrerSource) {
                    "GoogleApp", "Chrome" -> "WebUniversalLink"
                    "GoogleBot" -> "GoogleBot"
                    else -> {
                        when {
                            dataString?.startsWith("http://") == true ||
                                dataString?.startsWith("https://") == true -> {
                                "WebUniversalLink"
                            }
                            else -> {
                                "Deeplink"
                            }
                        }
                    }
                }
            }
        }
    }

/**
 * Empty string when the intent carries no data.
 */
internal val IntentOpenedEvent.dataStringOrEmpty: String
    get() = openingIntent.dataString.orEmpty()

/**
 * Only push-click intents expose their uri extra; every other intent yields null.
 */
val ApplicationStateEvent.uriExtra: String?
    get() = if (intent.action == "com.braze.action.BRAZE_PUSH_CLICKED") {
        intent.getStringExtra("uri")
    } else {
        null
    }

/**
 * The when has no else branch, so a new GdprType value fails to compile here until it is mapped.
 */
fun GdprType.toConsentSettingsFeatureName() =
    when (this) {
        GdprType.Onboarding -> ScreenName.OnboardingGdprConsentSettings
        GdprType.PersonalizeAfterUpdate -> ScreenName.ShelfGdprConsentSettings
        GdprType.MoreMenu -> ScreenName.MoreGdprConsentSettings
    }

/**
 * Same three cases as above, mapped to plain screen-name strings.
 */
fun GdprType.toScreenName() =
    when (this) {
        GdprType.Onboarding -> "onboarding_gdpr_consent_settings"
        GdprType.PersonalizeAfterUpdate -> "gdpr_consent_settings"
        GdprType.MoreMenu -> "more_gdpr_consent_settings"
    }
