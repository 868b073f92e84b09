/*
 * Loads a campaign's theme configuration, marks each brochure in it as a favorite or not, and
 * turns user taps into navigation or tracking events. getThemeConfig caches one result per
 * campaign id. On a miss or a forced refresh, it maps the use case's Either into a CampaignModel,
 * which is null on error. That model's brochure list is a MediatorLiveData that combines the
 * brochures with the favorites LiveData, so a change to either one re-runs mergeSources.
 * Navigation events go out through a single-event LiveData. The source field, which getThemeConfig
 * resets, is stamped into brochure-open events and favorite toggles.
 */
package com.taltatia.zenrorix.themedlanding

import android.app.Activity
import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase
import com.taltatia.zenrorix.mvvm.Either
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.mvvm.SingleLiveEvent
import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.repository.favorites.FavoriteModel
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.themedlanding.domain.model.CampaignModel
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel
import com.taltatia.zenrorix.themedlanding.domain.model.NavigationEvent
import com.taltatia.zenrorix.themedlanding.domain.usecase.GetThemeConfigUseCase
import com.taltatia.zenrorix.themedlanding.domain.usecase.TrackThemedLandingPageViewedUseCase
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.tracking.events.ThemedPageBackEvent

class ThemedLandingViewModel(
    private val getThemeConfigUseCase: GetThemeConfigUseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val favoriteRepository: FavoriteRepository,
    private val trackThemedLandingPageViewedUseCase: TrackThemedLandingPageViewedUseCase,
    private val trackingEventNotifier: TrackingEventNotifier,
) : ViewModel() {
    /**
     * Exposed read-only; the click handlers cast it back to MutableLiveData in order to post.
     */
    val navigationEvents: LiveData<NavigationEvent> = SingleLiveEvent<NavigationEvent>()

    /**
     * Keyed by campaign id with at most CACHE_SIZE entries; the least recently used entry is
     * evicted first.
     */
    private val cache = LruCache<String, LiveData<out CampaignModel?>>(CACHE_SIZE)
    /**
     * mergeSources reads this to decide whether to fill in default placement and format. It is
     * also passed on as the source of open events and favorite toggles.
     */
    private var source = "shelf_themed"

    private fun mapFavoritesInBrochureList(data: LiveData<Resource<List<CustomShelfListModel>>>):
        LiveData<Resource<List<CustomShelfListModel>>> {
        val result = MediatorLiveData<Resource<List<CustomShelfListModel>>>()
        // Ensures the favorites source is added only once. A second addSource for the same
        // LiveData with a new observer lambda would throw.
        var addedFavorites = false

        // Fetched once per call, before data is observed; the result may be null.
        val favorites = getFavoritesUseCase.run()
        result.addSource(data) { next ->
            when (next) {
                is Resource.LoadedResource -> {
                    if (!addedFavorites) {
                        addedFavorites = true
                        // When favorites change, this re-merges with the latest loaded brochure
                        // list read from data.value, so favorite flags update without reloading
                        // the campaign.
                        result.addSource(favorites ?: return@addSource) {
                            if (it != null && data.value is Resource.LoadedResource) {
                                mergeSources((data.value as? Resource.LoadedResource<List<CustomShelfListModel>>)?.data ?: return@addSource, it, result)
                            }
                        }
                    }

                    // Merges at once if favorites already holds a value; otherwise the favorites
                    // observer above merges when favorites first emits.
                    mergeSources(next.data, favorites?.value ?: return@addSource, result)
                }

                else -> {
                    // Loading and error resources pass through unchanged.
                    result.postValue(next)
                }
            }
        }

        return result
    }

    /**
     * A Left is logged and becomes null. A Right keeps the model but swaps its brochure list for
     * the favorites-aware LiveData.
     */
    private fun mapFavoritesInCampaignModelEither(data: LiveData<Either<Throwable, CampaignModel>>) =
            data.map {
                when (it) {
                    is Either.Left -> {
                        Hipster.e(it.value).send()
                        null
                    }

                    is Either.Right -> it.value.copy(brochureList = mapFavoritesInBrochureList(it.value.brochureList))
                }
            }

    /**
     * Merges the brochures' list with the list of favorites
     */
    internal fun mergeSources(
        brochureList: List<CustomShelfListModel>,
        favoriteList: List<FavoriteModel>,
        result: MediatorLiveData<Resource<List<CustomShelfListModel>>>,
    ) {
        // Uses postValue, so the update is delivered on the main thread, and several quick posts
        // may collapse into the last one.
        result.postValue(Resource.LoadedResource(brochureList.map { brochure ->
            when (brochure) {
                is CustomShelfListModel.BrochureSearchResultModel -> {
                    // A favorite matches when its type name equals favoriteType and either its
                    // value or a non-null publisherId matches. For example, a favorite with
                    // publisherId "p1" matches a brochure with publisherId "p1" even if the values
                    // differ.
                    val isFavorite = favoriteList.any {
                        it.type.name == brochure.favoriteType &&
                            (it.value == brochure.favoriteValue || (it.publisherId != null && it.publisherId == brochure.publisherId))
                    }
                    if (brochure.isFavorite != isFavorite) {
                        // For the themed source, a missing placement defaults to
                        // "ad_placement__themed_shelf" and a missing format is derived from the
                        // page. Existing values are kept.
                        if (source == "shelf_themed") {
                            brochure.copy(
                                isFavorite = isFavorite,
                                placement = brochure.placement ?: "ad_placement__themed_shelf",
                                format = brochure.format ?: MediaPackagesManager.brochureAdFormat(brochure.page),
                            )
                        } else {
                            brochure.copy(isFavorite = isFavorite)
                        }
                    } else {
                        if (source == "shelf_themed") {
                            brochure.copy(
                                placement = brochure.placement ?: "ad_placement__themed_shelf",
                                format = brochure.format ?: MediaPackagesManager.brochureAdFormat(brochure.page),
                            )
                        } else {
                            brochure
                        }
                    }
                }

                else -> brochure
            }
        }))
    }

    /**
     * With shouldRefresh false, a cached LiveData is returned, so observers share its state. With
     * true, a new LiveData is always built and replaces the cache entry.
     */
    fun getThemeConfig(campaignId: String, shouldRefresh: Boolean): LiveData<out CampaignModel?> {
        if (!shouldRefresh) {
            cache.get(campaignId)?.let { return it }
        }

        // Reset before building, so the merges for this result use the themed defaults.
        source = "shelf_themed"
        val result = mapFavoritesInCampaignModelEither(getThemeConfigUseCase.run(campaignId))
        cache.put(campaignId, result)
        return result
    }

    fun onBrochureClick(brochure: CustomShelfListModel.BrochureSearchResultModel) {
        // sourceAdFormat uses the same fallback as mergeSources, so opened brochures report the
        // format shown in the list.
        val navigationEvent = NavigationEvent.OpenBrochureEvent(
            brochureId = brochure.brochureId,
            page = brochure.page,
            pageCount = brochure.pageCount,
            positionInShelf = brochure.position,
            previewImageUrl = brochure.previewImageUrl,
            publisherId = brochure.publisherId,
            source = source,
            sourceFeature = "shelf_themed",
            sourcePlacement = "ad_placement__themed_shelf",
            sourceAdFormat = brochure.format ?: MediaPackagesManager.brochureAdFormat(brochure.page),
        )
        (navigationEvents as MutableLiveData).postValue(navigationEvent)
    }

    fun onBrochureFavoriteClick(brochure: CustomShelfListModel.BrochureSearchResultModel, activity: Activity) {
        // The new favorite state reaches the list only when the favorites LiveData from
        // getFavoritesUseCase emits again.
        favoriteRepository.privacyAwareToggleFavorite(source, brochure, activity)
    }

    fun onBrochureLocationClick(brochure: CustomShelfListModel.BrochureSearchResultModel) {
        // A publisher type of "MALL" opens mall details by publisher id. Any other value,
        // including null, opens store details by brochure id and publisher name.
        val navigationEvent = if (brochure.publisherType == "MALL") {
            NavigationEvent.OpenMallDetailsEvent(brochure.publisherId)
        } else {
            NavigationEvent.OpenStoreDetailsEvent(brochure.brochureId, brochure.publisherName)
        }
        (navigationEvents as MutableLiveData).postValue(navigationEvent)
    }

    fun onFooterItemBack() {
        // Uses ThemedPageBackEvent's default argument, unlike the activity's "up" and "back" tags.
        trackingEventNotifier.notifyEvent(ThemedPageBackEvent())
    }

    fun onViewIsVisible(campaignId: String?) {
        // Callers must pass a non-null id; despite the nullable parameter, null throws
        // NullPointerException here.
        trackThemedLandingPageViewedUseCase.run(campaignId!!)
    }

    companion object {
        /**
         * At most five campaigns' LiveData stay cached.
         */
        private const val CACHE_SIZE = 5
    }
}
