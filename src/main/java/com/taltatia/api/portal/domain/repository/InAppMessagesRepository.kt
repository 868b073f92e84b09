package com.taltatia.api.portal.domain.repository

import com.taltatia.api.portal.data.PortalApiInternal
import com.taltatia.api.portal.data.model.toDomain
import com.taltatia.api.portal.domain.model.InAppMessageGroups
import h.c.a.a.a.b
import h.c.a.a.a.d
import h.c.a.a.a.i_2
import h.c.a.a.a.j_2
import kotlin.time.hours

class InAppMessagesRepository(private val portalApi: PortalApiInternal) {

    // Cached store: keeps a single entry, expiring 1 hour after write
    private val store: i_2<InAppMessagesKey, InAppMessageGroups> = j_2.a_4
        .a(b.a_4.b { key: InAppMessagesKey ->
            portalApi.getInAppMessages(key.appVersion, key.osVersion, key.latitude, key.longitude, key.packageId)
                .toDomain()
        })
        .a(d.k.a().also {
            it.d(1)
            it.b(1.hours)
        }.a())
        .build()

    suspend fun getInAppMessages(appVersion: String, osVersion: Int, packageId: String, latitude: Double, longitude: Double): InAppMessageGroups {
        // Arguments go into the key in the same order as this method's parameters.
        return store.b(InAppMessagesKey(appVersion, osVersion, packageId, latitude, longitude))
    }

    /**
     * packageId is third here but last in the getInAppMessages call, so the loader reads it by
     * name. Equality covers all five fields.
     */
    private data class InAppMessagesKey(val appVersion: String, val osVersion: Int, val packageId: String, val latitude: Double, val longitude: Double)
}
