/*
 * Extends PortalApi with suspend calls visible only inside this module, so PortalApiImpl serves
 * both the RxJava methods and these. Callers outside the module see only PortalApi.
 */
package com.taltatia.api.portal.data

import com.taltatia.api.portal.data.model.DbcNetworkModel
import com.taltatia.api.portal.data.model.InAppMessageGroupsNetworkModel
import com.taltatia.api.portal.data.model.LocalitiesSuggestionsResultsNetworkModel
import com.taltatia.api.portal.data.model.MallNetworkModel
import com.taltatia.api.portal.data.model.MallsAndStoresNetworkResponse
import com.taltatia.api.portal.data.model.StoreSuggestionsResultsNetworkModel
import com.taltatia.api.portal.domain.model.StoreFilter

internal interface PortalApiInternal : PortalApi {
  suspend fun getStoreSuggestions(
    query: String,
    maxDistance: Double,
    lat: Double,
    lng: Double
  ): StoreSuggestionsResultsNetworkModel

  suspend fun getLocationSuggestions(query: String): LocalitiesSuggestionsResultsNetworkModel

  /**
   * Bounded overload: PortalApiImpl sends the box corners only when the filter type is NONE, and
   * otherwise sends maxDistance with the filter id.
   */
  suspend fun getMallsAndStores(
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
  ): MallsAndStoresNetworkResponse

  /**
   * Radius-only overload: PortalApiImpl sends maxDistance for every filter type, NONE included,
   * and never sends box corners.
   */
  suspend fun getMallsAndStores(
    openingHours: Boolean,
    lat: Double,
    lng: Double,
    maxDistance: Double,
    limit: Int,
    filter: StoreFilter
  ): MallsAndStoresNetworkResponse

  suspend fun getMallDetails(mallId: Long, provideOpeningHours: Boolean, lat: Double, lng: Double): MallNetworkModel

  suspend fun getBrochureForCampaign(slotId: Long, lat: Double, lng: Double): DbcNetworkModel

  suspend fun getInAppMessages(appVersion: String, osVersion: Int, lat: Double, lng: Double, packageId: String): InAppMessageGroupsNetworkModel
}
