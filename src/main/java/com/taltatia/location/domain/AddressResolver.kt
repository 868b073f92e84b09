/*
 * Turns a Location into a one-line address with the platform Geocoder, running the blocking lookup
 * on the injected dispatcher; a missing result or any thrown exception yields null.
 */
package com.taltatia.location.domain

import android.content.Context
import android.location.Geocoder
import com.taltatia.android.location.data.Location
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class AddressResolver(
        private val context: Context,
        private val applicationInfo: ApplicationInfo,
        private val ioDispatcher: CoroutineContext
) {
    private val geocoder: Geocoder = Geocoder(context, applicationInfo.locale)

    suspend fun getAddress(location: Location): String? = withContext(ioDispatcher) {
        try {
            // Requests at most one match and keeps only the first address line of that match.
            geocoder.getFromLocation(location.lat, location.lng, 1)
                    ?.firstOrNull()
                    ?.getAddressLine(0)

        } catch (e: Exception) {
            Hipster.e(e, "Could not retrieve address for $location")
            null
        }
    }
}
