/*
 * Applies the user's GDPR consent to the app's third-party SDKs. On first run,
 * initializeForFirstTime turns tracking, Facebook and location permission off and initializes
 * Localytics. Later, initializeThirdParties either starts the core SDKs outright or falls back to
 * the per-SDK opt-in states stored in ThirdPartyOptInStateRepository. Those stored states are
 * loaded on a GlobalScope coroutine, and each entry goes through initThirdParty to a process
 * method, which opts that SDK in or out or writes an opt-out flag into AppSettings. Work launched
 * on coroutines and threads may still be running when the calling method returns.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import android.annotation.SuppressLint
import android.os.Process

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.gdpr.GdprOptInState
import com.taltatia.common.installation.InstallationManagerImpl
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper
import com.taltatia.zenrorix.appnexus.Appnexus
import com.taltatia.zenrorix.firebase.FirebaseWrapper
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase
import com.taltatia.zenrorix.privacy.usecase.OptInToTrackingUseCase
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase
import com.taltatia.zenrorix.privacy.usecase.OptOutOfTrackingUseCase
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker
import com.taltatia.zenrorix.user_support.Zendesk
import com.taltatia.settings.AppSettings

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ThirdPartyManagerImpl(
    private val zendesk: Zendesk,
    private val localyticsTracker: LocalyticsTracker,
    private val firebaseWrapper: FirebaseWrapper,
    private val adjustTracker: AdjustTracker,
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
    private val optInToTrackingUseCase: OptInToTrackingUseCase,
    private val optOutOfTrackingUseCase: OptOutOfTrackingUseCase,
    private val optInToRemarketingUseCase: OptInToRemarketingUseCase,
    private val optOutOfRemarketingUseCase: OptOutOfRemarketingUseCase,
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val appNexus: Appnexus,
    private val facebookWrapper: FacebookWrapper,
    private val krakenV3Tracker: KrakenV3Tracker,
    private val installationManager: InstallationManagerImpl,
    private val enableGeofencesUseCase: EnableGeofencesUseCase
) : ThirdPartyManager {
    /**
     * Localytics gets true here, while startLocalytics passes false.
     */
    override fun initializeForFirstTime() {
        // On the first run tracking is opted out and only localytics is initialized
        appSettings.tracking.isTrackingOptOut = true
        appSettings.tracking.thirdParty.isFacebookEnabled = false
        appSettings.tracking.hasLocationTrackingPermission = false
        // localytics
        localyticsTracker.init(true)
    }

    @SuppressLint("CheckResult")
    override fun initThirdParties() {
        @Suppress("DEPRECATION")
        GlobalScope.launch {
            try {
                val loadSdkList = thirdPartyOptInStateRepository.getThirdPartyOptInStates()
                // Kraken geo consent is updated before any stored SDK state is applied.
                krakenV3Tracker.updateGeoConsent()

                loadSdkList.forEach {
                    initThirdParty(it)
                }
            } catch (e: Throwable) {
                Hipster.d(e, "Error loading Sdklist from preferences")
                    .send()
            }
        }
        // This is set synchronously and outside the try, so it is set even when loading the states
        // later fails.
        appSettings.tracking.hasAnyGdprActionTaken = true
    }

    /**
     * @param allowAllSdk Start all SDKs regardless of the stored opt-in states
     */
    override fun initializeThirdParties(allowAllSdk: Boolean) {
        // For example, a stored ACCEPT_ALL starts all five SDKs even when allowAllSdk is false.
        val hasDsgvoOptedInAllAnswer = appSettings.tracking.gdprOption == GdprOptInState.ACCEPT_ALL

        // Facebook, AppNexus, Kraken and remarketing are not touched in this branch.
        if (allowAllSdk || hasDsgvoOptedInAllAnswer) {
            startLocalytics()
            startFirebase()
            startAdjust()
            startZendesk()
            startRadar()
        } else {
            initializeCustomSdk()
        }
    }

    /**
     * Starts localytics and applies the stored opt-in state of each SDK
     */
    @SuppressLint("CheckResult")
    private fun initializeCustomSdk() {
        // Localytics is started synchronously, before the stored states are applied and its stored
        // opt-in or opt-out runs.
        startLocalytics()
        @Suppress("DEPRECATION")
        GlobalScope.launch {
            try {
                val thirdPartyOptInStates = thirdPartyOptInStateRepository.getThirdPartyOptInStates()
                thirdPartyOptInStates.forEach {
                    initThirdParty(it)
                }
            } catch (error: Throwable) {
                // As in initThirdParties, a failure stops the remaining entries from being
                // applied.
                Hipster.d(error, "Error loading Sdklist from preferences")
            }
        }
    }

    /**
     * isAllowed is nullable, and only an exact true acts; false or null does nothing.
     */
    private fun startRadar(isAllowed: Boolean? = true) {
        if (isAllowed == true) {
            enableGeofencesUseCase.run()
        }
    }

    /**
     * When allowed, start and the custom keys run on a new thread; otherwise optOut runs on the
     * caller's thread.
     */
    private fun startFirebase(isAllowed: Boolean? = true) {
        if (isAllowed == true) {
            Thread {
                firebaseWrapper.start()
                // The "uem" value is the string "true" or "false", taken from
                // hasPerformanceMonitoring.
                val customKeys = mapOf(
                    "uem" to applicationInfo.features.hasPerformanceMonitoring.toString()
                )
                // Running on the same thread after start means the keys are set once start has
                // returned.
                firebaseWrapper.setCustomKeys(customKeys)
            }.start()
        } else {
            firebaseWrapper.optOut()
        }
    }


    private fun startLocalytics() {
        try {
            localyticsTracker.init(false)
        } catch (ex: Exception) {
            // Any Exception from init is swallowed, and pauseDataUploading(false) is called in its
            // place.
            localyticsTracker.pauseDataUploading(false)
        }
    }

    private fun startAdjust() {
        adjustTracker.initAdjust(false)
    }

    private fun startZendesk(isAllowed: Boolean? = true) {
        if (isAllowed == true) {
            Thread {
                // The lowest priority keeps Zendesk's initialization from competing with more
                // urgent threads.
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
                zendesk.initialize()
            }.start()
        }
    }

    /**
     * Init the specific third party based on type and user choice
     */
    private fun initThirdParty(sdk: GdprSdkListModel) {
        // An sdkId that matches no Sdks entry falls through, and that entry is ignored.
        when (sdk.sdkId) {
            Sdks.RADAR.id -> processRadar(sdk.isAllowed)
            Sdks.ADJUST.id -> processAdjust(sdk.isAllowed)
            Sdks.FACEBOOK.id -> processFacebook(sdk.isAllowed)
            Sdks.LOCALYTICS.id -> processLocalytics(sdk.isAllowed)
            Sdks.FIREBASE.id -> processFirebase(sdk.isAllowed)
            Sdks.APPNEXUS.id -> processAppNexus(sdk.isAllowed)
            Sdks.ZENDESK.id -> processZendesk(sdk.isAllowed)
            Sdks.KRAKEN.id -> processInternalTracking(sdk.isAllowed)
            Sdks.REMARKETING.id -> {
                processRemarketing(sdk.isAllowed)
            }
        }
    }

    private fun processAdjust(isAllowed: Boolean) {
        if (isAllowed) {
            adjustTracker.optIn()
        } else {
            adjustTracker.optOut()
        }
    }

    private fun processAppNexus(isAllowed: Boolean) {
        if (isAllowed) {
            appNexus.optIn()
        } else {
            appNexus.optOut()
        }
    }

    private fun processFacebook(isAllowed: Boolean) {
        if (isAllowed) {
            facebookWrapper.optIn()
        } else {
            facebookWrapper.optOut()
        }
    }

    private fun processFirebase(isAllowed: Boolean) {
        // The choice is stored inverted, so allowed true writes isFirebaseOptOut false.
        // startFirebase is then called with its default true.
        appSettings.tracking.thirdParty.isFirebaseOptOut = !isAllowed
        startFirebase()
    }

    private fun processInternalTracking(isAllowed: Boolean) {
        if (isAllowed) {
            optInToTrackingUseCase.run()
        } else {
            optOutOfTrackingUseCase.run()
        }
    }

    private fun processLocalytics(isAllowed: Boolean) {
        if (isAllowed) {
            localyticsTracker.optIn()
        } else {
            localyticsTracker.optOut()
        }
        // Upload pausing is set to false after both the opt-in and the opt-out branch.
        localyticsTracker.pauseDataUploading(false)
    }

    private fun processRadar(isAllowed: Boolean) {
        // As with Firebase, the inverted flag is written first, and the geofence use case then
        // runs whatever the choice.
        appSettings.tracking.thirdParty.isRadarOptOut = !isAllowed
        enableGeofencesUseCase.run()
    }

    private fun processRemarketing(isAllowed: Boolean) {
        if (isAllowed) {
            optInToRemarketingUseCase.run()
        } else {
            optOutOfRemarketingUseCase.run()
        }
        // The install id is set after either remarketing use case has run.
        installationManager.setTaltatiaInstallId()
    }

    private fun processZendesk(isAllowed: Boolean) {
        // The inverted flag is written before startZendesk runs with its default true.
        appSettings.tracking.thirdParty.isZendeskOptOut = !isAllowed
        startZendesk()
    }
}
