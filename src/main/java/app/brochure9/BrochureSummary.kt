package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map in degrees: where a brochure is viewed from, a store, a map centre.
 */
@Parcelize
data class BrochureSummary(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
