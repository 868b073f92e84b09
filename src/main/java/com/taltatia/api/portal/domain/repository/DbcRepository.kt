/*
 * Wraps the portal API's campaign brochure call in an in-memory Store5 cache, so repeated requests
 * for the same slot and coordinates are answered without a network call. Callers go through
 * getBrochureForCampaign, which builds a key and lets the store either return the cached value or
 * run the fetcher.
 */
package com.taltatia.api.portal.domain.repository

import com.taltatia.api.portal.data.PortalApiInternal
import com.taltatia.api.portal.data.model.toDomain
import com.taltatia.api.portal.domain.model.DeviceBiddingCampaign
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get
import kotlin.time.Duration.Companion.hours

class DbcRepository internal constructor(private val portalApi: PortalApiInternal) {

    // Cached store: keeps up to 10 entries, each expiring 8 hours after write
    private val dbcStore: Store<DbcKey, DeviceBiddingCampaign> = StoreBuilder
        .from(Fetcher.of { key: DbcKey ->
            portalApi.getBrochureForCampaign(key.slotId, key.latitude, key.longitude).toDomain()
        })
        .cachePolicy(MemoryPolicy.builder<DbcKey, DeviceBiddingCampaign>().also {
            it.setMaxSize(10)
            it.setExpireAfterWrite(8.hours)
        }.build())
        .build()

    /**
     * Coordinates are compared exactly as doubles, so 52.1 and 52.10001 count as different keys
     * and each one fetches again.
     */
    suspend fun getBrochureForCampaign(slotId: Long, latitude: Double, longitude: Double): DeviceBiddingCampaign {
        return dbcStore.get(DbcKey(slotId, latitude, longitude))
    }

    private data class DbcKey(val slotId: Long, val latitude: Double, val longitude: Double)
}
