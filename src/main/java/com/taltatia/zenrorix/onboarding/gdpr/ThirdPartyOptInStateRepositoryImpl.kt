/*
 * Keeps the per-SDK consent list as a JSON string in the tracking app settings and checks it
 * against the known SDKs every time it is read. Each read parses the stored string and lines it up
 * with the defaults built from Sdks. Entries missing from storage take the live opt-in state
 * reported by that SDK's wrapper, and any correction is tracked and saved again. Reads and updates
 * have both a coroutine form and an Rx form over the same storage. Each update reads the whole
 * list, changes it and writes the whole list back.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import android.annotation.SuppressLint

import com.taltatia.ab_test.AbTestManager
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.common.gdpr.GdprOptInState
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.data.serializer.json.TypeToken
import com.taltatia.geofences.GeofencesManager
import com.taltatia.zenrorix.appnexus.Appnexus
import com.taltatia.zenrorix.firebase.FirebaseWrapper
import com.taltatia.zenrorix.privacy.PrivacySettings
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker
import com.taltatia.zenrorix.user_support.Zendesk
import com.taltatia.zenrorix.util.defaultValue
import com.taltatia.settings.AppSettings

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.withContext

/**
 * [ThirdPartyOptInStateRepository] implementation
 *
 * @param appSettings holds settings of the application
 * @param applicationInfo provides info about the app.
 * @param jsonSerializer provides methods for JSON serialization.
 * @param firebaseWrapper firebase library wrapper
 */
class ThirdPartyOptInStateRepositoryImpl(
    private val schedulersProvider: SchedulersProvider,
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
    private val jsonSerializer: JsonSerializer,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val privacySettings: PrivacySettings,
    private val localyticsTracker: LocalyticsTracker,
    private val firebaseWrapper: FirebaseWrapper,
    private val adjustTracker: AdjustTracker,
    private val facebookWrapper: FacebookWrapper,
    private val appnexus: Appnexus,
    private val zendesk: Zendesk,
    private val abTestManager: AbTestManager,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val geofencesManager: GeofencesManager
) : ThirdPartyOptInStateRepository {

    /**
     * Blocking read that all the public read and update paths use. When nothing usable is stored,
     * the defaults are saved and returned, so the setting is filled after the first read.
     */
    private fun getThirdPartyOptInStatesFromStorage(): List<GdprSdkListModel> {
        val allowedSdks = appSettings.tracking.allowedSdks

        // A null value, an empty string or a whitespace-only value all count as nothing stored.
        if (allowedSdks.isNullOrBlank()) {
            return createDefaultList().apply {
                saveThirdPartyOptInStatesToStorage(this)
            }
        } else {
            val storedValue: List<GdprSdkListModel> =
                jsonSerializer.fromJson<List<GdprSdkListModel>>(
                    allowedSdks,
                    object : TypeToken<List<GdprSdkListModel>>() {}.type
                )

            val defaultList = createDefaultList()

            // The result follows the order of Sdks and matches entries on sdkId. Stored entries
            // with ids Sdks doesn't know are dropped. For example, if only LOCALYTICS is stored,
            // that entry is kept and every other SDK takes the value from modifySdk.
            val list = defaultList.map { storedValue.firstOrNull { sdkModel -> it.sdkId == sdkModel.sdkId } ?: modifySdk(it) }

            // A count or id mismatch counts as a correction. For example, 10 stored entries against
            // 11 known SDKs gives an 11-entry list, which is tracked and saved. When the counts
            // and ids match, the stored list is returned exactly as parsed.
            if (storedValue.size != list.size ||
                storedValue.map { it.sdkId }.toSet() != list.map { it.sdkId }.toSet()
            ) {
                // The stored list doesn't match the known SDKs, so the corrected list is tracked and stored.
                trackingEventNotifier.notifyEvent(
                    GdprConsentChangeEvent(
                        sdkList = list,
                        userGdprAction = GdprOptInState.CORRECTION
                    )
                )
                saveThirdPartyOptInStatesToStorage(list)

                return list
            }

            return storedValue
        }
    }

    /**
     * Replaces isAllowed with the opt-in state the matching SDK wrapper reports now. GEOLOCATION
     * and ids with no branch keep the default value already set by createDefaultList.
     */
    private fun modifySdk(sdk: GdprSdkListModel) = sdk.copy(
        isAllowed = when (sdk.sdkId) {
            Sdks.LOCALYTICS.id -> localyticsTracker.isOptedIn()
            Sdks.ADJUST.id -> adjustTracker.isOptedIn()
            Sdks.FACEBOOK.id -> facebookWrapper.isOptedIn()
            Sdks.FIREBASE.id -> firebaseWrapper.isOptedIn()
            Sdks.APPNEXUS.id -> appnexus.isOptedIn()
            Sdks.ZENDESK.id -> zendesk.isOptedIn()
            Sdks.KRAKEN.id -> privacySettings.isOptedInToTracking()
            // blockingGet holds the calling thread until the remarketing Single emits. Callers
            // reach this through the IO context or the io scheduler.
            Sdks.REMARKETING.id -> privacySettings.isOptedInToRemarketing().blockingGet()
            Sdks.APPTIMIZE.id -> abTestManager.isOptedIn()
            Sdks.GEOLOCATION.id -> sdk.isAllowed
            Sdks.RADAR.id -> geofencesManager.isOptedIn()
            else -> sdk.isAllowed
        }
    )

    /**
     * Builds one entry for each Sdks value, in declaration order. The starting consent comes from
     * defaultValue for the current application info.
     */
    private fun createDefaultList(): List<GdprSdkListModel> = Sdks.values().map {
        GdprSdkListModel(
            name = it.displayName,
            sdkId = it.id,
            isAllowed = it.defaultValue(applicationInfo)
        )
    }

    /**
     * Writes the whole list as one JSON string, replacing the previous value.
     */
    private fun saveThirdPartyOptInStatesToStorage(optInStates: List<GdprSdkListModel>) {
        appSettings.tracking.allowedSdks = jsonSerializer.toJson(optInStates)
    }

    /**
     * Runs the blocking storage read, including any correction save, on the IO context.
     */
    override suspend fun getThirdPartyOptInStates(): List<GdprSdkListModel> = withContext(coroutineContextProvider.IO) {
        getThirdPartyOptInStatesFromStorage()
    }

    /**
     * fromCallable waits until subscription to read. The work runs on io and the result arrives on
     * ui.
     */
    override fun getThirdPartyOptInStatesRx(): Single<List<GdprSdkListModel>> {
        return Single
            .fromCallable { getThirdPartyOptInStatesFromStorage() }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
    }

    override suspend fun updateThirdPartyOptInState(id: Int, optedIn: Boolean): List<GdprSdkListModel> =
        withContext(
            coroutineContextProvider.IO
        ) {
            // Sets isAllowed on every entry whose sdkId equals id and saves the list. If no entry
            // matches, the list is still saved unchanged. The nested withContext uses the same IO
            // context.
            return@withContext getThirdPartyOptInStates().map { if (it.sdkId == id) it.copy(isAllowed = optedIn) else it }.apply {
                saveThirdPartyOptInStatesToStorage(this)
            }
        }

    @SuppressLint("CheckResult")
    override fun updateThirdPartyOptInStateRx(id: Int, optedIn: Boolean): Single<List<GdprSdkListModel>> {
        // Because the inner Single already moves to the ui scheduler, the mapping and the
        // doAfterSuccess save run there. The list keeps its order through fromIterable and toList.
        return getThirdPartyOptInStatesRx()
            .flatMapObservable { sdksList -> Observable.fromIterable(sdksList) }
            .map { if (it.sdkId == id) it.copy(isAllowed = optedIn) else it }
            .toList()
            .doAfterSuccess { sdksList -> saveThirdPartyOptInStatesToStorage(sdksList) }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
    }

    /**
     * Saves the given list as it is, with no check against Sdks. A failure is logged and not
     * rethrown, so the caller never learns that the save failed.
     */
    override suspend fun updateThirdPartyOptInStates(optInStates: List<GdprSdkListModel>) {
        withContext(coroutineContextProvider.IO) {
            kotlin.runCatching { saveThirdPartyOptInStatesToStorage(optInStates) }.onFailure {
                Hipster.d(it, "Error updating opted out sdks list").send()
            }
        }
    }
}
