/*
 * On an empty-content load, fetches shelf brochures with the current shelf sorting and publishes
 * each brochure's owner in a content id event; a failed load publishes nothing.
 */
package app.emptyscreen.presentation

import app.brochures.empty.GenericBrochure
import app.mvi.BaseViewModel
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import app.shelf.sorting.GetShelfSortingUseCase
import app.shelf.usecase.LoadShelfBrochuresUseCase

/**
 * Handles business logic operations: loading content
 * Responsibility: Data fetching and processing
 */
class EmptyScreenViewModel internal constructor(
    private val getEmptyScreenBrochuresUseCase: LoadShelfBrochuresUseCase,
    private val getShelfSortingUseCase: GetShelfSortingUseCase
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {

    /**
     * Maps each brochure to its owner, keeping order and duplicates; GenericBrochureState is the
     * only case handled.
     */
    fun toTitles(contents: List<GenericBrochure>): List<String> =
        contents.map { content ->
            when (content) {
                is GenericBrochure.GenericBrochureState -> content.owner
            }
        }

    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.EmptyContentLoaded -> {
                val useCase = getEmptyScreenBrochuresUseCase
                // Sorting is passed explicitly, so loadShelf skips its own default lookup; the
                // failure result is dropped.
                useCase.loadShelf(getShelfSortingUseCase.getShelfSorting()).onSuccess { response ->
                    val titles = toTitles(response)
                    sendEvent(SearchEvent.ContentIdsPublished(titles))
                }
            }

            else -> {}
        }
    }
}
