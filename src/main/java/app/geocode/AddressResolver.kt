/*
 * Turns coordinates into a single postal address through the Android Geocoder, running the lookup
 * on the injected IO dispatcher. Below API level 33 it calls the blocking overload; from 33 it
 * bridges the listener overload into a suspension through ResumeGeocodeListener. Any failure,
 * including a listener error, is logged with sanitized coordinates and becomes a null result.
 */
package app.geocode

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import app.language4.ApplicationInfo
import app.geocode.Coordinates
import app.location4.Location2
import app.logging.LogFormatter
import app.logging.Logger
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AddressResolver(
    private val geocoder: Geocoder,
    private val applicationInfo: ApplicationInfo,
    private val ioDispatcher: CoroutineContext,
) {

    /**
     * The result may be null, which resolveAddress treats the same as an empty list.
     */
    private fun queryAddresses(location: Coordinates): List<Address>? =
        @Suppress("DEPRECATION")
        geocoder.getFromLocation(
            location.latitude,
            location.longitude,
            1, // max results
        )

    /**
     * Suspends until the listener resumes the continuation, either with the result list or with a
     * Throwable carrying the error message.
     */
    private suspend fun queryAddressesAsync(location: Coordinates): List<Address> =
        suspendCoroutine { continuation ->
            geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                1, // max results
                ResumeGeocodeListener(continuation = continuation)
            )
        }

    @SuppressLint("NewApi")
    suspend fun resolveAddress(l: Coordinates): Location2.Address2? = withContext(ioDispatcher) {
        try {
            // The listener-based lookup is only available from API level 33
            val addresses = when (applicationInfo.sdkVersion < 33) {
                true -> queryAddresses(l)
                false -> queryAddressesAsync(l)
            }
            val address: Address = addresses?.firstOrNull() ?: return@withContext null
            // Street is the text before the first comma of the first address line, e.g. "12 Main
            // St, Springfield" gives "12 Main St"; locality falls back to this value when it is
            // missing.
            val street = address.getAddressLine(0)?.split(',')?.firstOrNull() ?: ""
            return@withContext Location2.Address2(
                street,
                address.locality ?: street,
                address.adminArea,
                address.postalCode,
                address.countryName,
            )
        } catch (e: Throwable) {
            Logger.error(e, "Could not retrieve address for " + LogFormatter.sanitize(l.toString()))
            return@withContext null
        }
    }

    class ResumeGeocodeListener(private val continuation: Continuation<List<Address>>) :
        Geocoder.GeocodeListener {
        @SuppressLint("Override")
        override fun onError(errorMessage: String?) {
            continuation.resumeWithException(Throwable(errorMessage))
        }

        @SuppressLint("Override")
        override fun onGeocode(result: MutableList<Address>) {
            continuation.resume(result)
        }
    }
}
