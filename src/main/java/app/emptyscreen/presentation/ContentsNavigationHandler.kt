/*
 * Remembers the latest published content id list and opens the information center with it when
 * asked. The two events must arrive in order: a trigger before any ids were published, or after an
 * empty list was published, does nothing.
 */
package app.emptyscreen.presentation

import app.mvi.BaseViewModel
import app.navigation.params.InformationCenterParams
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition

/**
 * Handles content information center navigation - remembering published content IDs and navigating to information center.
 * Responsibility: Keep content IDs and navigate to information center.
 */
class ContentsNavigationHandler internal constructor(
    private val navigationController: Navigator
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {

    /**
     * Replaced by each publish and never cleared, so repeated triggers reopen the information
     * center with the same ids.
     */
    private var pendingListOfIdeas: List<String>? = null

    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {

            is SearchEvent.ContentIdsPublished -> {
                pendingListOfIdeas = event.ids
            }

            is SearchEvent.InformationCenterTriggered -> {
                pendingListOfIdeas?.let { ids ->
                    if (ids.isNotEmpty()) {
                        // Opens with no transition and no extra arguments.
                        navigationController.navigateWithParams(
                            InformationCenterParams(ids),
                            InformationCenterParams::class.java,
                            null,
                            null,
                            NoTransition
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
