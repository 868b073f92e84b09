/*
 * Backs the offer details screen by turning an OpenOfferRequest into observable data and by
 * forwarding user actions. Details and title LiveData come from use cases and are memoized per
 * offer id in two LRU caches, so repeated calls for the same offer get the same instance. The
 * saved-state stream is built fresh on each call and reports only changes against its own first
 * value. Click and lifecycle callbacks pass the request's context (offer, engagement, source,
 * referrer, location) to tracking use cases. Share and linkout clicks are posted as one-shot
 * events for the UI to act on.
 */
package com.taltatia.zenrorix.sio.details

import android.util.LruCache

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltatia.common.lifecycle.SingleLiveEvent
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.mvvm.NotificationEvent
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferSavedEvent
import com.taltatia.zenrorix.sio.details.domain.model.OpenOfferRequest
import com.taltatia.zenrorix.sio.details.domain.model.ShareEvent
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferDetailsUseCase
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferSavedUseCase
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferTitleUseCase
import com.taltatia.zenrorix.sio.details.domain.usecase.ToggleClipOfferUseCase
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackLinkoutOpenedUseCase
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferClosedUseCase
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferShownUseCase
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackPageScrolledUseCase

import javax.inject.Inject

class OfferDetailsViewModel @Inject constructor(
        private val getOfferDetailsUseCase: GetOfferDetailsUseCase,
        private val getOfferTitleUseCase: GetOfferTitleUseCase,
        private val getOfferSavedUseCase: GetOfferSavedUseCase,
        private val toggleClipOfferUseCase: ToggleClipOfferUseCase,
        private val trackOfferShownUseCase: TrackOfferShownUseCase,
        private val trackOfferSharedUseCase: TrackOfferSharedUseCase,
        private val trackLinkoutOpenedUseCase: TrackLinkoutOpenedUseCase,
        private val trackOfferClosedUseCase: TrackOfferClosedUseCase,
        private val trackPageScrolledUseCase: TrackPageScrolledUseCase
) : ViewModel() {

    // Caches so that the same LiveData instance is returned for an offer id
    private val offerDetailsCache = LruCache<String, LiveData<Resource<List<OfferDetailsListItemModel>>>>(CACHE_SIZE)
    private val offerTitleCache = LruCache<String, LiveData<String>>(CACHE_SIZE)

    /**
     * Posted only from onShareClick, carrying the share text of the clicked buttons item.
     */
    val sharingEvents = SingleLiveEvent<ShareEvent>()
    /**
     * Posted from onLinkoutClick with the linkout's url; the type allows null, so observers must
     * handle a missing url.
     */
    val linkoutEvents = SingleLiveEvent<String?>()
    val notificationEvents = SingleLiveEvent<NotificationEvent>()

    /**
     * LruCache counts each entry as size 1 by default, so each cache holds at most 10 offer ids;
     * requesting an 11th distinct id evicts the least recently used one, and a later call for it
     * runs the use case again.
     */
    companion object {
        // Number of entries for the cache.
        private const val CACHE_SIZE = 10
    }

    /**
     * The cache key is only the offer id, so once an offer is cached, a later request with a
     * different brochureId or page returns the LiveData built for the first request.
     */
    fun getOfferDetails(openOfferRequest: OpenOfferRequest) = offerDetailsCache.get(openOfferRequest.offerId) ?: getOfferDetailsUseCase
            .run(openOfferRequest.offerId, openOfferRequest.brochureId, openOfferRequest.page)
            .also { offerDetailsCache.put(openOfferRequest.offerId, it) }

    /**
     * Not cached: every call creates a new mapped LiveData with its own baseline, so the first
     * value each caller sees is always OfferSavedUnchanged.
     */
    fun getOfferSavedChange(openOfferRequest: OpenOfferRequest): LiveData<OfferSavedEvent> {
        // Saved state of the first emission; later emissions are compared against it
        var originallySaved: Boolean? = null
        return getOfferSavedUseCase.run(openOfferRequest.offerId)
                .map { isClipped ->
                    if (originallySaved == null) {
                        // The baseline is set once, from the first emission, and never updated
                        // afterwards, so later emissions are always compared with that first
                        // state.
                        originallySaved = isClipped
                    }

                    when {
                        // Example: first emission true sets the baseline to true and gives
                        // Unchanged; a later false gives OfferRemoved; a further true gives
                        // Unchanged again.
                        originallySaved == true && !isClipped -> OfferSavedEvent.OfferRemoved(openOfferRequest.offerId, openOfferRequest.page)
                        // Mirror case: a first emission of false followed by true yields
                        // OfferSaved with the request's offer id and page.
                        originallySaved == false && isClipped -> OfferSavedEvent.OfferSaved(openOfferRequest.offerId, openOfferRequest.page)
                        else -> OfferSavedEvent.OfferSavedUnchanged
                    }
                }
    }

    /**
     * Memoized exactly like getOfferDetails, using its own cache keyed by offer id.
     */
    fun getOfferTitle(openOfferRequest: OpenOfferRequest) = offerTitleCache.get(openOfferRequest.offerId) ?: getOfferTitleUseCase
            .run(openOfferRequest.offerId)
            .also { offerTitleCache.put(openOfferRequest.offerId, it) }

    /**
     * The url is posted before tracking runs, so opening the link does not depend on the tracking
     * call.
     */
    fun onLinkoutClick(model: OfferDetailsListItemModel.LinkoutItemModel, openOfferRequest: OpenOfferRequest) {
        linkoutEvents.postValue(model.url)
        trackLinkoutOpenedUseCase.run(
                model.text,
                model.url,
                openOfferRequest.offerId,
                openOfferRequest.brochureEngagementId,
                openOfferRequest.source,
                openOfferRequest.referrer,
                openOfferRequest.latitude,
                openOfferRequest.longitude)
    }

    fun onOfferClose(openOfferRequest: OpenOfferRequest) {
        trackOfferClosedUseCase.run(
                openOfferRequest.offerId,
                openOfferRequest.brochureEngagementId,
                openOfferRequest.source,
                openOfferRequest.referrer,
                openOfferRequest.latitude,
                openOfferRequest.longitude)
    }

    /**
     * Records a share without a chosen target app, whereas SharingReceiver passes the chosen
     * package name.
     */
    fun onOfferShared(openOfferRequest: OpenOfferRequest) {
        trackOfferSharedUseCase.run(
                openOfferRequest.offerId,
                openOfferRequest.brochureEngagementId,
                openOfferRequest.source,
                openOfferRequest.referrer,
                openOfferRequest.latitude,
                openOfferRequest.longitude)
    }

    fun onOfferShown(openOfferRequest: OpenOfferRequest) {
        trackOfferShownUseCase.run(
                offerId = openOfferRequest.offerId,
                source = openOfferRequest.source,
                referrer = openOfferRequest.referrer,
                latitude = openOfferRequest.latitude,
                longitude = openOfferRequest.longitude,
                brochureEngagementId = openOfferRequest.brochureEngagementId)
    }

    /**
     * Only the offer id and source are tracked for page changes, unlike the other tracking calls.
     */
    fun onPageSelected(openOfferRequest: OpenOfferRequest) {
        trackPageScrolledUseCase
                .run(openOfferRequest.offerId, openOfferRequest.source)
    }

    /**
     * Errors are logged by doOnError and then absorbed by the empty error handler given to
     * subscribe, so a failed toggle does not reach the UI.
     */
    fun onSaveClick(model: OfferDetailsListItemModel.ButtonsItemModel, openOfferRequest: OpenOfferRequest) {
        toggleClipOfferUseCase.run(
                name = model.offerName,
                imageUrl = model.imageUrl,
                clipping = model.clipping,
                brochureEngagementId = openOfferRequest.brochureEngagementId,
                referrer = openOfferRequest.referrer,
                brochureSource = openOfferRequest.source,
                latitude = openOfferRequest.latitude,
                longitude = openOfferRequest.longitude)
                .doOnError { throwable ->
                    Hipster.e(throwable, "Could not toggle suggested offer to the shopping list").send()
                }
                .subscribe({}, {})
    }

    /**
     * Only emits the share text; the share itself is tracked separately through onOfferShared or
     * SharingReceiver.
     */
    fun onShareClick(model: OfferDetailsListItemModel.ButtonsItemModel) {
        sharingEvents.postValue(ShareEvent(model.shareText))
    }

}
