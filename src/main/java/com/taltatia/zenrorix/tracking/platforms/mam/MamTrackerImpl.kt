/*
 * Sends MAM tracking events: each public method builds a MamTrackingParameters with a numeric
 * code, a timestamp in seconds and a map of string parameters, then hands it to track, which
 * subscribes MamTrackingApi.track on the io scheduler. Every request shares the app name, version
 * and installation id fixed at construction. Failures are always logged and passed to an optional
 * onError, and success runs an optional onComplete. Installation tracking is guarded by a
 * TrackingPreferences flag that is set only after a successful request, and app-start tracking
 * consumes and clears stored deeplink campaign parameters.
 */
package com.taltatia.zenrorix.tracking.platforms.mam

import android.annotation.SuppressLint
import android.content.Context

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.log.Hipster
import com.taltatia.common.util.DeviceUtils
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.TrackingPreferences
import com.taltatia.settings.AppSettings

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

@ApplicationScope
class MamTrackerImpl(context: Context,
                              private val appSettings: AppSettings,
                              private val mamTrackingApi: MamTrackingApi,
                              installationManager: InstallationManager,
                              private val schedulersProvider: SchedulersProvider,
                              private val googleAdvertiserIdProvider: GoogleAdvertiserIdProvider,
                              private val deviceUtils: DeviceUtils,
                              private val trackingPreferences: TrackingPreferences
) : MamTracker {

    companion object {
        const val DEVICE_TYPE_ANDROID = "android"

        /**
         * Sent as the installation referrer when the caller passes null.
         */
        private const val STANDARD_REFERRER = "none"
    }

    /**
     * Read once at construction, so every event from this instance carries the same id.
     */
    private val installationId = installationManager.getInstallationOrSessionId()
    /**
     * Dots become hyphens and question marks are dropped, so a package name like a.b.c is sent as
     * a-b-c.
     */
    private val appName = context.packageName
      .replace(".", "-")
      .replace("?", "")
    private val appVersion = "20.2.3"

    /**
     * Despite its name, this builds request parameters; the default timestamp is epoch seconds, so
     * 1700000000123 ms becomes 1700000000.
     */
    private fun generateTrackingPreferences(code: Int, timestamp: Long = System.currentTimeMillis() / 1000, params: Map<String, String> = emptyMap()): MamTrackingParameters {
        return MamTrackingParameters(appName, appVersion, installationId, code, timestamp, params)
    }

    private fun hasDeeplinkParameters(): Boolean {
        return !appSettings.tracking.deeplinkCampaignId.isNullOrBlank()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveInstallationTrackedSuccessful() {
        trackingPreferences.setInstallTracked()
    }

    /**
     * The request runs on the io scheduler; errors are always logged before the optional onError
     * runs, and onComplete runs only on success.
     */
    private fun track(trackingParameters: MamTrackingParameters,
                      onComplete: (() -> Unit)? = null,
                      onError: ((Throwable) -> Unit)? = null) {

        mamTrackingApi.track(trackingParameters)
          .subscribeOn(schedulersProvider.io())
            .subscribe(
                    Action {
                        if (onComplete != null) {
                            onComplete()
                        }
                    },
                    Consumer {
                        Hipster.e(it).send()
                        if (onError != null) {
                            onError(it)
                        }
                    }
            )
    }

    /**
     * Tracks A/B test in Mam
     * @param experimentName name of the test
     * @param experimentVariation user was assigned variation
     */
    override fun trackABTest(experimentName: String, experimentVariation: String, apptimizeUserId: String) {
        val trackingParameters = generateTrackingPreferences(code = 10004,
                params = mapOf("testName" to experimentName,
                        "testVariation" to experimentVariation,
                        "apptimizeUserId" to apptimizeUserId))
        track(trackingParameters)
    }

    /**
     * Tracks app starts in the Mam
     */
    override fun trackAppStart() {
        // Fetches the advertiser id on the io scheduler and builds the app-start event inside the
        // success callback.
        Single.fromCallable { googleAdvertiserIdProvider.getAdvertiserId() }
          .subscribeOn(schedulersProvider.io())
          .subscribe(Consumer {
              // A null advertiser id is sent as an empty string rather than leaving the key out.
              val params: MutableMap<String, String> = mutableMapOf("advertisingId" to (it ?: ""))

              if (hasDeeplinkParameters()) {
                  // Trailing empty segments are dropped, so a=1&b=2& yields two pairs, not three.
                  val query: Array<String>? = appSettings.tracking.deeplinkCampaignId?.split("&".toRegex())
                    ?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()
                  if (query != null) {
                      // Each pair splits on "=", so a=1 gives key a and value 1; extra parts, as
                      // in a=1=2, are ignored, and a key repeated later overwrites the earlier
                      // value, including advertisingId.
                      val pairs: List<Array<String>> = query.map { it.split("=".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray() }
                      pairs
                        .forEach {
                            // A segment with no value, such as b or c=, splits to a single
                            // element, so reading it[1] throws; that pair is skipped with a
                            // warning.
                            try {
                                params.put(it[0], it[1])
                            } catch (e: java.lang.ArrayIndexOutOfBoundsException) {
                                Hipster.w("No value added to this parameter")
                            }
                        }
                  }
                  // Cleared after parsing so later app starts do not send the same campaign
                  // parameters again.
                  appSettings.tracking.deeplinkCampaignId = null
              }
              val trackingParameters = generateTrackingPreferences(10003, params = params)
              track(trackingParameters)
          })
    }

    /**
     * Tracks installation in Mam
     */
    override fun trackInstallation(trigger: String, referrer: String?) {
        // Once a request has succeeded, later calls send nothing.
        val isInstallTracked = trackingPreferences.isInstallTracked;
       if (!isInstallTracked) {
            // The stored install time is used as the event timestamp instead of the current time.
            val installTime = trackingPreferences.installTime

            val params = mapOf(
                    "device" to DEVICE_TYPE_ANDROID,
                    "os" to DEVICE_TYPE_ANDROID,
                    "model" to deviceUtils.deviceModel.replace(" ", "+"),
                    "referrer" to (referrer ?: STANDARD_REFERRER),
                    "os_v" to deviceUtils.osVersion.toString(),
                    "trigger" to trigger
            )

            val trackingParameters = generateTrackingPreferences(code = 10000, timestamp = installTime, params = params)

            // The flag is set only on success, so a failed request leaves installation tracking to
            // be attempted again on the next call.
            track(trackingParameters, onComplete = ::saveInstallationTrackedSuccessful)
        }
    }

    override fun trackBrochureView(brochureId: Long, pageNr: Int) {
        val trackingParameters = generateTrackingPreferences(10001, params = mapOf("page_nr" to "$pageNr", "brochure_id" to "$brochureId"))
        track(trackingParameters)
    }

    override fun trackFavoriteAdded() {
        val trackingParameters = generateTrackingPreferences(10002)
        track(trackingParameters)
    }

    override fun trackGeofence(geofenceTrackingInfo: GeofenceTrackingInfo, onError: ((Throwable) -> Unit)?, trackingRetry: Boolean) {

        val params: MutableMap<String, String> = mutableMapOf(
                "store_id" to geofenceTrackingInfo.storeId.toString(),
                "geo_id" to geofenceTrackingInfo.geofenceTrackingId.toString(),
                "type" to geofenceTrackingInfo.transitionType,
                "notificationType" to geofenceTrackingInfo.notificationType.toString(),
                "geofenceTypes" to geofenceTrackingInfo.geofenceTypes,
                "publisher_ids" to geofenceTrackingInfo.publisherIds,
                "tracking_retry" to trackingRetry.toString()
        )

        val notificationType = geofenceTrackingInfo.notificationType
        // A notification type of -1 leaves out the brochure ids; any other value sends them as
        // notification_brochure_ids.
        if(notificationType != -1) {
            params["notification_brochure_ids"] = geofenceTrackingInfo.brochureIds
        }

        // gpsTime is added in ISO 8601 form only when present.
        geofenceTrackingInfo.gpsTime?.let {
            params["gpsTime"] = DateHelper.formatIso8601Nano(geofenceTrackingInfo.gpsTime)
        }


        val trackingParameters = generateTrackingPreferences(10005, params = params)

        // Only errors are reported back to the caller; success has no callback.
        track(trackingParameters, onError = onError)
    }
}
