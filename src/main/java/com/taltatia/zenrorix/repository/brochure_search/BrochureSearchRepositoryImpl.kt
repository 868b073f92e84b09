/*
 * Builds brochure search results for the user's last known location. Each search asks the location
 * use case for coordinates, calls the destinations API with them and appConfig.maxDistanceKm, and
 * maps every returned group through BrochureGroupSearchResultMapper into a SearchResult. Query
 * search and the seasonal shelf go through cachedSearch and share one expiring cache, keyed by a
 * prefix plus the query. Shopping planner search always goes to the network, and theme config is
 * passed straight through from the themed landing page API.
 */
package com.taltatia.zenrorix.repository.brochure_search

import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.api.destinations.data.model.search.BrochureSearchApiResponse
import com.taltatia.common.location.UserLocation
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.api.themed.ThemedLandingPageApi
import com.taltatia.zenrorix.api.themed.ThemedLandingPageResponse
import com.taltatia.zenrorix.repository.brochure_search.mapper.BrochureGroupSearchResultMapper
import com.taltatia.zenrorix.repository.brochure_search.model.SearchResult
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.network.cache.ExpiringLruCache
import io.reactivex.Single
import java.util.concurrent.TimeUnit

@ApplicationScope
class BrochureSearchRepositoryImpl(
    private val appConfig: ApplicationConfig,
    private val getLastUserLocationRxUseCase: GetLastUserLocationRxUseCase,
    private val destinationsApi: DestinationsApi,
    private val themedLandingPageApi: ThemedLandingPageApi
) : BrochureSearchRepository {

    /**
     * Shared by every searchByQuery and getSeasonalShelf call for the life of this scoped instance;
     * TimeUnit.MINUTES.toMillis(2) is 120000 ms.
     */
    private val cache = ExpiringLruCache<String, SearchResult>(15, TimeUnit.MINUTES.toMillis(2))

    override fun searchByQuery(query: String): Single<SearchResult> =
        cachedSearch("searchByQueryV2::$query") { location ->
            destinationsApi.getBrochuresSearchByQueryResult(
                query,
                location.latitude,
                location.longitude,
                appConfig.maxDistanceKm
            )
        }

    /**
     * [search] at the user's last location, its result kept under [cacheKey]. A hit skips the
     * location lookup, and the key holds no coordinates, so a cached result can be returned after
     * the user has moved.
     */
    private fun cachedSearch(
        cacheKey: String,
        search: (UserLocation) -> Single<BrochureSearchApiResponse>
    ): Single<SearchResult> {
        // The lookup happens when this method is called, not when the returned Single is
        // subscribed. A Single built before an entry was stored therefore still takes the network
        // path.
        cache[cacheKey]?.let { return Single.just(it) }
        // Only a successful mapped result is stored. An error from the location lookup or the API
        // reaches the subscriber and leaves the cache unchanged.
        return getLastUserLocationRxUseCase.run()
            .flatMap { location -> search(location) }
            .map { result -> SearchResult(result.brochureSearchGroups.map(BrochureGroupSearchResultMapper::map)) }
            .doOnSuccess { result -> cache.put(cacheKey, result) }
    }

    /**
     * This search neither reads from nor writes to the cache.
     */
    override fun shoppingPlannerSearch(query: String): Single<SearchResult> {
        return getLastUserLocationRxUseCase.run()
            .flatMap { location ->
                destinationsApi.getBrochuresFromShoppingPlannerSearch(
                    query,
                    location.latitude,
                    location.longitude,
                    appConfig.maxDistanceKm
                )
            }
            .map { result ->
                SearchResult(result.brochureSearchGroups.map(BrochureGroupSearchResultMapper::map))
            }
    }

    /**
     * The key prefix differs from the one searchByQuery uses, so the same query string gets a
     * separate cache entry for each.
     */
    override fun getSeasonalShelf(query: String): Single<SearchResult> =
        cachedSearch("seasonalShelf::$query") { location ->
            destinationsApi.getSeasonalShelf(query, location.latitude, location.longitude, appConfig.maxDistanceKm)
        }

    /**
     * Only the seasonal-shelf entry is removed; a searchByQuery entry for the same query stays in
     * the cache.
     */
    override fun clearCache(query: String) {
        cache.remove("seasonalShelf::$query")
    }

    override fun getThemeConfig(campaignId: String): Single<ThemedLandingPageResponse> =
        themedLandingPageApi.getThemedLandingPageConfig(campaignId)
}
