package com.taltatia.api.portal.domain.repository

import com.taltatia.api.content.domain.repository.OpeningHoursRepository
import com.taltatia.api.portal.data.PortalApiInternal
import com.taltatia.api.portal.data.model.toDomain
import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.common.log.Hipster
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration.Companion.days
import org.mobilenativefoundation.store.store5.impl.extensions.get

/**
 * This repository provides functions to get malls and stores.
 *
 * @property portalApi Instance of [PortalApiInternal] to call the methods of the Portal API.
 * @property scheduler Instance of [Scheduler] on which the internal function is executed.
 */
class ShoppingLocationRepository internal constructor(
    private val portalApi: PortalApiInternal,
    private val openingHoursRepository: OpeningHoursRepository,
    private val scheduler: Scheduler
) {

    /**
     * Entries are cached by key equality, which includes exact lat/lng doubles, so a slightly
     * different position is a cache miss. At most 10 keys are kept, each for 14 days after it is
     * written.
     */
    private val obreRiaStore: Store<ObreRiaKey, List<ShoppingLocation>> =
        StoreBuilder
            .from(
                Fetcher.of { key: ObreRiaKey ->

                    val malls: List<ShoppingLocation.MallShoppingLocation>
                    // Declared without a value and assigned once in each branch of the exhaustive
                    // when over the sealed key.
                    val stores: List<ShoppingLocation.StoreShoppingLocation>

                    when (key) {
                        is ObreRiaKey.Box -> {
                            val mallsAndStores = portalApi.getMallsAndStores(
                                openingHours = true,
                                lat = key.lat,
                                lng = key.lng,
                                maxDistance = key.maxDistance,
                                minLat = key.minLat,
                                minLng = key.minLng,
                                maxLat = key.maxLat,
                                maxLng = key.maxLng,
                                limit = LOAD_LIMIT_STORES,
                                filter = key.filter,
                            )
                            // A null list from the API is treated as empty, so the result is never
                            // null.
                            malls = mallsAndStores.malls?.map { it.toDomain() } ?: emptyList()
                            stores = mallsAndStores.stores?.map { it.toDomain() } ?: emptyList()
                        }
                        is ObreRiaKey.Simple -> {
                            val obreRia = portalApi.getMallsAndStores(
                                openingHours = true,
                                lat = key.lat,
                                lng = key.lng,
                                maxDistance = key.maxDistance,
                                limit = LOAD_LIMIT_STORES,
                                filter = key.filter
                            )
                            malls = obreRia.malls?.map { it.toDomain() } ?: emptyList()
                            stores = obreRia.stores?.map { it.toDomain() } ?: emptyList()
                        }
                    }

                    // Opening hours are fetched one store after another. With LOAD_LIMIT_STORES at
                    // 80, one fetch can make up to 80 extra calls. The result is cached with the
                    // list, so it holds for up to 14 days.
                    val storesWithOpeningHours = stores.map { addStoreOpeningHours(it) }
                    // Malls come first in the result, followed by the stores.
                    malls + storesWithOpeningHours
                }
            )
            .cachePolicy(
                MemoryPolicy
                    .builder<ObreRiaKey, List<ShoppingLocation>>()
                    .setMaxSize(10)
                    .setExpireAfterWrite(14.days)
                    .build()
            )
            .build()

    /**
     * Only the mall's stores are returned; the mall itself is not part of the list.
     */
    private val mallObreRiaStore: Store<StoreKey, List<ShoppingLocation>> = StoreBuilder
        .from(
            Fetcher.of<StoreKey, List<ShoppingLocation>> { key ->
                val mall = portalApi.getMallDetails(
                    mallId = key.id,
                    provideOpeningHours = true,
                    lat = key.lat,
                    lng = key.lng
                )
                mall.stores?.map { addStoreOpeningHours(it.toDomain()) } ?: emptyList()
            }
        )
        .cachePolicy(
            MemoryPolicy
                .builder<StoreKey, List<ShoppingLocation>>()
                .setMaxSize(10)
                .setExpireAfterWrite(14.days)
                .build()
        )
        .build()

    /**
     * Gets the stores of a mall.
     *
     * @param mallId The id of the mall.
     * @param lat The latitude of the user's position.
     * @param lng The longitude of the user's position.
     * @return Returns an instance of [Single] with the stores of the mall.
     */
    fun getMallObreRia(
        mallId: Long,
        lat: Double,
        lng: Double
    ): Single<List<ShoppingLocation>> {
        return Single
            .fromCallable {
                // Blocks a thread of the given scheduler until the cached or fetched result is
                // ready.
                runBlocking { mallObreRiaStore.get(StoreKey(id = mallId, lat = lat, lng = lng)) }
            }
            .subscribeOn(scheduler)
    }

    /**
     * Gets the malls and stores.
     * For each store the opening hours are fetched separately.
     *
     * @param lat The latitude of the loaction.
     * @param lng The longitude of the loaction.
     * @param maxDistance The radius to look for stores in.
     * @param minLat If set, this parameter is used to define the bounds of the store area.
     * @param minLng If set, this parameter is used to define the bounds of the store area.
     * @param maxLat If set, this parameter is used to define the bounds of the store area.
     * @param maxLng If set, this parameter is used to define the bounds of the store area.
     * @param filter The filter applied to the stores.
     * @return Returns an instance of [Single] with the list of [ShoppingLocation].
     */
    fun getObreRia(
        lat: Double,
        lng: Double,
        maxDistance: Double,
        minLat: Double? = null,
        minLng: Double? = null,
        maxLat: Double? = null,
        maxLng: Double? = null,
        filter: StoreFilter
    ): Single<List<ShoppingLocation>> {
        return Single
            .fromCallable {
                val key = when {
                    // Box is used only when all four bounds are set; if any bound is null, the
                    // call falls back to Simple and the other bounds are ignored.
                    maxLat != null && maxLng != null && minLat != null && minLng != null ->
                        ObreRiaKey.Box(
                            lat = lat,
                            lng = lng,
                            maxDistance = maxDistance,
                            minLat = minLat,
                            minLng = minLng,
                            maxLat = maxLat,
                            maxLng = maxLng,
                            filter = filter
                        )
                    else -> ObreRiaKey.Simple(
                        lat = lat,
                        lng = lng,
                        maxDistance = maxDistance,
                        filter = filter
                    )
                }
                // Store.get is a suspend function, so runBlocking bridges it into the callable.
                // The thread blocked is the one chosen by subscribeOn(scheduler), not the
                // subscriber's.
                runBlocking { obreRiaStore.get(key) }
            }
            .subscribeOn(scheduler)
    }

    /**
     * A failed lookup is logged, and the store is returned without opening hours, so one store
     * cannot fail the whole list.
     */
    private suspend fun addStoreOpeningHours(location: ShoppingLocation.StoreShoppingLocation): ShoppingLocation.StoreShoppingLocation {
        return try {
            val openingHours = openingHoursRepository.getOpeningHours(location.id)
            location.copy(openingHours = openingHours)
        } catch (e: Throwable) {
            Hipster.e(e, "Could not get opening hours")
            location
        }
    }

    private sealed class ObreRiaKey(
        open val lat: Double,
        open val lng: Double,
        open val maxDistance: Double,
        open val filter: StoreFilter
    ) {

        data class Simple(
            override val lat: Double,
            override val lng: Double,
            override val maxDistance: Double,
            override val filter: StoreFilter
        ) : ObreRiaKey(lat, lng, maxDistance, filter)

        data class Box(
            override val lat: Double,
            override val lng: Double,
            override val maxDistance: Double,
            val minLat: Double,
            val minLng: Double,
            val maxLat: Double,
            val maxLng: Double,
            override val filter: StoreFilter
        ) : ObreRiaKey(lat, lng, maxDistance, filter)
    }

    /**
     * Includes the user's position, so the same mall requested from two positions is fetched and
     * cached twice.
     */
    private data class StoreKey(
        internal val id: Long,
        val lat: Double,
        val lng: Double
    )

    companion object {
        /**
         * The maximum number of stores requested from the API per call.
         */
        private const val LOAD_LIMIT_STORES = 80
    }
}
