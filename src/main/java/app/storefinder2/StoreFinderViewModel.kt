/*
 * Builds the store finder's state holder by handing seven delegates, MapViewState.initial(), the
 * StorefinderReducer and a coroutine dispatcher to ReducingStore. Its own code only logs each
 * incoming UI event and each effect at debug level, then passes them to the base class unchanged.
 * All event handling, effect processing and state reduction therefore happen in the base class and
 * the objects given to it.
 */
package app.storefinder2

import delegate.ReportStoreViewModel
import delegate.SearchPublishersViewModelDelegate
import delegate.ShowBrochureViewModelDelegate
import delegate.ShowInformationCenterViewModelDelegate
import delegate.ShowMapMarkersViewModelDelegate
import delegate.ShowSingleStoreMapMarkerViewModelDelegate
import delegate.ShowStoreDetailsViewModelDelegate
import kotlinx.coroutines.CoroutineDispatcher
import app.logging.Logger
import app.mvi.ReducingStore
import app.map.state.MapEffect
import app.map.state.MapUiEvent
import app.map.state.MapViewState
import app.storefinder.ui.StorefinderReducer

class StoreFinderViewModel(
    reportStoreViewModelDelegate: ReportStoreViewModel,
    searchPublishersViewModelDelegate: SearchPublishersViewModelDelegate,
    showBrochureViewModelDelegate: ShowBrochureViewModelDelegate,
    showMapMarkersViewModelDelegate: ShowMapMarkersViewModelDelegate,
    showSingleStoreMapMarkerViewModelDelegate: ShowSingleStoreMapMarkerViewModelDelegate,
    showStoreDetailsViewModelDelegate: ShowStoreDetailsViewModelDelegate,
    showInformationCenterViewModelDelegate: ShowInformationCenterViewModelDelegate,
    stateProcessor: StorefinderReducer,
    processorDispatcher: CoroutineDispatcher
) :
    ReducingStore<MapUiEvent, MapEffect, MapViewState>(
        listOf(
            reportStoreViewModelDelegate,
            searchPublishersViewModelDelegate,
            showBrochureViewModelDelegate,
            showMapMarkersViewModelDelegate,
            showSingleStoreMapMarkerViewModelDelegate,
            showStoreDetailsViewModelDelegate,
            showInformationCenterViewModelDelegate
        ),
        MapViewState.initial(),
        stateProcessor,
        processorDispatcher
    ) {
    /**
     * Each UI event is logged before the base class handles it. This includes the Initialized
     * event that the fragment sends from onViewCreated.
     */
    override fun onEvent(event: MapUiEvent) {
        Logger.debug("onEvent($event)")
        super.onEvent(event)
    }

    /**
     * Effects are logged the same way. As a suspend function it runs inside a coroutine, and the
     * base class still does all the processing.
     */
    override suspend fun process(action: MapEffect) {
        Logger.debug("process($action)")
        super.process(action)
    }
}
