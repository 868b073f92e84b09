package app.storefinder2

import de.zenrorix.android.R

/**
 * Marker icons of a cluster of stores: with brochures in at least one of its stores, or without.
 */
object RadarSettings {
    val Radar: Int = R.drawable.multiple_stores
    val RadarWithFlyer: Int = R.drawable.multiple_stores_offers
}
