/*
 * Resolves the install referrer and publishes it as an InstallReferrerRead event. Opting out of
 * tracking stops everything, and a preinstall campaign name skips the Play referrer lookup.
 * Otherwise an InstallReferrerClient connects asynchronously. Its setup callback records install
 * data through InstallTracker, emits one event whose referrer may be null, and then closes the
 * connection.
 */
package app.tracking4

import android.content.Context
import android.os.RemoteException
import app.install.referrer.InstallReferrerRead
import app.logging.Logger
import app.preinstall.PreinstallConfigResolver
import app.settings.AppSettings
import app.tracking2.TrackingEventProcessor
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

class InstallReferrerTracker(
    private val appSettings: AppSettings,
    private val trackingPreferences: InstallTracker,
    private val preinstallConfigProvider: PreinstallConfigResolver,
    private val trackingEventNotifier: TrackingEventProcessor
) {

    /**
     * Assigned only in start, after the opt-out and preinstall checks; reading it before that
     * assignment throws.
     */
    private lateinit var referrerClient: InstallReferrerClient

    /**
     * Returns null instead of propagating when the client is not connected or the service call
     * fails, so the OK branch still reaches the event emission.
     */
    private fun readInstallReferrer(referrerClient: InstallReferrerClient): ReferrerDetails? {
        return try {
            referrerClient.installReferrer
        } catch (_: IllegalStateException) {
            null
        } catch (_: RemoteException) {
            null
        }
    }

    fun start(context: Context) {
        if (appSettings.tracking.isTrackingOptOut) return

        // A non-null campaign name is emitted as the referrer, and no install tracking data is
        // written.
        val preinstalledReferrer = preinstallConfigProvider.config.campaignName
        if (preinstalledReferrer != null) {
            trackingEventNotifier.track(InstallReferrerRead(preinstalledReferrer))
            return
        }

        referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(
            object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    val referrer = when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Stores the referrer together with the begin time in seconds reported
                            // by Play, then yields the referrer string for the event.
                            readInstallReferrer(referrerClient)?.let { referrer ->
                                trackingPreferences.recordInstallReferrer(
                                    referrer.installReferrer,
                                    referrer.installBeginTimestampSeconds
                                )

                                referrer.installReferrer
                            }
                        }
                        // When no referrer can be obtained, the current time is recorded as the
                        // install time and the referrer is left unset.
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            trackingPreferences.recordInstallNow()
                            null
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            trackingPreferences.recordInstallNow()
                            Logger.error("InstallReferrer FEATURE_NOT_SUPPORTED").log()
                            null
                        }
                        // Unlike the two cases above, this one records no install time.
                        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                            null
                        }
                        else -> {
                            null
                        }
                    }

                    // Runs for every response code, so subscribers learn that the lookup finished
                    // even when the referrer is null.
                    trackingEventNotifier.track(InstallReferrerRead(referrer = referrer))
                    // Closing inside the callback limits each connection to one answer per start.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {}
            }
        )
    }
}
