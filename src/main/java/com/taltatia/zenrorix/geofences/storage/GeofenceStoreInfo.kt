package com.taltatia.zenrorix.geofences.storage

/**
 * A registered geofence: the store it surrounds and the types it was registered for.
 */
data class GeofenceStoreInfo(
    val storeId: Long,
    val types: List<Type>
) {
    /**
     * The type names in registration order, e.g. "STUDY,FAVORITE".
     */
    val commaSeparatedTypes: String
        get() = types.joinToString(",") { it.type.orEmpty() }
}
