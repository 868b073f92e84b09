/*
 * Starts and configures third-party SDKs according to the user's stored GDPR choice.
 * initializeSdks starts every SDK unless isNotAcceptGdpr is false and the stored option is not
 * ACCEPT_ALL. In that case it starts Localytics and then only the SDKs that the SDK list marks as
 * allowed. optInOutSdks walks the same list and applies each entry's opt-in or opt-out through
 * storage flags, tracker calls and privacy use cases, then updates Kraken geo consent after all
 * entries are handled. isKrakenOptIn is the only state carried between entries and between calls,
 * so the KRAKEN entry must precede REMARKETING in the list to affect it.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import android.annotation.SuppressLint
import android.content.Context
import android.os.Process
import com.taltatia.common.installation.InstallationManagerImpl
import com.taltatia.common.log.Hipster
import com.taltatia.common.settings.SettingsStorage
import com.taltatia.zenrorix.appnexus.Appnexus
import com.taltatia.zenrorix.fabric.FabricWrapper
import com.taltatia.zenrorix.onboarding.TourActivity
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase
import com.taltatia.zenrorix.privacy.usecase.OptInToTrackingUseCase
import com.taltatia.zenrorix.privacy.usecase.OptOutOfTrackingUseCase
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.google_analytics.GoogleAnalyticsManager
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker
import com.taltatia.zenrorix.tracking.platforms.mam.GoogleAdvertiserIdHelper
import com.taltatia.zenrorix.user_support.Zendesk

/**
 * Class is responsible for handling App behaviour depending on permissions
 */
class SdkHandlerImpl(
    private val context: Context,
    private val zendesk: Zendesk,
    private val localyticsTracker: LocalyticsTracker,
    private val fabricWrapper: FabricWrapper,
    private val googleAnalyticsManager: GoogleAnalyticsManager,
    private val adjustTracker: AdjustTracker,
    private val settingsStorage: SettingsStorage,
    private val optInToTrackingUseCase: OptInToTrackingUseCase,
    private val optInToRemarketingUseCase: OptInToRemarketingUseCase,
    private val optOutOfTrackingUseCase: OptOutOfTrackingUseCase,
    private val gdprSdkListManager: GdprSdkListManager,
    private val appNexus: Appnexus,
    private val krakenV3Tracker: KrakenV3Tracker,
    private val installationManager: InstallationManagerImpl
) : SdkHandler {

    /**
     * Last value taken from a KRAKEN entry. It starts false and keeps its value across
     * optInOutSdks calls, so REMARKETING sees the previous run's value when KRAKEN comes later in
     * the list or is missing.
     */
    private var isKrakenOptIn: Boolean = false

    override fun initializeSdks(isNotAcceptGdpr: Boolean) {

        val selectedOption = settingsStorage.readIntValue("gdpr_selected_option")

        // Maps the stored ordinal back to the enum. A value of -1 becomes ACCEPT_ALL, while an
        // ordinal outside the enum yields null, which is not ACCEPT_ALL and so takes the custom
        // path when isNotAcceptGdpr is false.
        val gdprOptInOut = TourActivity.GdprOptInOut.values().associateBy(TourActivity.GdprOptInOut::ordinal).get(
            if(selectedOption==-1) TourActivity.GdprOptInOut.ACCEPT_ALL.ordinal else selectedOption
        )

        // For example, isNotAcceptGdpr true with any stored option, or option ACCEPT_ALL, both
        // reach the else branch and start every SDK.
        if (!isNotAcceptGdpr && gdprOptInOut != TourActivity.GdprOptInOut.ACCEPT_ALL ) {
            initializeCustomSdk()
        } else {
            // All sdk will be initialized without taking sdk list in consider
            startLocalytics()
            startFabric()
            startAdjust()
            startGoogleAnalytics()
            startZendesk()
        }
    }

    /**
     * According to shown gdpr sdk list - sdks will be initialized or not
     * In case of any error skip it
     */
    @SuppressLint("CheckResult")
    private fun initializeCustomSdk() {
        // Localytics starts unconditionally, before and independently of the list lookup.
        startLocalytics()
        gdprSdkListManager.getSdkListFromFile()
            .subscribe({ results ->
                for (sdkModel in results) {
                    // Only FABRIC, GOOGLE_ANALYTICS and ZENDESK entries act here; other ids fall
                    // through the when and are ignored.
                    initSdk(sdkModel)
                }
            }, { })
    }

    @SuppressLint("CheckResult")
    override fun optInOutSdks() {
        // doAfterSuccess fires after the subscriber's success callback, so updateGeoConsent runs
        // once every entry has gone through optInOut.
        gdprSdkListManager.getSdkListFromFile()
            .doAfterSuccess {
                // now everything has been updated
                krakenV3Tracker.updateGeoConsent()
        }.subscribe({ results ->
            for( sdkModel in  results )  optInOut(sdkModel)
        }) {
            // On a load failure the error is only logged and no SDK setting changes.
            Hipster.d("Error loading Sdklist from preferences", it).send()
        }
        // Saved right after subscribing, not inside the success callback, so the flag is set even
        // when loading the list fails.
        settingsStorage.saveBooleanValueAsync("user_opt_in_gdpr", true)
    }

    /**
     * Writes opted-out defaults and starts Localytics with true, unlike startLocalytics, which
     * passes false.
     */
    override fun initializeForFirstTime() {
        settingsStorage.saveBooleanValueAsync("isOptedOut", true)
        settingsStorage.saveBooleanValueAsync("facebookEnabled", false)
        settingsStorage.saveBooleanValueAsync("gdpr_location_permission", false)
        settingsStorage.saveBooleanValueAsync("gAEnabled", false)
        localyticsTracker.init(true)
    }

    private fun initSdk(sdkModel: GdprSdkListModel.SdkModel) {
        // Fabric receives the nullable flag as is, so a null isAllowed leaves it unstarted; Google
        // Analytics and Zendesk map null to false, with the same result.
        when (sdkModel.sdkId) {
            Sdks.FABRIC.id -> {
                startFabric(sdkModel.isAllowed)

            }
            Sdks.GOOGLE_ANALYTICS.id -> {
                startGoogleAnalytics(sdkModel.isAllowed ?: false)
            }
            Sdks.ZENDESK.id -> {
                startZendesk(sdkModel.isAllowed ?: false)
            }
        }
    }


    /**
     * Initialization runs on a new thread at the lowest priority; null or false skips it entirely.
     */
    private fun startZendesk(isAllowed: Boolean? = true) {
        if (isAllowed == true) {
            Thread(Runnable {
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
                zendesk.initialize()
            }).start()
        }
    }

    private fun startAdjust() {
        adjustTracker.initAdjust(false)

    }

    /**
     * The advertising id helper is initialized before Google Analytics itself.
     */
    private fun startGoogleAnalytics(isAllowed: Boolean = true) {
        if (isAllowed) {
            GoogleAdvertiserIdHelper.getInstance().initializeGoogleAdvertisingId(context)
            googleAnalyticsManager.init()
        }
    }

    private fun startLocalytics() {
        // If init throws, the exception is swallowed and pauseDataUploading(false) is called
        // instead.
        try {
            localyticsTracker.init(false)
        } catch (ignored: Exception) {
            localyticsTracker.pauseDataUploading(false)
        }
    }

    private fun optInOut(sdkModel: GdprSdkListModel.SdkModel) {
        // A null isAllowed counts as consent only for ADJUST and APPNEXUS; every other id treats
        // null as opt-out. Ids not listed here are ignored.
        when (sdkModel.sdkId) {
            Sdks.ADJUST.id -> processAdjust(sdkModel.isAllowed ?: true)
            Sdks.FACEBOOK.id -> processFacebook(sdkModel.isAllowed ?: false)
            Sdks.LOCALYTICS.id -> processLocalytics(sdkModel.isAllowed ?: false)
            Sdks.FABRIC.id -> processFabric(sdkModel.isAllowed ?: false)
            Sdks.APPNEXUS.id -> processAppNexus(sdkModel.isAllowed ?: true)
            Sdks.GOOGLE_ANALYTICS.id -> processGoogleAnalytics(sdkModel.isAllowed ?: false)
            Sdks.ZENDESK.id -> processZendesk(sdkModel.isAllowed ?: false)
            Sdks.KRAKEN.id -> processKaken( sdkModel.isAllowed ?: false)
            Sdks.REMARKETING.id -> processRemarketing( sdkModel.isAllowed ?: false)
        }
    }

    private fun processRemarketing(isOptIn: Boolean)  {
        // Kraken consent alone is enough to opt in; for example, REMARKETING false after an
        // earlier KRAKEN true still runs both opt-in use cases.
        if (isOptIn || isKrakenOptIn) {
            optInToTrackingUseCase.run()
            optInToRemarketingUseCase.run()
        } else {
            optOutOfTrackingUseCase.run()
        }
        // The install id is set after either branch.
        installationManager.setTaltatiaInstallId()
    }

    private fun processKaken(isOptIn: Boolean){
        // Only records the flag; it takes effect when a later REMARKETING entry is processed.
        isKrakenOptIn = isOptIn
    }

    private fun processZendesk(isOptIn: Boolean) {
        // The stored flag is the inverse, so opting in writes false.
        settingsStorage.saveBooleanValueAsync("zendesk_opt_out", !isOptIn)
        // Called with its default, so startZendesk receives true here.
        startZendesk()
    }

    private fun processGoogleAnalytics(isOptIn: Boolean) {
        // Written with the synchronous save, unlike the async saves used for the other flags in
        // this class.
        settingsStorage.saveBooleanValue("gAEnabled", isOptIn)
        if (isOptIn) googleAnalyticsManager.init()

    }

    private fun processAppNexus(isOptIn: Boolean) {
        if (isOptIn) {
            appNexus.optIn()
        } else {
            appNexus.optOut()
        }
    }

    private fun processFabric(isOptIn: Boolean) {
        // Stored inverted, so opting in writes false.
        settingsStorage.saveBooleanValueAsync("key_fabric_is_opted_out", !isOptIn)
        // Called with its default, so startFabric receives true here.
        startFabric()
    }

    private fun startFabric(isAllowed: Boolean? = true) {
        // With no braces, the if guards the whole thread creation and start; null or false starts
        // nothing.
        if (isAllowed == true)
        Thread(Runnable {
            fabricWrapper.start()
        }).start()
    }

    private fun processLocalytics(isOptIn: Boolean) {
        when {
            isOptIn -> {
                localyticsTracker.optIn()
            }
            else -> localyticsTracker.privacyOptedOut()
        }
        // pauseDataUploading(false) follows both the opt-in and the opt-out branch.
        localyticsTracker.pauseDataUploading(false)
    }

    private fun processFacebook(isOptIn: Boolean) {
        settingsStorage.saveBooleanValueAsync("facebookEnabled", isOptIn)
    }

    private fun processAdjust(isOptIn: Boolean) {
        if (isOptIn) {
            // Consent takes Adjust out of offline mode, while refusal calls gdprForgetMe with the
            // stored context.
            adjustTracker.setOfflineMode(false)
        } else {
            adjustTracker.gdprForgetMe(context)
        }
    }

}
