package com.taltatia.api.portal.domain.repository

import com.taltatia.api.portal.data.PortalApiInternal
import com.taltatia.api.portal.data.model.toDomain
import com.taltatia.api.portal.domain.model.DeviceBiddingCampaign
import h.c.a.a.a.b
import h.c.a.a.a.d
import h.c.a.a.a.i_2
import h.c.a.a.a.j_2
import kotlin.time.hours

class DbcRepository(private val portalApi: PortalApiInternal) {

    // Cached store: keeps up to 10 entries, each expiring 8 hours after write
    private val dbcStore: i_2<DbcKey, DeviceBiddingCampaign> = j_2.a_4
        .a(b.a_4.b { key: DbcKey ->
            portalApi.getBrochureForCampaign(key.slotId, key.latitude, key.longitude).toDomain()
        })
        .a(d.k.a().also {
            it.d(10)
            it.b(8.hours)
        }.a())
        .build()

    /**
     * Each call goes through dbcStore and never calls portalApi directly.
     */
    suspend fun getBrochureForCampaign(slotId: Long, latitude: Double, longitude: Double): DeviceBiddingCampaign {
        return dbcStore.b(DbcKey(slotId, latitude, longitude))
    }

    /**
     * As a data class, equality and hashing cover slotId, latitude and longitude, so any change in
     * coordinates gives a distinct key.
     */
    private data class DbcKey(val slotId: Long, val latitude: Double, val longitude: Double)
}
