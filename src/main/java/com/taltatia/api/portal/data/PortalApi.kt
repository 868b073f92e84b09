/*
 * Declares the portal operations that return RxJava Single or Completable values;
 * PortalApiInternal extends it with suspend calls, and PortalApiImpl implements both by delegating
 * to Retrofit.
 */
package com.taltatia.api.portal.data

import com.taltatia.api.portal.data.model.ResultApiResponse
import com.taltatia.api.portal.data.model.WatcherNetworkModel
import com.taltatia.api.portal.data.model.WatchersApiResponse

import io.reactivex.Completable
import io.reactivex.Single

interface PortalApi {
  /**
   * lat and lng are nullable here, unlike in addWatcher, so a watcher list can be requested
   * without a position.
   */
  fun getWatchers(
    installId: String,
    deviceToken: String,
    lat: Double?,
    lng: Double?
  ): Single<WatchersApiResponse>

  fun addWatcher(
    installId: String,
    deviceToken: String,
    lat: Double,
    lng: Double,
    favoriteType: String,
    favoriteValue: String
  ): Single<WatcherNetworkModel>

  fun markBrochureAsRead(installId: String, brochureId: String, brochureOpeningViewType: String): Completable

  fun markWatcherAsRead(installId: String, watcherId: String): Completable

  fun disableUserProfile(installId: String): Single<ResultApiResponse>

  fun call(url: String): Completable
}
