/*
 * Contract to enable or disable geofencing, configure its user, and report status.
 */
package com.taltatia.geofences

import com.taltatia.common.gdpr.BaseSdk

interface GeofencesManager : BaseSdk {
    val geofenceStatus: GeofenceStatus

    fun enable()

    fun disable()

    fun configure(userId: String?, metadata: Map<String, Any>)
}
