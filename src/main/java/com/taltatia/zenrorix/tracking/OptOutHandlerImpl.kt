/*
 * Turns opt-in and opt-out addresses into consent changes for individual tracking and third-party
 * SDKs. At construction it builds one pair of app-scheme addresses per SDK from the scheme string
 * resource. getOptOutHtml puts some of these addresses, along with fixed web addresses, into a
 * small HTML page of links, and handleUrl maps an address back to an action. Depending on the SDK,
 * that action calls the SDK's own wrapper, writes a flag to the opt-in repository on the IO
 * context, or opens a dialog through the favorites repository. Most branches then report an
 * internal tracking event and show a long toast, and most run in the caller's coroutine scope, so
 * they finish after handleUrl has returned.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity
import android.content.Context

import androidx.annotation.StringRes

import com.taltatia.ab_test.AbTestManager
import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.firebase.FirebaseWrapper
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackAcceptRemarketingConsentChangeUseCase
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackRejectRemarketingConsentChangeUseCase
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptOut
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager
import com.taltatia.zenrorix.user_support.Zendesk

import fr.taltatia.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The handler keeps no mutable state of its own: every field is set once, in the constructor or in
 * init. Several collaborators are internal rather than private, so code in the same module can
 * reach them.
 */
class OptOutHandlerImpl(
        private val context: Context,
        private val favoriteRepository: FavoriteRepository,
        private val agofManager: AgofManager,
        internal val adjustTracker: AdjustTracker,
        internal val firebase: FirebaseWrapper,
        internal val zendesk: Zendesk,
        private val abTestManager: AbTestManager,
        internal val trackingEventNotifier: TrackingEventNotifier,
        private val installationManager: InstallationManager,
        internal val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
        internal val thirdPartyManager: ThirdPartyManager,
        internal val trackAcceptRemarketingConsentChangeUseCase: TrackAcceptRemarketingConsentChangeUseCase,
        internal val trackRejectRemarketingConsentChangeUseCase: TrackRejectRemarketingConsentChangeUseCase,
        internal val coroutineContextProvider: CoroutineContextProvider
) : OptOutHandler {

    /**
     * These are exact-match targets for handleUrl, with one opt-out and opt-in pair per SDK, all
     * built by init from the same scheme. Only the profile, adjust and agof pairs also have a
     * web-address alternative in handleUrl; every other pair is the only way to reach its branch.
     */
    private val localyticsOptOutUrl: String
    private val localyticsOptInUrl: String
    private val firebaseOptInUrl: String
    private val firebaseOptOutUrl: String
    private val zendeskOptInUrl: String
    private val zendeskOptOutUrl: String
    private val appnexusOptInUrl: String
    private val appnexusOptOutUrl: String
    /**
     * This pair is not embedded in the HTML page, which links profile, adjust and agof through web
     * addresses instead; handleUrl still accepts these exact strings.
     */
    private val profileOptInUrl: String
    private val profileOptOutUrl: String
    private val adjustOptInUrl: String
    private val adjustOptOutUrl: String
    private val agofOptInUrl: String
    private val agofOptOutUrl: String
    /**
     * The apptimize and radar pairs appear in no section of the HTML page, so they are acted on
     * only when a caller passes the exact address to handleUrl.
     */
    private val apptimizeOptInUrl: String
    private val apptimizeOptOutUrl: String
    private val facebookOptInUrl: String
    private val facebookOptOutUrl: String
    private val radarOptInUrl: String
    private val radarOptOutUrl: String
    private val remarketingOptInUrl: String
    private val remarketingOptOutUrl: String

    init {
        // The scheme is read once, at construction, and every address below is built from it, so
        // the context must be able to resolve string resources at that point.
        val appUrlScheme = context.getString(R.string.app_url_scheme)
        localyticsOptOutUrl = String.format("%s://optout/localytics", appUrlScheme)
        localyticsOptInUrl = String.format("%s://optin/localytics", appUrlScheme)

        firebaseOptInUrl = String.format("%s://optin/firebase", appUrlScheme)
        firebaseOptOutUrl = String.format("%s://optout/firebase", appUrlScheme)

        zendeskOptInUrl = String.format("%s://optin/zendesk", appUrlScheme)
        zendeskOptOutUrl = String.format("%s://optout/zendesk", appUrlScheme)

        appnexusOptInUrl = String.format("%s://optin/appnexus", appUrlScheme)
        appnexusOptOutUrl = String.format("%s://optout/appnexus", appUrlScheme)

        profileOptInUrl = String.format("%s://optin/profile", appUrlScheme)
        profileOptOutUrl = String.format("%s://optout/profile", appUrlScheme)

        adjustOptInUrl = String.format("%s://optin/adjust", appUrlScheme)
        adjustOptOutUrl = String.format("%s://optout/adjust", appUrlScheme)

        agofOptInUrl = String.format("%s://optin/agof", appUrlScheme)
        agofOptOutUrl = String.format("%s://optout/agof", appUrlScheme)

        apptimizeOptInUrl = String.format("%s://optin/apptimize", appUrlScheme)
        apptimizeOptOutUrl = String.format("%s://optout/apptimize", appUrlScheme)

        // The path segment here is facebooksdk, which is also the name sent in this SDK's internal
        // tracking events.
        facebookOptInUrl = String.format("%s://optin/facebooksdk", appUrlScheme)
        facebookOptOutUrl = String.format("%s://optout/facebooksdk", appUrlScheme)

        radarOptInUrl = String.format("%s://optin/radar", appUrlScheme)
        radarOptOutUrl = String.format("%s://optout/radar", appUrlScheme)

        remarketingOptInUrl = String.format("%s://optin/remarketing", appUrlScheme)
        remarketingOptOutUrl = String.format("%s://optout/remarketing", appUrlScheme)
    }

    /**
     * Every handleUrl branch that confirms a change uses this. In launched branches it runs inside
     * the coroutine after the state change, so the toast appears only once that step has finished.
     */
    internal fun showToast(activity: Activity, @StringRes res: Int) {
        StyledToastWrapper.showText(activity, res, StyledToastWrapper.Duration.LONG)
    }

    /**
     * Builds one heading per SDK, each with an opt-out link, a horizontal rule and an opt-in link.
     * Every link target is an address handleUrl recognises: profile, adjust and agof use web
     * addresses, and the rest use the app-scheme fields.
     */
    override fun getOptOutHtml(): String {
        // The web targets here are the same strings handleUrl looks for with contains, so a copy
        // of one of them with extra query text still matches.
        val profileOptOutLink = String.format("<a href=%s>Opt-Out</a>", "http://www.brochures.example/mobile/Profile-Opt-Out-Android")
        val profileOptInLink = String.format("<a href=%s>Opt-In</a>", "http://www.brochures.example/mobile/Profile-Opt-In-Android")

        val remarketingOptOutLink = String.format("<a href=%s>Opt-Out</a>", remarketingOptOutUrl)
        val remarketingOptInLink = String.format("<a href=%s>Opt-In</a>", remarketingOptInUrl)

        val adjustOptOutLink = String.format("<a href=%s>Opt-Out</a>", "http://www.brochures.example/mobile/opt-out/adjust")
        val adjustOptInLink = String.format("<a href=%s>Opt-In</a>", "http://www.brochures.example/mobile/opt-in/adjust")

        val agofOptOutLink = String.format("<a href=%s>Opt-Out</a>", "http://www.brochures.example/mobile/opt-out/agof")
        val agofOptInLink = String.format("<a href=%s>Opt-In</a>", "http://www.brochures.example/mobile/opt-in/agof")

        val localyticsOptOutLink = String.format("<a href=%s>Opt-Out</a>", localyticsOptOutUrl)
        val localyticsOptInLink = String.format("<a href=%s>Opt-In</a>", localyticsOptInUrl)

        val firebaseOptOutLink = String.format("<a href=%s>Opt-Out</a>", firebaseOptOutUrl)
        val firebaseOptInLink = String.format("<a href=%s>Opt-In</a>", firebaseOptInUrl)

        val zendeskOptOutLink = String.format("<a href=%s>Opt-Out</a>", zendeskOptOutUrl)
        val zendeskOptInLink = String.format("<a href=%s>Opt-In</a>", zendeskOptInUrl)

        val appnexusOptOutLink = String.format("<a href=%s>Opt-Out</a>", appnexusOptOutUrl)
        val appnexusOptInLink = String.format("<a href=%s>Opt-In</a>", appnexusOptInUrl)

        val facebookOptOutLink = String.format("<a href=%s>Opt-Out</a>", facebookOptOutUrl)
        val facebookOptInLink = String.format("<a href=%s>Opt-In</a>", facebookOptInUrl)

        // The section order here is display order only; handleUrl tests addresses in its own
        // order, which differs from this one.
        return "<html><body><h1>Easy Opt-ing</h1>" +
                "<h2>Profile</h2>" + profileOptOutLink + "<hr>" + profileOptInLink +
                "<h2>Remarketing</h2>" + remarketingOptOutLink + "<hr>" + remarketingOptInLink +
                "<h2>Google-Adjust</h2>" + adjustOptOutLink + "<hr>" + adjustOptInLink +
                "<h2>Agof</h2>" + agofOptOutLink + "<hr>" + agofOptInLink +
                "<h2>Localytics</h2>" + localyticsOptOutLink + "<hr>" + localyticsOptInLink +
                "<h2>Firebase</h2>" + firebaseOptOutLink + "<hr>" + firebaseOptInLink +
                "<h2>Zendesk</h2>" + zendeskOptOutLink + "<hr>" + zendeskOptInLink +
                "<h2>Appnexus</h2>" + appnexusOptOutLink + "<hr>" + appnexusOptInLink +
                "<h2>Facebook</h2>" + facebookOptOutLink + "<hr>" + facebookOptInLink +
                "</body></html>"
    }

    /**
     * Returns true once a url is recognized, even while the work it launched in scope is still
     * running. False means none of the opt addresses matched. Checks run top to bottom and the
     * first match wins, so a url that contains more than one web address is handled by the
     * earliest of them.
     */
    override fun handleUrl(url: String, activity: Activity, scope: CoroutineScope?): Boolean {
        // This id is fetched on every call, including calls that end by returning false. Only
        // opt-out events carry it; opt-in events are sent with the SDK name alone.
        val installationOrSessionId = installationManager.getInstallationOrSessionId()

        // Web links match when the given url contains them, app scheme links must match exactly.
        if (url.contains("http://www.brochures.example/mobile/Profile-Opt-Out-Android") || url == profileOptOutUrl) {
            favoriteRepository.showProfileOptOutDialog(activity)
            return true
        }

        if (url.contains("http://www.brochures.example/mobile/Profile-Opt-In-Android") || url == profileOptInUrl) {
            favoriteRepository.showProfileOptInDialog(activity)
            return true
        }

        if (url.contains("http://www.brochures.example/mobile/opt-out/adjust") || url == adjustOptOutUrl) {
            // With a null scope the launch is skipped and nothing changes, yet true is still
            // returned and the url counts as handled; the same holds for every launched branch
            // below. The event and toast come after the tracker call, including any suspension it
            // makes.
            scope?.launch {
                adjustTracker.optOut()
                trackingEventNotifier.notifyEvent(InternalTrackingOptOut("adjust", installationOrSessionId))
                showToast(activity, R.string.adjust_disabled)
            }
            return true
        }

        if (url.contains("http://www.brochures.example/mobile/opt-in/adjust") || url == adjustOptInUrl) {
            scope?.launch {
                adjustTracker.optIn()
                trackingEventNotifier.notifyEvent(InternalTrackingOptIn("adjust"))
                showToast(activity, R.string.adjust_enabled)
            }
            return true
        }

        // The agof branches run synchronously on the calling thread and ignore scope, so they act
        // even when scope is null.
        if (url.contains("http://www.brochures.example/mobile/opt-out/agof") || url == agofOptOutUrl) {
            agofManager.optOut()
            trackingEventNotifier.notifyEvent(InternalTrackingOptOut("agof", installationOrSessionId))
            showToast(activity, R.string.agof_disabled)
            return true
        }

        if (url.contains("http://www.brochures.example/mobile/opt-in/agof") || url == agofOptInUrl) {
            agofManager.optIn()
            trackingEventNotifier.notifyEvent(InternalTrackingOptIn("agof"))
            showToast(activity, R.string.agof_enabled)
            return true
        }

        // This pair has no web alternative and is stored as a per-SDK flag keyed by its Sdks id
        // rather than through a wrapper. The write runs on the provider's IO context, and the
        // event and toast run only after it returns, back on the scope's own context.
        if (url == localyticsOptOutUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.LOCALYTICS.id, false)
                }
                trackingEventNotifier.notifyEvent(InternalTrackingOptOut("localytics", installationOrSessionId))
                showToast(activity, R.string.localytics_disabled)
            }
            return true
        }

        if (url == localyticsOptInUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.LOCALYTICS.id, true)
                }
                trackingEventNotifier.notifyEvent(InternalTrackingOptIn("localytics"))
                showToast(activity, R.string.localytics_enabled)
            }
            return true
        }

        // The firebase and zendesk wrappers are called inside the launched coroutine without
        // switching context, so these calls run on whatever dispatcher the caller's scope uses.
        if (url == firebaseOptOutUrl) {
            scope?.launch {
                firebase.optOut()
                trackingEventNotifier.notifyEvent(InternalTrackingOptOut("firebase", installationOrSessionId))
                showToast(activity, R.string.firebase_disabled)
            }
            return true
        }

        if (url == firebaseOptInUrl) {
            scope?.launch {
                firebase.optIn()
                trackingEventNotifier.notifyEvent(InternalTrackingOptIn("firebase"))
                showToast(activity, R.string.firebase_enabled)
            }
            return true
        }

        if (url == zendeskOptOutUrl) {
            scope?.launch {
                zendesk.optOut()
                trackingEventNotifier.notifyEvent(InternalTrackingOptOut("zendesk", installationOrSessionId))
                showToast(activity, R.string.zendesk_disabled)
            }
            return true
        }

        if (url == zendeskOptInUrl) {
            scope?.launch {
                zendesk.optIn()
                trackingEventNotifier.notifyEvent(InternalTrackingOptIn("zendesk"))
                showToast(activity, R.string.zendesk_enabled)
            }
            return true
        }

        // This branch uses the same repository pattern as above, keyed by Sdks.APPNEXUS.id; the
        // facebook, radar and remarketing branches follow it too.
        if (url == appnexusOptOutUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.APPNEXUS.id, false)
                }
                trackingEventNotifier.notifyEvent(InternalTrackingOptOut("appnexus", installationOrSessionId))
                showToast(activity, R.string.appnexus_disabled)
            }
            return true
        }

        if (url == appnexusOptInUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.APPNEXUS.id, true)
                }
                trackingEventNotifier.notifyEvent(InternalTrackingOptIn("appnexus"))
                showToast(activity, R.string.appnexus_enabled)
            }
            return true
        }

        // abTestManager is switched directly and synchronously, as in the agof branches, so scope
        // plays no part here.
        if (url == apptimizeOptOutUrl) {
            abTestManager.optOut()
            trackingEventNotifier.notifyEvent(InternalTrackingOptOut("apptimize", installationOrSessionId))
            showToast(activity, R.string.apptimize_disabled)
            return true
        }

        if (url == apptimizeOptInUrl) {
            abTestManager.optIn()
            trackingEventNotifier.notifyEvent(InternalTrackingOptIn("apptimize"))
            showToast(activity, R.string.apptimize_enabled)
            return true
        }

        // The event name facebooksdk matches the url path segment rather than the name of the Sdks
        // entry.
        if (url == facebookOptOutUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.FACEBOOK.id, false)
                }
                trackingEventNotifier.notifyEvent(InternalTrackingOptOut("facebooksdk", installationOrSessionId))
                showToast(activity, R.string.facebook_disabled)
            }
            return true
        }

        if (url == facebookOptInUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.FACEBOOK.id, true)
                }
                trackingEventNotifier.notifyEvent(InternalTrackingOptIn("facebooksdk"))
                showToast(activity, R.string.facebook_enabled)
            }
            return true
        }

        // The flag write and the event follow the repository pattern, keyed by Sdks.RADAR.id.
        if (url == radarOptOutUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.RADAR.id, false)
                }
                trackingEventNotifier.notifyEvent(InternalTrackingOptOut("radar", installationOrSessionId))
                showToast(activity, R.string.radar_disabled)
            }
            return true
        }

        if (url == radarOptInUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.RADAR.id, true)
                }
                trackingEventNotifier.notifyEvent(InternalTrackingOptIn("radar"))
                showToast(activity, R.string.radar_enabled)
            }
            return true
        }

        // Remarketing differs from the other repository branches. initThirdParties runs only after
        // the flag write on the IO context has completed, and the change is then reported through
        // the reject use case instead of an internal tracking event.
        if (url == remarketingOptOutUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.REMARKETING.id, false)
                }
                thirdPartyManager.initThirdParties()
                trackRejectRemarketingConsentChangeUseCase.run()
                showToast(activity, R.string.remarketing_disabled)
            }
            return true
        }

        // This mirrors the opt-out branch, storing true and reporting through the accept use case.
        if (url == remarketingOptInUrl) {
            scope?.launch {
                withContext(coroutineContextProvider.IO) {
                    thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.REMARKETING.id, true)
                }
                thirdPartyManager.initThirdParties()
                trackAcceptRemarketingConsentChangeUseCase.run()
                showToast(activity, R.string.remarketing_enabled)
            }
            return true
        }

        // This is reached only when no check matched; nothing is launched or shown, though the
        // installation or session id was still read above.
        return false
    }
}
