/*
 * Reloads the user's favorites from the portal and returns previews of the brochure pages they
 * point at. A push token and the last known location are combined to fetch watchers, and each
 * watcher becomes a favorite database model plus the brochure pages it names. The previews for
 * those pages are loaded, mapped to results and marked read or unread. When persistFavorites is
 * set, the stored favorites are replaced first, and the previews are written back linked to the
 * stored favorite ids. Success is announced with a local broadcast, and run() starts the whole
 * chain so the class can be used as a Runnable.
 */
package com.taltatia.zenrorix.favorites

import android.content.Context
import android.content.Intent

import com.taltatia.api.content.domain.model.BrochureIdWithPage
import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.portal.data.PortalApi
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.utils.BrochureViewStatsSettings
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.favorites.data.FavoriteDatabaseModel
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.favorites.data.FavoritesDatabase
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper
import com.taltatia.zenrorix.favorites.mapper.WatcherNetworkModelToFavoriteDatabaseModelMapper
import com.taltatia.zenrorix.gcm.GcmManager
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * With persistFavorites false the chain only reads the favorites database and never drops, inserts
 * or updates rows.
 */
internal class FavoriteReloader(
        private val context: Context,
        private val persistFavorites: Boolean) : Runnable {

    @Inject
    lateinit var getLastUserLocationUseCase: GetLastUserLocationRxUseCase
    @Inject
    lateinit var portalApi: PortalApi
    @Inject
    lateinit var favoritesDatabase: FavoritesDatabase
    @Inject
    lateinit var brochureViewStatsSettings: BrochureViewStatsSettings
    @Inject
    lateinit var brochureRepository: BrochureRepository
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var installationManager: InstallationManager
    @Inject
    lateinit var gcmManager: GcmManager

    private val brochurePagesMapper = BrochureAndPagePreviewToFavoriteBrochureResultMapper(context)
    private val favoriteDatabaseMapper = WatcherNetworkModelToFavoriteDatabaseModelMapper()
    private val brochureDatabaseMapper = BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper(context)

    init {
        // This fills the lateinit fields above, so none of them may be used before construction
        // finishes.
        AppDependencyInjection.getComponent(context).inject(this)
    }

    fun reloadFavorites(): Single<List<FavoriteBrochureResult>> {
        // Both sources must succeed; if either the token or the location fails, the whole Single
        // fails and no broadcast is sent.
        return Single.zip(
                gcmManager.gcmTokenAsynchronous,
                getLastUserLocationUseCase.run(),
                BiFunction<String, UserLocation, Pair<String, UserLocation>> { token, userLocation -> token to userLocation }
        ).flatMap {
            val token = it.first
            val location = it.second

            portalApi.getWatchers(installationManager.installationOrSessionId, token, location.latitude, location.longitude)
        }.flatMap { watchersApiResponse ->
            val brochureIdsWithPage = mutableListOf<BrochureIdWithPage>()
            val favorites = mutableListOf<FavoriteDatabaseModel>()
            // Each triple holds a brochure id, the page exactly as the watcher gave it, and the
            // index of the owning favorite in favorites.
            val mapOfFavoriteRetailerIdToBrochureIdsWithPage = mutableListOf<Triple<Long, Int, Int>>()

            watchersApiResponse.watchers.forEach { watcher ->

                val favoriteModel = favoriteDatabaseMapper.map(watcher)

                val watcherBrochureIdsWithPage = watcher.brochures.map {
                    // Pages are shifted down by one for the preview request, so watcher page 3 is
                    // requested as page 2.
                    BrochureIdWithPage(it.id, it.page - 1)
                }

                // Check if a retailer favorite is already in the request DB.
                val hasBrochuresFromDifferentLocation =
                        FavoriteType.RETAILER.name == watcher.type
                                && favoritesDatabase.isInRequestDb(favoriteModel).blockingGet()

                // A retailer watcher with no brochures that is already in the request database is
                // skipped entirely, so it adds neither a favorite nor pages.
                if (FavoriteType.RETAILER.name == watcher.type
                        && hasBrochuresFromDifferentLocation
                        && watcher.brochures.isEmpty()) {
                    return@forEach
                }

                brochureIdsWithPage.addAll(watcherBrochureIdsWithPage)
                favorites.add(favoriteModel)
                // favorites.size - 1 is the index of the model just added; for example, the third
                // kept favorite gets index 2, and skipped watchers take no index.
                watcher.brochures.forEach { favoriteBrochure ->
                    mapOfFavoriteRetailerIdToBrochureIdsWithPage.add(Triple(favoriteBrochure.id, favoriteBrochure.page, favorites.size - 1))
                }
            }

            if (persistFavorites) {
                // The inserted list replaces favorites in place, so the indices stored in the
                // triples are later read from the models returned by insert. The call blocks until
                // both steps finish.
                favoritesDatabase.dropFavorites()
                        .andThen(favoritesDatabase.insert(favorites))
                        .blockingGet().apply {
                            favorites.clear()
                            favorites.addAll(this)
                        }
            }

            if (brochureIdsWithPage.isNotEmpty()) {
                // distinct drops repeated id and page pairs, so a page watched by two favorites is
                // fetched only once.
                brochureRepository.getBrochureAndPagePreviews(brochureIdsWithPage.distinct())
                        .doOnSuccess { brochurePreviews ->
                            if (persistFavorites) {
                                // This write runs in its own subscription; the returned result
                                // does not wait for it, and its errors are only logged.
                                Observable.fromIterable(brochurePreviews)
                                        .map(brochureDatabaseMapper::map)
                                        .flatMap { brochure ->
                                            val mapForBrochure = mapOfFavoriteRetailerIdToBrochureIdsWithPage.filter {
                                                // One preview can match several triples, so it is
                                                // copied once per matching favorite; brochure 10
                                                // page 1 watched by two favorites yields two rows.
                                                it.first == brochure.brochureId && it.second == brochure.page
                                            }
                                            Observable.fromIterable(mapForBrochure.map {
                                                brochure.copy(favoriteId = favorites[it.third].id)
                                            })
                                        }.toList()
                                        .flatMapCompletable { favoritesDatabase.updateFavoriteBrochure(it) }
                                        .subscribeOn(schedulersProvider.io)
                                        .subscribe({
                                            // Ok
                                        }, {
                                            Hipster.e(it)
                                        })
                            }
                        }
                        .flatMapObservable { brochurePreviews -> Observable.fromIterable(brochurePreviews) }
                        .map(brochurePagesMapper::map)
                        .doOnNext { favoriteBrochureResult -> // Adapt favorite read status
                            favoriteBrochureResult.brochure.setIsRead(brochureViewStatsSettings.isReadBrochure(favoriteBrochureResult.brochure.id))
                        }.toList()
            } else {
                // With no pages the repository is not called, and the broadcast below is still
                // sent.
                Single.just(emptyList())
            }
        }.doOnSuccess {
            // The broadcast is sent only on success, after the results list is built.
            Intent("FavoriteIntentServiceFinished").apply {
                putExtra("key_action", "finished_loading")
                LocalBroadcastManager.getInstance(context).sendBroadcast(this)
            }
        }
    }

    override fun run() {
        // run returns at once, because the work is subscribed on the io scheduler; failures are
        // only logged.
        reloadFavorites()
                .subscribeOn(schedulersProvider.io)
                .subscribe({
                    // Ok
                }, {
                    Hipster.e(it)
                })
    }
}
