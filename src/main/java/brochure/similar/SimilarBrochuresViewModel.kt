/*
 * Loads similar brochures for one brochure id and publishes last-page items through a state flow
 * that starts in the loading state. On success, the use case data is turned into last-page items
 * with the validity formatter, and a scroll-to-next item is appended when a brochure reference is
 * given. On failure, reportable errors are logged and an empty loaded list is published, so the
 * screen leaves the loading state showing nothing.
 */
package brochure.similar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure.lastpage.LastPageState
import app.brochure.lastpage.buildLastPageItems
import app.brochure11.UpdateBrochureLocationUseCase
import app.network.isReportableException
import app.ui.base.Resource
import app.ui.base.Resource.LoadedResource
import app.ui.base.Resource.LoadingResource
import app.validity.ValidityFormatter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger
import brochure.BrochureReference

internal class SimilarBrochuresViewModel(
    private val getSimilarBrochurePreviewsUseCase: UpdateBrochureLocationUseCase,
    private val validityFormatter: ValidityFormatter,
) : ViewModel() {

    /**
     * Each load overwrites this value, and earlier loads are not cancelled, so when several calls
     * overlap the one that finishes last wins.
     */
    private val mutableResult = MutableStateFlow<Resource<List<LastPageState>>>(LoadingResource())
    val resultFlow: Flow<Resource<List<LastPageState>>> = mutableResult

    fun loadSimilarBrochures(brochureId: String, excludedBrochure: BrochureReference?) {
        viewModelScope.launch {
            getSimilarBrochurePreviewsUseCase(brochureId)
                .onSuccess { data ->
                    val items = data.buildLastPageItems(validityFormatter)
                    // For example, three built items plus a reference give four items, with the
                    // scroll-to-next item last; a null reference leaves the three unchanged.
                    val dataWithEndItem = excludedBrochure?.let {
                        items.plus(LastPageState.LastPageInfiniteScrollToNextViewState(it))
                    } ?: items
                    mutableResult.value = LoadedResource(dataWithEndItem)
                }
                .onFailure { t ->
                    if (t.isReportableException) {
                        Logger.error(t, "Failed to load similar brochures through last page").report()
                    }
                    mutableResult.value = LoadedResource(emptyList())
                }
        }
    }
}
