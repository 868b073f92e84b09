/*
 * Handles the next-brochure button and related actions of a brochure viewer screen, turning clicks
 * into one-shot BrochureEvent values on brochureEvents. A click enters onNextBrochureClick. In
 * vertical layout, the outcome is decided locally from the multi-push data and the last-brochure
 * flag. Otherwise, the shared helper loads the next brochure in viewModelScope, and each result
 * becomes an open, a finish or a logged error. Favorite toggling, sharing, opening the store
 * location and overflow-menu tracking are delegated to the shared helper, while publisherName
 * exposes a name set from outside.
 */
package app.brochure13

import app.R
import analytics.ScreenName
import analytics.krakenString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.brochure.model.MultiPushData
import app.brochure.viewer.BrochureViewModel2
import app.brochure.viewer.BrochureViewModel2.NextBrochureMode
import app.brochure.viewer.BrochureViewModel2.NextBrochureResult
import app.orientation.Orientation
import app.share2.ShareDialogLauncher
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.tracking9.BrochureDetailsProvider
import app.ui.base.SingleEventLiveData
import app.viewsettings.LayoutModeProvider
import brochure.model2.BrochureEvent
import brochure.model2.DynamicBrochureState
import resources.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger

internal class NextBrochureViewModel(
    private val sharedHelper: BrochureViewModel2,
    private val getDynamicBrochureStateUseCase: BrochureDetailsProvider,
    private val getBVModeUseCase: LayoutModeProvider,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val showShareUseCase: ShareDialogLauncher,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * The mode is read from getBVModeUseCase only on first use and then cached, so a later mode
     * change does not affect this instance; NONE means the first computation is not synchronized.
     */
    private val verticalLayout by lazy(LazyThreadSafetyMode.NONE) { computeVerticalLayout() }

    /**
     * Receives every navigation outcome, from both the vertical-layout path and the
     * coroutine-based load path.
     */
    val brochureEvents = SingleEventLiveData<BrochureEvent>()

    /**
     * Stays null until setPublisherName is called; observers only get the read-only view below.
     */
    private val publisherNameFlow = MutableStateFlow<String?>(null)

    val publisherName: StateFlow<String?> = publisherNameFlow.asStateFlow()

    private val isVerticalLayout
        get() = verticalLayout

    private fun computeVerticalLayout() = getBVModeUseCase.getMode() == Orientation.Vertical

    private fun emitNextEvent(
        multiPushData: MultiPushData?,
        isLastRelatedBrochure: Boolean
    ) {
        // The empty multi-push check comes first and skips tracking. For example, data with
        // hasItems false and isLastRelatedBrochure true gives FinishAfterMultiPush. Null data with
        // the flag false tracks the next button and emits NextBrochureEvent.
        if (multiPushData != null && !multiPushData.hasItems) {
            brochureEvents.value = BrochureEvent.FinishAfterMultiPush
        } else if (isLastRelatedBrochure) {
            trackLastBrochure()
            brochureEvents.value = BrochureEvent.FinishAfterLastRelatedBrochure
        } else {
            trackNextButton()
            brochureEvents.value = BrochureEvent.NextBrochureEvent
        }
    }

    /**
     * Suspends on the helper's load in Button mode and maps each result variant to an event. The
     * two error variants only log, so the screen gets no event when loading fails.
     */
    private suspend fun loadNextBrochure(brochureId: String, multiPushData: MultiPushData?) {
        when (val nextBrochureResult = sharedHelper.loadNextBrochure(brochureId, multiPushData, NextBrochureMode.Button)) {
            NextBrochureResult.WithMultiPushFinished -> brochureEvents.value = BrochureEvent.FinishAfterMultiPush
            is NextBrochureResult.WithMultiPushNextSuccess -> {
                // A multi-push success carries a start page and the remaining multi-push data, and
                // both are forwarded so the opened brochure can continue the push sequence.
                val nextBrochure = nextBrochureResult.nextBrochure

                brochureEvents.value = BrochureEvent.OpenBrochureEvent(
                    nextBrochure.brochureId,
                    nextBrochureResult.page,
                    nextBrochure.pageCount,
                    nextBrochure.previewImage,
                    TRACKING_CLASS,
                    "next_brochure_button_push",
                    ScreenName.QuameBexPushNotification.krakenString(),
                    nextBrochure.placement,
                    nextBrochure.format,
                    nextBrochure.isDynamic,
                    nextBrochure.publisherName,
                    nextBrochure.validityFrom,
                    nextBrochure.validityUntil,
                    nextBrochureResult.nextMultiPushData
                )
            }
            is NextBrochureResult.WithMultiPushNextError -> Logger.error(nextBrochureResult.throwable, "Failed to load next brochure for multi push through next brochure button")
            is NextBrochureResult.WithoutMultiPushSuccess -> {
                // Without multi-push, the start page and the multi-push data are passed as null,
                // and a different tracking label and screen name are used.
                val nextBrochure = nextBrochureResult.nextBrochure

                brochureEvents.value = BrochureEvent.OpenBrochureEvent(
                    nextBrochure.brochureId,
                    null,
                    nextBrochure.pageCount,
                    nextBrochure.previewImage,
                    TRACKING_CLASS,
                    "next_brochure_button",
                    ScreenName.QuameBex.krakenString(),
                    nextBrochure.placement,
                    nextBrochure.format,
                    nextBrochure.isDynamic,
                    nextBrochure.publisherName,
                    nextBrochure.validityFrom,
                    nextBrochure.validityUntil,
                    null
                )
            }
            is NextBrochureResult.WithoutMultiPushError -> Logger.error(nextBrochureResult.throwable, "Failed to load similar brochures through next brochure button")
        }
    }

    private fun trackLastBrochure() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.QuameBexLastBrochure,
                element = "back_to_overview_button"
            )
        )
    }

    private fun trackNextButton() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.NextBrochureButton,
                element = "next_brochure_button"
            )
        )
    }

    /**
     * The brochure's state flow is exposed as LiveData, so it is collected only while the LiveData
     * has active observers.
     */
    fun observeDynamicBrochure(brochureId: String, multiPushData: MultiPushData?) = getDynamicBrochureStateUseCase
        .observeBrochure(brochureId, multiPushData)
        .asLiveData()

    /**
     * Passes the state's string id, the state itself and its publisher name to
     * sharedHelper.toggleFavorite and returns that call's result.
     */
    suspend fun fetchBrochureState(dynamicBrochureState: DynamicBrochureState) = sharedHelper.toggleFavorite(
        dynamicBrochureState.brochureId.stringId,
        dynamicBrochureState,
        dynamicBrochureState.publisherName
    )

    fun onNextBrochureClick(brochureId: String, multiPushData: MultiPushData?, isLastBrochure: Boolean) {
        // isLastBrochure is used only on the vertical path; the horizontal path launches a load
        // that is cancelled if the view model is cleared.
        if (isVerticalLayout) {
            emitNextEvent(multiPushData, isLastBrochure)
        } else {
            viewModelScope.launch {
                loadNextBrochure(brochureId, multiPushData)
            }
        }
    }

    fun resetSharing() = sharedHelper.trackOverflowMenuOpened()

    fun shareBrochure(brochureId: String, publisherName: String) {
        // The share URL is built synchronously before the coroutine starts; only formatting the
        // message and showing the dialog run inside it.
        val shareUrl = sharedHelper.shareBrochure(brochureId, true, publisherName)

        viewModelScope.launch {
            // The string resource is used as a format pattern with the publisher name as its
            // single argument.
            val message = String.format(
                resourceProvider.getString(R.string.brochure_share_dialog_publisher_message),
                publisherName
            )
            showShareUseCase.share(message, shareUrl)
        }
    }

    /**
     * The second argument is always null here.
     */
    fun openBrochure(brochureId: String) = sharedHelper.openStoreLocation(brochureId, null)

    fun setPublisherName(publisherName: String) {
        // Replaces any earlier name; StateFlow does not re-emit when the new value equals the
        // current one.
        publisherNameFlow.value = publisherName
    }

    companion object {
        /**
         * Passed as the tracking-class argument of both OpenBrochureEvent variants built above.
         */
        private const val TRACKING_CLASS = "QuameBexNext"
    }
}
