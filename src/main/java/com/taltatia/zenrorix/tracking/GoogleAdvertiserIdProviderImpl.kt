/*
 * Reads the advertising id from Google Play services once, on a thread the constructor starts, and
 * stores it in a volatile field that getAdvertiserId returns as is. The field holds the empty
 * string until that thread succeeds, and it keeps that value if the lookup fails or yields no id,
 * with no retry.
 */
package com.taltatia.zenrorix.tracking

import android.content.Context
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

/**
 * Provider for the Google Advertising Id. The id is loaded in the background and
 * stays empty until it is available.
 */
@ApplicationScope
class GoogleAdvertiserIdProviderImpl(context: Context) : GoogleAdvertiserIdProvider {

    /**
     * Volatile so the worker thread's write becomes visible to any thread calling getAdvertiserId.
     */
    @Volatile
    private var advertiserId: String = ""

    override fun getAdvertiserId() = advertiserId

    init {
        initializeGoogleAdvertisingId(context)
    }

    /**
     * Maps all three caught failures, a null info and a null id to null; only the repairable case
     * is logged.
     */
    private fun getGoogleAdvertisingId(ctx: Context): String? {
        val adInfo: AdvertisingIdClient.Info?
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
        } catch (e: IOException) {
            return null
        } catch (e: GooglePlayServicesNotAvailableException) {
            return null
        } catch (e: GooglePlayServicesRepairableException) {
            Hipster.e(e)
            return null
        }


        return adInfo?.id
    }

    /**
     * Initializes the Google Advertising ID in a separate Thread.
     */
    private fun initializeGoogleAdvertisingId(context: Context) {
        val thread = Thread(Runnable {
            val result = getGoogleAdvertisingId(context)
            if (result != null) {
                advertiserId = result
            }
        })
        thread.start()
    }


}
