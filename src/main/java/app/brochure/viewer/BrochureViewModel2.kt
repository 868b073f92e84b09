/*
 * Coordinates brochure viewer actions: toggling favorites, loading the next brochure, sharing,
 * opening the store finder and tracking the overflow menu, with each public action sending a
 * tracking event before delegating to an injected use case. Loading the next brochure takes one of
 * two paths. With push data, it works through a queue of pushed brochures one item at a time and
 * returns the shorter queue, which the caller passes back on the next call. Without push data, it
 * fetches a single next brochure for the current id. NextBrochureResult lets callers tell the two
 * paths and their failures apart.
 */
package app.brochure.viewer

import analytics.ScreenName
import app.brochure.model.MultiPushData
import app.brochure.model.SimilarBrochure
import app.brochure5.BrochurePlaceholderEvent
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.SimpleFavorite
import app.favorites2.FavoriteAdder
import app.favorites2.FavoriteChecker
import app.favorites2.LocaleProvider
import app.impression.ImpressionSection
import app.navigation.params.StoreFinderParams
import app.network.isReportableException
import app.nextbutton.NextBrochureButtonStateUseCase
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.tracking9.QuameBexDataLoader
import app.tracking9.NextBrochureUseCase
import app.ui.dialogs.showPublisherNameAltToast
import app.ui.dialogs.showPublisherNameToast
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.Navigator
import feedback.FeedbackDisplay
import app.logging.Logger
import share.link.ShareLinkBuilder

/**
 * Brochure viewer actions. Delegates business logic to use cases.
 */
class BrochureViewModel2 internal constructor(
    private val addFavoriteUseCase: FavoriteAdder,
    private val removeFavoriteUseCase: LocaleProvider,
    private val getFavoriteUseCase: FavoriteChecker,
    private val getNextBrochureUseCase: NextBrochureUseCase,
    private val getNextBrochureSimpleUseCase: QuameBexDataLoader,
    private val getNextBrochureButtonStateUseCase: NextBrochureButtonStateUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val sharingCopyProvider: ShareLinkBuilder,
    private val feedback: FeedbackDisplay,
    private val navigationController: Navigator,
) {

    /**
     * Says where the next-brochure request comes from. toPlacement maps it to an ad placement, and
     * Button mode also selects which click events are tracked.
     */
    enum class NextBrochureMode {
        LastPage,
        Button,
    }

    /**
     * Outcome of loadNextBrochure: the WithoutMultiPush cases come from the plain path and the
     * WithMultiPush cases from the push-queue path.
     */
    sealed class NextBrochureResult {
        data class WithoutMultiPushSuccess(val nextBrochure: SimilarBrochure) : NextBrochureResult()
        data class WithoutMultiPushError(val throwable: Throwable) : NextBrochureResult()
        /**
         * nextMultiPushData is the queue minus the item just loaded, and page is the page stored
         * on that item.
         */
        data class WithMultiPushNextSuccess(
            val nextBrochure: SimilarBrochure,
            val page: Int,
            val nextMultiPushData: MultiPushData,
        ) : NextBrochureResult()

        data class WithMultiPushNextError(val throwable: Throwable) : NextBrochureResult()
        /**
         * Returned when the push queue is empty, without any load call.
         */
        data object WithMultiPushFinished : NextBrochureResult()
    }

    /**
     * Adds the favorite under the QuameBex impression section key and shows a toast naming the
     * publisher on success. Only failures accepted by isReportableException are logged, and the
     * Result is passed back unchanged.
     */
    private suspend fun addFavorite(brochureId: String, favorable: Favoritable, publisherName: String): Result<SimpleFavorite> {
        return addFavoriteUseCase.addFavorite(favorable, ImpressionSection.QuameBex.key, brochureId)
            .onSuccess {
                feedback.showPublisherNameToast(publisherName)
            }
            .onFailure { exception ->
                if (exception.isReportableException) {
                    Logger.error(exception).log()
                }
            }
    }

    /**
     * Mirrors addFavorite for removal, using the alternate publisher toast on success.
     */
    private suspend fun removeFavorite(brochureId: String, favorable: Favoritable, publisherName: String): Result<Favoritable> {
        return removeFavoriteUseCase.removeFavorite(favorable, ImpressionSection.QuameBex.key, brochureId)
            .onSuccess {
                feedback.showPublisherNameAltToast(publisherName)
            }
            .onFailure { exception ->
                if (exception.isReportableException) {
                    Logger.error(exception).log()
                }
            }
    }

    private suspend fun getNextBrochureFromMultiPush(multiPushData: MultiPushData, mode: NextBrochureMode): NextBrochureResult {
        // An empty queue ends the push path at once, so push data that is present but empty yields
        // WithMultiPushFinished rather than falling back to the plain next-brochure load.
        if (!multiPushData.hasItems) return NextBrochureResult.WithMultiPushFinished

        // Only the head item is loaded here; the remaining items stay queued for later calls.
        val nextPushToLoad = multiPushData.first

        return getNextBrochureSimpleUseCase.loadQuameBexData(
            brochureId = nextPushToLoad.brochureId.stringId,
            placement = mode.toPlacement(),
        ).fold(
            onSuccess = { brochure ->
                NextBrochureResult.WithMultiPushNextSuccess(
                    nextBrochure = brochure,
                    page = nextPushToLoad.page,
                    nextMultiPushData = multiPushData.dropFirstItem(),
                )
            },
            onFailure = { exception ->
                NextBrochureResult.WithMultiPushNextError(exception)
            },
        )
    }

    /**
     * Plain path: asks for the brochure that follows brochureId in the given placement and wraps
     * success or failure.
     */
    private suspend fun getNextBrochure(brochureId: String, mode: NextBrochureMode): NextBrochureResult {
        return getNextBrochureUseCase.loadNextBrochure(
            brochureId = brochureId,
            placement = mode.toPlacement(),
        ).fold(
            onSuccess = { brochure ->
                NextBrochureResult.WithoutMultiPushSuccess(brochure)
            },
            onFailure = { exception ->
                NextBrochureResult.WithoutMultiPushError(exception)
            },
        )
    }

    suspend fun getNextBrochureButtonState(multiPushData: MultiPushData): BrochureState {
        // Null comes back only without push data, and this always passes some.
        return getNextBrochureButtonStateUseCase.fetchNextBrochure(multiPushData)!!
    }

    suspend fun toggleFavorite(brochureId: String, favorable: Favoritable, publisherName: String): Result<Any> {
        val target = favorable
        trackingEventNotifier.track(ElementActionEvent(ScreenName.QuameBexHeader, element = "favorite"))
        // The current favorite state decides the direction: an existing favorite is removed,
        // otherwise it is added, so repeated calls alternate.
        val isFavorite = getFavoriteUseCase.isFavorite(favorable)
        if(isFavorite) {
            removeFavorite(brochureId, target, publisherName)
        } else {
            addFavorite(brochureId, target, publisherName)
        }
        return Result.success(target)
    }

    suspend fun loadNextBrochure(brochureId: String, multiPushData: MultiPushData?, mode: NextBrochureMode): NextBrochureResult {
        // track button click
        if (mode == NextBrochureMode.Button) {
            // Push-specific events need push data with tracking enabled. Null data or disabled
            // tracking falls through to the generic pair of events below.
            if(multiPushData?.enableTracking == true) {
                // For example, a queue with two items tracks next_brochure_button_push, while an
                // emptied queue tracks you_are_updated_button, matching the WithMultiPushFinished
                // result that follows.
                if (multiPushData.hasItems) {
                    trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.QuameBexPushNotification, element = "next_brochure_button_push"))
                } else {
                    trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.QuameBexPushNotification, element = "you_are_updated_button"))
                }
            } else {
                trackingEventNotifier.track(BrochurePlaceholderEvent())
                trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.NextBrochureButton, element = "next_brochure_button"))
            }
        }

        // The path depends only on whether push data is present, not on tracking or mode;
        // brochureId is not used on the push path.
        return if (multiPushData != null) {
            getNextBrochureFromMultiPush(multiPushData, mode)
        } else {
            getNextBrochure(brochureId, mode)
        }
    }

    /**
     * Tracks the share icon tap, then returns the built share link to the caller.
     */
    fun shareBrochure(brochureId: String, isDynamic: Boolean, publisherName: String): String {
        trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.QuameBexHeader, element = "share_icon"))
        return sharingCopyProvider.buildBrochureShareLink(brochureId, isDynamic, publisherName)
    }

    fun openStoreLocation(brochureId: String, source: String?) {
        trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.QuameBexHeader, element = "store_location"))
        val params = StoreFinderParams(
            brochureId = BrochureId(brochureId),
            source = source,
        )
        // Opens the store finder for this brochure with no shared-element view, no group and no
        // transition animation.
        navigationController.navigateWithParams(
            params,
            launchParamsClass = StoreFinderParams::class.java,
            sharedView = null,
            group = null,
            transition = NoTransition,
        )
    }

    fun trackOverflowMenuOpened() {
        trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.QuameBexHeader, element = "overflow_menu"))
    }

}
