package com.taltatia.api.content.domain.repository

import com.taltatia.api.content.data.ContentApi
import com.taltatia.api.content.data.model.toDomain
import com.taltatia.model.OpeningHours
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import kotlin.time.days

internal class OpeningHoursRepositoryImpl(
    private val contentApi: ContentApi
) : OpeningHoursRepository {

    /**
     * Holds opening hours for at most 500 store ids in memory, each expiring 14 days after
     * writing; only openingHours from the store response is kept.
     */
    private val store: Store<Long, OpeningHours> = Fetcher.ofSuspend<Long, OpeningHours> { storeId ->
        contentApi.getStore(storeId = storeId).openingHours.toDomain()
    }.let { fetcher ->
        StoreBuilder
            .from(fetcher)
            .cachePolicy(
                MemoryPolicy.builder()
                    .setMaxSize(500)
                    .setExpireAfterWrite(14.days)
                    .build()
            )
            .build()
    }

    override suspend fun getOpeningHours(storeId: Long): OpeningHours {
        return store.get(storeId)
    }
}
