/*
 * Loads a brochure's pages into a state flow that the page overview observes, and turns user
 * actions into one-shot events plus tracking calls. loadPages runs in viewModelScope, moving the
 * state from loading to a loaded list, which is empty on failure. selectPage and openBrochure each
 * post an event to events and then report the action to the tracking processor.
 */
package brochure.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure5.BrochurePageOverviewDismissed
import app.brochure5.BrochurePageOverviewPageSelected
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.tracking2.TrackingEventProcessor
import app.ui.base.Resource
import app.ui.base.SingleEventLiveData
import brochure.pages.PageEvent
import brochure.pages.PageModel
import brochure.pages2.BrochurePagesLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger

internal class PageOverviewViewModel(
    private val getPageOverviewUseCase: BrochurePagesLoader,
    private val trackingEventNotifier: TrackingEventProcessor
) : ViewModel() {

    /**
     * Starts as loading so observers show progress until loadPages finishes; it stays loading if
     * loadPages is never called.
     */
    private val pagesState = MutableStateFlow<Resource<List<PageModel>>>(Resource.LoadingResource())
    val pages: Flow<Resource<List<PageModel>>> = pagesState

    val events = SingleEventLiveData<PageEvent>()

    fun loadPages(brochureId: String, pageNumber: Int, publisherId: String) {
        viewModelScope.launch {
            getPageOverviewUseCase.getBrochurePages(brochureId = brochureId, publisherId = publisherId)
            .onSuccess { brochurePages ->
                val updatedPages = brochurePages.map { page ->
                    val isSelected = page.pageNum == pageNumber
                    if (page.isSelected != isSelected) {
                        page.copy(isSelected = true)
                    } else {
                        page
                    }
                }
                pagesState.value = Resource.LoadedResource(updatedPages)
            }
            .onFailure { throwable ->
                Logger.error(throwable, "Failed to load pages").log()
                // A failed load is logged and shown as an empty loaded list, so observers never
                // receive an error resource from here.
                pagesState.value = Resource.LoadedResource(emptyList())
            }
        }
    }

    fun openBrochure(brochureId: String, publisherId: String){
        // Posts Idle rather than a navigation event, then records that the overview was dismissed
        // for this brochure and publisher.
        events.setValue(PageEvent.Idle)
        trackingEventNotifier.track(
            BrochurePageOverviewDismissed(
                brochureId = BrochureId(brochureId),
                publisherId = PublisherId(publisherId)
            )
        )
    }

    fun selectPage(model: PageModel) {
            // The event carries only the page number, while the brochure and publisher ids for
            // tracking come from the model itself.
            events.setValue(PageEvent.NavigateToPageEvent(model.pageNum))
            trackingEventNotifier.track(
                BrochurePageOverviewPageSelected(
                    brochureId = model.brochureId,
                    publisherId = model.publisherId,
                    selectedPage = model.pageNum
                )
            )
    }

}
