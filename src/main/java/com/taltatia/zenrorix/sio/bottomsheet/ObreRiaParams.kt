/*
 * Holds a centre latitude and longitude, optional bounding-box limits that are null by default,
 * and a brochure id.
 */
package com.taltatia.zenrorix.sio.bottomsheet

data class ObreRiaParams(
        internal val lat: Double,
        internal val lng: Double,
        internal val minLat: Double? = null,
        internal val minLng: Double? = null,
        internal val maxLat: Double? = null,
        internal val maxLng: Double? = null,
        internal val brochureId: Long
)
