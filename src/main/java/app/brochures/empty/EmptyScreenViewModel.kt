/*
 * Loads shelf brochures into a nullable state flow and turns user actions into events that the
 * fragment observes. The state starts as null, meaning no load was requested yet, then moves to
 * loading and then to loaded or error. Events are set on a live data object, separate from the
 * state flow.
 */
package app.brochures.empty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochures.empty.GenericBrochure.GenericBrochureState
import app.shelf.usecase.LoadShelfBrochuresUseCase
import app.ui.base.Resource
import app.ui.base.SingleEventLiveData
import analytics.krakenString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EmptyScreenViewModel(private val getEmptyScreenBrochuresUseCase: LoadShelfBrochuresUseCase) : ViewModel() {
    val events = SingleEventLiveData<BrochureEvent>()

    private val stateFlow = MutableStateFlow<Resource<List<GenericBrochure>>?>(null)
    val state = stateFlow.asStateFlow()

    fun loadEmptyScreenBrochures() {
        // A second call while a load is running returns at once, so only one load runs at a time.
        if (stateFlow.value is Resource.LoadingResource) {
            return
        }
        viewModelScope.launch {
            stateFlow.emit(Resource.LoadingResource())
            val loadedResult = getEmptyScreenBrochuresUseCase.loadShelf()
            // A failed Result becomes an ErrorResource carrying the throwable; otherwise
            // getOrThrow cannot throw, and its list becomes LoadedResource.
            val result: Resource<List<GenericBrochure>> = loadedResult.exceptionOrNull()?.let { throwable ->
                Resource.ErrorResource("Error loading empty screen", "", throwable)
            } ?: run {
                Resource.LoadedResource(loadedResult.getOrThrow())
            }
            stateFlow.emit(result)
        }
    }

    fun onBrochureClicked(item: GenericBrochureState, index: Int) {
        events.value = BrochureEvent.OpenBrochureEvent(
            item.brochureId,
            index + 1,
            "FavoritenEmptyView",
            null,
            item.trackingInfo,
            item.format,
            item.featureName.krakenString(),
            item.selected,
            0.0,
            0.0,
            item.status,
        )
    }

    fun onToggleFavorite(model: GenericBrochureState) {
        // A new state is built field by field from model. Properties not passed here, such as
        // trackingInfo, selected and status, are not copied from model.
        events.value = BrochureEvent.OpenStoreFinderWithBrochuresEvent(
            GenericBrochureState(
                brochureId = model.brochureId,
                placement = model.placement,
                publisherName = model.publisherName,
                title = model.title,
                previewImage = model.previewImage,
                validity = model.validity,
                validityFrom = model.validityFrom,
                validityUntil = model.validityUntil,
                badge = model.badge,
                isDynamic = model.isDynamic,
                format = model.format,
                publisherId = model.publisherId,
                featureName = model.featureName,
                hideValidityText = model.hideValidityText,
                externalTracking = model.externalTracking,
                favoriteType = model.favoriteType,
                favoriteValue = model.favoriteValue,
                pageCount = model.pageCount,
                publisherType = model.publisherType,
            ),
        )
    }
}
