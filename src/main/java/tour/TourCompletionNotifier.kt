package tour

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tells the screens that follow the feature activation tour that the user has closed it; the
 * home shelf reports it when the tour sheet hands back its result.
 */
class TourCompletionNotifier {

    private val tourCompleted = MutableStateFlow(false)

    /** True once a tour has been closed in this process. */
    val completed: StateFlow<Boolean> = tourCompleted.asStateFlow()

    fun notifyTourCompleted() {
        tourCompleted.value = true
    }
}
