/*
 * Converts a brochure summary's latitude and longitude into a Google Maps LatLng.
 */
package clustering

import app.brochure9.BrochureSummary
import com.google.android.gms.maps.model.LatLng

val BrochureSummary.asLatLng: LatLng
    get() = LatLng(latitude, longitude)
