/*
 * Caches in-app message groups from the portal API in an in-memory Store5 store keyed by every
 * request parameter. getInAppMessages builds the key, and the store either returns the cached
 * groups or runs the fetcher, which maps the response to the domain model.
 */
package com.taltatia.api.portal.domain.repository

import com.taltatia.api.portal.data.PortalApiInternal
import com.taltatia.api.portal.data.model.toDomain
import com.taltatia.api.portal.domain.model.InAppMessageGroups
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get
import kotlin.time.Duration.Companion.hours

class InAppMessagesRepository internal constructor(private val portalApi: PortalApiInternal) {

    // Cached store: keeps a single entry, expiring 1 hour after write
    private val store: Store<InAppMessagesKey, InAppMessageGroups> = StoreBuilder
        .from(Fetcher.of { key: InAppMessagesKey ->
            portalApi.getInAppMessages(key.appVersion, key.osVersion, key.latitude, key.longitude, key.packageId)
                .toDomain()
        })
        .cachePolicy(MemoryPolicy.builder<InAppMessagesKey, InAppMessageGroups>().also {
            // With one slot, any change in a key field evicts the previous result, so alternating
            // between two keys always fetches.
            it.setMaxSize(1)
            it.setExpireAfterWrite(1.hours)
        }.build())
        .build()

    suspend fun getInAppMessages(appVersion: String, osVersion: Int, packageId: String, latitude: Double, longitude: Double): InAppMessageGroups {
        return store.get(InAppMessagesKey(appVersion, osVersion, packageId, latitude, longitude))
    }

    private data class InAppMessagesKey(val appVersion: String, val osVersion: Int, val packageId: String, val latitude: Double, val longitude: Double)
}
