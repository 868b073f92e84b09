/*
 * Bundles a lat and lng pair of doubles with a BrochureId as one immutable value.
 */
package app.obreria

import app.brochure9.BrochureId

data class ObreRiaParams(
    val lat: Double,
    val lng: Double,
    val brochureId: BrochureId
)
