/*
 * Turns a coordinate pair into a SourcedLocation by asking AddressResolver for an address. A
 * resolved address is copied field by field into Address2. When the resolver returns null, the
 * method falls back to a placeholder with empty street, locality and region, a null zip, and the
 * app's country-name string.
 */
package location.address

import android.content.Context
import app.R
import app.geocode.AddressResolver
import app.geocode.Coordinates
import app.location4.Location2.Address2
import app.location4.Location2.SourcedLocation
import kotlinx.coroutines.withTimeout

class AddressLocator(
    private val context: Context,
    private val addressResolver: AddressResolver,
) {

    /**
     * The whole lookup is bounded by withTimeout. Past 5000 ms it throws
     * TimeoutCancellationException instead of using the placeholder, so only a null result reaches
     * the fallback.
     */
    suspend fun resolveAddress(
        latitude: Double,
        longitude: Double,
    ): SourcedLocation = withTimeout(5000L) {
        addressResolver.resolveAddress(Coordinates(latitude, longitude))?.let { address ->
            SourcedLocation(
                latitude = latitude,
                longitude = longitude,
                address = Address2(
                    street = address.street,
                    locality = address.locality,
                    administrativeRegion = address.administrativeRegion,
                    zip = address.zip,
                    country = address.country,
                ),
            )
        } ?: SourcedLocation(
            latitude = latitude,
            longitude = longitude,
            address = Address2(
                street = "",
                country = context.getString(R.string.app_country_name),
                locality = "",
                administrativeRegion = "",
                zip = null,
            ),
        )
    }
}
