/*
 * Wraps the list of geofence models one API response returns.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep

@Keep
data class GeofencesApiResponse (
        val geoFences : List<GeofenceNetworkModel>
)
