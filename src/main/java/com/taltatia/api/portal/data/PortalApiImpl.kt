/*
 * Implements PortalApiInternal by forwarding each call to a Retrofit proxy built over the portal
 * base URL from ApiConfigProvider. The proxies are created in init through createService, which
 * adds the JSON serializer's converter and the RxJava 2 call adapter, so the RxJava-returning
 * methods and the suspend methods go through one service. Most methods forward unchanged; the two
 * getMallsAndStores overloads first turn a StoreFilter into a map of string parameters, and
 * addWatcher reorders its arguments.
 */
package com.taltatia.api.portal.data

import com.taltatia.api.portal.data.model.DbcNetworkModel
import com.taltatia.api.portal.data.model.InAppMessageGroupsNetworkModel
import com.taltatia.api.portal.data.model.LocalitiesSuggestionsResultsNetworkModel
import com.taltatia.api.portal.data.model.MallNetworkModel
import com.taltatia.api.portal.data.model.MallsAndStoresNetworkResponse
import com.taltatia.api.portal.data.model.ResultApiResponse
import com.taltatia.api.portal.data.model.StoreSuggestionsResultsNetworkModel
import com.taltatia.api.portal.data.model.WatcherNetworkModel
import com.taltatia.api.portal.data.model.WatchersApiResponse
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.api.portal.domain.model.StoreFilterType
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import okhttp3.OkHttpClient

internal class PortalApiImpl(unauthenticatedOkHttpClient: UnauthenticatedOkHttpClient,
                             authenticatedCachedOkHttpClient: AuthenticatedCachedOkHttpClient,
                             apiConfigProvider: ApiConfigProvider,
                             private val jsonSerializer: JsonSerializer) : PortalApiInternal {

  /**
   * Built on the unauthenticated client in init; the overrides below call this instance.
   */
  private val service: PortalApiRetroService
  private val serviceWithCache: PortalApiRetroService

  /**
   * Runs after jsonSerializer has been assigned from the constructor, which createService needs
   * for its converter factory; both services use the same portalApiUrl.
   */
  init {
    service = createService(apiConfigProvider.apiConfiguration.portalApiUrl, unauthenticatedOkHttpClient)
    serviceWithCache = createService(apiConfigProvider.apiConfiguration.portalApiUrl, authenticatedCachedOkHttpClient)
  }

  /**
   * Each call builds its own Retrofit instance, so the two services share the base URL and
   * converter but not the HTTP client. Retrofit's baseUrl rejects a URL whose path does not end in
   * a slash, so a malformed portalApiUrl fails construction.
   */
  private fun createService(url: String, okHttpClient: OkHttpClient): PortalApiRetroService {
    val retrofit = Retrofit.Builder()
        .addConverterFactory(jsonSerializer.retrofitConverterFactory)
        .baseUrl(url)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    return retrofit.create(PortalApiRetroService::class.java)
  }

  override suspend fun getStoreSuggestions(
    query: String,
    maxDistance: Double,
    lat: Double,
    lng: Double
  ): StoreSuggestionsResultsNetworkModel = service.getStoreSuggestions(query, maxDistance, lat, lng)

  override suspend fun getLocationSuggestions(query: String): LocalitiesSuggestionsResultsNetworkModel =
    service.getLocationSuggestions(query)

  /**
   * Bounded variant: with no filter, the request sends the box corners and drops maxDistance; with
   * a filter, it drops the box and sends maxDistance.
   */
  override suspend fun getMallsAndStores(
    openingHours: Boolean,
    lat: Double,
    lng: Double,
    maxDistance: Double,
    minLat: Double,
    minLng: Double,
    maxLat: Double,
    maxLng: Double,
    limit: Int,
    filter: StoreFilter
  ): MallsAndStoresNetworkResponse {
    // The when is an expression, so it must cover every StoreFilterType; a new type needs a branch
    // here and in the overload below.
    val areaMap = when (filter.type) {
      // Without a filter the search is limited to the bounding box
      StoreFilterType.NONE -> mapOf(
          "maxLat" to maxLat.toString(),
          "maxLng" to maxLng.toString(),
          "minLat" to minLat.toString(),
          "minLng" to minLng.toString()
      )
      // Each filter branch sends its id under a type-specific key plus maxDistance; for example,
      // MALL with maxDistance 5.0 yields mallFilter → filter.id and maxDistance → "5.0".
      StoreFilterType.PUBLISHER -> mapOf("publisherFilter" to filter.id, "maxDistance" to maxDistance.toString())
      StoreFilterType.MALL -> mapOf("mallFilter" to filter.id, "maxDistance" to maxDistance.toString())
      StoreFilterType.BROCHURE -> mapOf("brochureFilter" to filter.id, "maxDistance" to maxDistance.toString())
      StoreFilterType.STORE -> mapOf("storeFilter" to filter.id, "maxDistance" to maxDistance.toString())
      StoreFilterType.RETAILER -> mapOf("retailerFilter" to filter.id, "maxDistance" to maxDistance.toString())
    }
    // Passes true first and moves limit ahead of openingHours to match the service signature;
    // areaMap carries whichever keys the branch above chose.
    return service.getMallsAndStores(true, lat, lng, limit, openingHours, areaMap)
  }

  /**
   * Radius-only variant: it is the same as the bounded overload, except that NONE sends just
   * maxDistance and no box.
   */
  override suspend fun getMallsAndStores(
    openingHours: Boolean,
    lat: Double,
    lng: Double,
    maxDistance: Double,
    limit: Int,
    filter: StoreFilter
  ): MallsAndStoresNetworkResponse {
    val areaMap = when (filter.type) {
      // For example, maxDistance 2.5 becomes the single entry maxDistance → "2.5".
      StoreFilterType.NONE -> mapOf("maxDistance" to maxDistance.toString())
      StoreFilterType.PUBLISHER -> mapOf("publisherFilter" to filter.id, "maxDistance" to maxDistance.toString())
      StoreFilterType.MALL -> mapOf("mallFilter" to filter.id, "maxDistance" to maxDistance.toString())
      StoreFilterType.BROCHURE -> mapOf("brochureFilter" to filter.id, "maxDistance" to maxDistance.toString())
      StoreFilterType.STORE -> mapOf("storeFilter" to filter.id, "maxDistance" to maxDistance.toString())
      StoreFilterType.RETAILER -> mapOf("retailerFilter" to filter.id, "maxDistance" to maxDistance.toString())
    }
    return service.getMallsAndStores(true, lat, lng, limit, openingHours, areaMap)
  }

  override suspend fun getInAppMessages(appVersion: String, osVersion: Int, lat: Double, lng: Double, packageId: String): InAppMessageGroupsNetworkModel =
      service.getInAppMessages(appVersion, osVersion, lat, lng, packageId)

  override fun getWatchers(installId: String, deviceToken: String, lat: Double?, lng: Double?): Single<WatchersApiResponse> =
    service.getWatchers(installId, deviceToken, lat, lng)

  override fun disableUserProfile(installId: String): Single<ResultApiResponse> = service.disableUserProfile(installId)

  /**
   * The service takes favoriteType and favoriteValue before lat and lng; both pairs share a type,
   * so a swap within a pair would still compile, and the order must match PortalApiRetroService.
   */
  override fun addWatcher(
    installId: String,
    deviceToken: String,
    lat: Double,
    lng: Double,
    favoriteType: String,
    favoriteValue: String
  ): Single<WatcherNetworkModel> = service.addWatcher(installId, deviceToken, favoriteType, favoriteValue, lat, lng)

  override fun markBrochureAsRead(installId: String, brochureId: String, brochureOpeningViewType: String): Completable =
    service.markBrochureAsRead(installId, brochureId, brochureOpeningViewType)

  override fun markWatcherAsRead(installId: String, watcherId: String): Completable =
    service.markWatcherAsRead(installId, watcherId)

  /**
   * The url is handed to the service as given.
   */
  override fun call(url: String): Completable = service.call(url)

  override suspend fun getMallDetails(mallId: Long, provideOpeningHours: Boolean, lat: Double, lng: Double): MallNetworkModel =
    service.getMallDetails(mallId, provideOpeningHours, lat, lng)

  override suspend fun getBrochureForCampaign(slotId: Long, lat: Double, lng: Double): DbcNetworkModel =
    service.getBrochureForCampaign(slotId, lat, lng)
}
