/*
 * Groups a geofence's types, its location and the entity it refers to, all required.
 */
package com.taltatia.zenrorix.api.v2.model

data class GeofenceNetworkModel(
        val types: List<Type>,
        val location: Location,
        val entity: Entity
)
