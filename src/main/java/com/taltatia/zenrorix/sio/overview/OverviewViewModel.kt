/*
 * Supplies the page grid's data and turns taps into navigation events plus tracking events. Page
 * lists come from the use case and are kept in an LRU cache keyed by brochure id, so reopening a
 * recent brochure reuses the same LiveData instead of fetching again. Each call wraps the cached
 * source in a new mapped LiveData that takes the current page into account, and leaves the cached
 * source as it is.
 */
package com.taltatia.zenrorix.sio.overview

import android.util.LruCache

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltatia.common.lifecycle.SingleLiveEvent
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.sio.overview.domain.model.PageModel
import com.taltatia.zenrorix.sio.overview.domain.model.PageOverviewNavigationEvent
import com.taltatia.zenrorix.sio.overview.domain.usecase.GetPageOverviewUseCase
import com.taltatia.zenrorix.tracking.events.ui_interaction.BrochurePageOverviewDismissed
import com.taltatia.zenrorix.tracking.events.ui_interaction.BrochurePageOverviewPageSelected

internal class OverviewViewModel(
    private val getPageOverviewUseCase: GetPageOverviewUseCase,
    private val trackingEventNotifier: TrackingEventNotifier
) : ViewModel() {

    companion object {
        /**
         * LruCache counts entries here because sizeOf is not overridden, so up to ten brochures
         * are kept and the least recently used one is evicted.
         */
        private const val CACHE_SIZE = 10
    }

    private var previouslyOpenedBrochureId: Long? = null
    private var previouslyOpenedPublisherId: Long? = null
    private val pagesOverviewCache = LruCache<Long, LiveData<List<PageModel>>>(CACHE_SIZE)

    val pageNavigationEvents = SingleLiveEvent<PageOverviewNavigationEvent>()

    fun getPagesOverview(brochureId: Long, currentPage: Int, publisherId: Long): LiveData<List<PageModel>> {
        previouslyOpenedBrochureId = brochureId
        previouslyOpenedPublisherId = publisherId

        // The key is the brochure id alone. A hit skips the use case, and a miss stores the new
        // LiveData so the next call for that brochure is a hit.
        val cachedResponse = pagesOverviewCache[brochureId]
        val getUseCaseResponse = cachedResponse ?: getPageOverviewUseCase.run(brochureId, publisherId)
        if (cachedResponse == null) {
            pagesOverviewCache.put(brochureId, getUseCaseResponse)
        }

        return getUseCaseResponse.map { pageModels ->
            pageModels.map { oldModel ->
                if (oldModel.isSelected != (currentPage == oldModel.pageNum)) {
                    oldModel.copy(isSelected = true)
                } else {
                    oldModel
                }
            }
        }
    }

    fun onOverviewCloseClick(brochureId: Long, publisherId: Long) {
        // The fragment answers this event by backing out; the dismissal is tracked after the event
        // is posted.
        pageNavigationEvents.postValue(PageOverviewNavigationEvent.NavigateToQuameBexEvent)
        trackingEventNotifier.notifyEvent(BrochurePageOverviewDismissed(brochureId, publisherId))
    }

    fun onPageClick(model: PageModel) {
        // Only the page number travels in the event, and the host activity receives it through the
        // fragment's listener.
        pageNavigationEvents.postValue(PageOverviewNavigationEvent.NavigateToPageEvent(model.pageNum))
        trackingEventNotifier.notifyEvent(
            BrochurePageOverviewPageSelected(
                model.brochureId,
                model.publisherId,
                model.pageNum
            )
        )
    }
}
