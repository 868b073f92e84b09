/*
 * Reads the Play Install Referrer once the app settings show the install is not yet tracked, and
 * passes the result to TrackingPreferences.setNewInstall. initReferrer builds the client and
 * starts an asynchronous connection. The listener callback then reads the referrer details on OK,
 * or records a bare new install when the service is unavailable or unsupported, and finally ends
 * the connection. The client lives in a lateinit field that initReferrer and the callback share.
 */
package com.taltatia.common.installation

import android.content.Context
import android.os.RemoteException

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.tracking.TrackingPreferences
import com.taltatia.settings.AppSettings

class InstallReferrerProvider(
        private val appSettings: AppSettings,
        private val trackingPreferences: TrackingPreferences,
) {
    /**
     * Assigned only in initReferrer, before the connection starts, so the callback always sees it
     * initialised.
     */
    private lateinit var referrerClient: InstallReferrerClient

    /**
     * Turns IllegalStateException and RemoteException from the read into null, so the OK branch
     * just skips recording.
     */
    private fun getInstallReferrerOrNull(installReferrerClient: InstallReferrerClient): ReferrerDetails? {
        return try {
            installReferrerClient.installReferrer
        } catch (e: IllegalStateException) {
            null
        } catch (e: RemoteException) {
            null
        }
    }

    fun initReferrer(context: Context) {
        val isAppInstallAlreadyTracked = appSettings.tracking.install.isTracked
        // Only an explicit true skips the lookup; false or null goes on to connect.
        if (isAppInstallAlreadyTracked == true) {
            return
        }
        referrerClient = InstallReferrerClient.newBuilder(context).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Other codes, such as DEVELOPER_ERROR, record nothing, but the connection is
                // still ended below.
                when (responseCode) {
                    InstallReferrerResponse.OK -> {
                        val referrer = getInstallReferrerOrNull(referrerClient)
                        if (referrer != null) {
                            trackingPreferences.setNewInstall(referrer.installReferrer, referrer.installBeginTimestampSeconds)
                        }
                    }
                    InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Recorded with setNewInstall's defaults, without any referrer data.
                        trackingPreferences.setNewInstall()
                    }
                    InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        trackingPreferences.setNewInstall()
                        Hipster.e("InstallReferrer FEATURE_NOT_SUPPORTED").send()
                    }
                }
                referrerClient.endConnection()
            }

            // Disconnects are ignored and no reconnect is attempted.
            override fun onInstallReferrerServiceDisconnected() {}
        })
    }
}
