/*
 * Serves store opening hours through a Store5 cache that fetches from ContentApi on a miss.
 */
package com.taltatia.api.content.domain.repository

import com.taltatia.api.content.data.ContentApi
import com.taltatia.api.content.data.model.toDomain
import com.taltatia.model.OpeningHours
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get
import kotlin.time.Duration.Companion.days

internal class OpeningHoursRepositoryImpl(
    private val contentApi: ContentApi
) : OpeningHoursRepository {

    /**
     * Keyed by store id, the cache holds up to 500 entries, each expiring 14 days after it was
     * written, so changed hours can lag by that long.
     */
    private val store: Store<Long, OpeningHours> = Fetcher.of<Long, OpeningHours> { storeId ->
        contentApi.getStore(storeId = storeId).openingHours.toDomain()
    }.let { fetcher ->
        StoreBuilder
            .from(fetcher)
            .cachePolicy(
                MemoryPolicy.builder<Long, OpeningHours>()
                    .setMaxSize(500)
                    .setExpireAfterWrite(14.days)
                    .build()
            )
            .build()
    }

    /**
     * Store.get returns the cached value when present and otherwise runs the fetcher; fetch errors
     * propagate to the caller.
     */
    override suspend fun getOpeningHours(storeId: Long): OpeningHours {
        return store.get(storeId)
    }
}
