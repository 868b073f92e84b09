/*
 * Loads the other brochures of a given brochure's publisher and exposes them as state flows, along
 * with whether they should be shown. Assigning brochureAndPublisherId starts a load through a
 * property delegate, which refuses the default pair. Each load first fetches the brochure by id,
 * then fetches brochures at the last location. It keeps those from the same publisher, drops the
 * brochure itself and maps the rest to ad items. Any failure publishes an empty list and hides it,
 * and each new load cancels the one still running.
 */
package app.daldabex

import analytics.ScreenName
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure.model.SimilarBrochure
import app.brochure.model.toAdItemWithOverrides
import app.brochure11.BrochureByIdFetcher
import app.brochure11.FetchBrochureAtLastLocationUseCase
import app.brochure14.BrochureAndPublisherId
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.logging.Logger
import app.network.isReportableException
import app.strings.ResourceStrings
import app.ui.base.Resource
import app.validity.ValidityFormatter
import brochure.viewer.ui.VisibilityState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class DaldaBexViewModel(
    private val getDaldaBexBrochuresUseCase: FetchBrochureAtLastLocationUseCase,
    private val getBrochureUseCase: BrochureByIdFetcher,
    private val validityFormatter: ValidityFormatter,
) : ViewModel() {

    /**
     * Stays in the loading state until a load first finishes, with either a filtered list or an
     * empty list on failure.
     */
    private val brochuresState = MutableStateFlow<Resource<List<SimilarBrochure>>>(Resource.LoadingResource())
    val brochuresFlow: Flow<Resource<List<SimilarBrochure>>> = brochuresState

    /**
     * Leaves INITIALIZING only when a load completes, becoming SHOWN or HIDDEN.
     */
    private val visibilityState = MutableStateFlow(VisibilityState.INITIALIZING)
    val visibilityFlow: StateFlow<VisibilityState> = visibilityState.asStateFlow()

    /**
     * Kept so that each new id pair cancels the earlier load before starting its own.
     */
    private var loadJob: Job? = null

    /**
     * Assigning the default pair is refused and the previous value stays. Any other value starts a
     * load, even if it equals the current one, because beforeChange never compares it with
     * oldValue.
     */
    var brochureAndPublisherId by FilterChangeObserver(defaultBrochureAndPublisherId, this)

    private class FilterChangeObserver(
        initialValue: BrochureAndPublisherId,
        private val viewModel: DaldaBexViewModel,
    ) : ObservableProperty<BrochureAndPublisherId>(initialValue) {

        // Accepts and loads only values that differ from the default id pair.
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: BrochureAndPublisherId,
            newValue: BrochureAndPublisherId,
        ): Boolean {
            val hasBrochureAndPublisherId = newValue != defaultBrochureAndPublisherId
            if (hasBrochureAndPublisherId) {
                // The load is launched before the new value is stored, because beforeChange runs
                // ahead of the assignment.
                viewModel.loadSimilarBrochures(newValue.brochureId.stringId, newValue.publisherId.stringId)
            }
            return hasBrochureAndPublisherId
        }
    }

    /**
     * Only exceptions flagged as reportable are logged. Every failure still ends the load the same
     * way.
     */
    private fun handleLoadError(throwable: Throwable) {
        if (throwable.isReportableException) {
            Logger.error(throwable, message = "Failed to load similar brochures through bottomsheet or tab").report()
        }
        // Publishes an empty loaded list rather than staying in the loading state, so observers
        // stop waiting.
        brochuresState.value = Resource.LoadedResource(emptyList())
        visibilityState.value = VisibilityState.HIDDEN
    }

    private fun loadSimilarBrochures(brochureId: String, publisherId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val brochureResult = getBrochureUseCase.getBrochureById(brochureId)
            // If the brochure itself cannot be fetched, the similar-brochure request is never
            // made.
            brochureResult.onFailure { handleLoadError(it) }.onSuccess {
                val similarBrochuresResult = getDaldaBexBrochuresUseCase(brochureId)
                if (similarBrochuresResult.isSuccess) {
                    // For example, a fetch returns A (publisher P), B (publisher Q) and the
                    // current brochure (publisher P), and publisherId is P. Only A survives both
                    // filters.
                    val similarBrochures = similarBrochuresResult.getOrThrow()
                        .filter { it.publisher.id.stringId == publisherId }
                        .filter { it.brochureId.stringId != brochureId }
                        .map { it.toAdItemWithOverrides(validityFormatter, ScreenName.QuameBexDaldaBexInBoth) }
                    brochuresState.value = Resource.LoadedResource(similarBrochures)
                    // A list left empty by filtering is hidden, just like a failed load.
                    visibilityState.value = if (similarBrochures.isEmpty()) VisibilityState.HIDDEN else VisibilityState.SHOWN
                }
                similarBrochuresResult.onFailure { handleLoadError(it) }
            }
        }
    }

    companion object {
        /**
         * Values equal to this pair are neither stored nor loaded by the delegate.
         */
        private val defaultBrochureAndPublisherId = BrochureAndPublisherId(
            brochureId = BrochureId(ResourceStrings.primary),
            publisherId = PublisherId(ResourceStrings.secondary),
        )
    }
}
