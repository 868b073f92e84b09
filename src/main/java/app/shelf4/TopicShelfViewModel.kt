/*
 * Loads a topic shelf as a flow and mirrors each fetch result into a UI state. loadTopicShelf sets
 * the state to loading, gets the source flow and wraps it in ShelfFlow, whose collector first
 * writes an error or a loaded flag into mutableState and then forwards the shelf, or null on
 * failure. The loaded flag is true only when the shelf has items. After the loading state, updates
 * happen only while the returned flow is being collected.
 */
package app.shelf4

import androidx.lifecycle.ViewModel
import app.home.TopicShelfFetcher
import app.shelf3.ShelfItemBase.TopicShelfModel
import app.tracking.model.ExternalTracking
import app.ui.base.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class TopicShelfViewModel(
    private val getTopicShelfUseCase: TopicShelfFetcher
) : ViewModel() {
    /**
     * Starts as loading, so observers see loading before any fetch result arrives.
     */
    private val mutableState = MutableStateFlow<Resource<Boolean>>(Resource.LoadingResource())
    val uiState = mutableState.asStateFlow()

    suspend fun loadTopicShelf(topicId: String): Flow<TopicShelfModel?> {
        mutableState.emit(Resource.LoadingResource())
        val source = getTopicShelfUseCase.fetchTopicShelf(topicId, ExternalTracking.empty)
        // Duplicates are dropped only downstream: two failures in a row emit one null, yet the
        // state still receives both errors.
        return ShelfFlow(source, this).distinctUntilChanged()
    }

    private class ShelfFlow(
        val source: Flow<Result<TopicShelfModel>>,
        private val viewModel: TopicShelfViewModel
    ) :
        Flow<TopicShelfModel?> {
        override suspend fun collect(collector: FlowCollector<TopicShelfModel?>) {
            source.collect(ShelfCollector(collector, viewModel))
        }

        // Reports each result to the UI state and passes the shelf (null on failure) downstream
        private class ShelfCollector(
            private val collector: FlowCollector<TopicShelfModel?>,
            private val viewModel: TopicShelfViewModel
        ) : FlowCollector<Result<TopicShelfModel>> {
            override suspend fun emit(
                value: Result<TopicShelfModel>
            ) {
                // A Result holds either an exception or a value, so each emission writes exactly
                // one of the two states.
                value.exceptionOrNull()?.let { ex ->
                    viewModel.mutableState.emit(
                        Resource.ErrorResource(
                            title = "Error loading topic shelf",
                            message = ex.message ?: "",
                            exception = ex
                        )
                    )
                }
                value.getOrNull()?.let { res ->
                    viewModel.mutableState.emit(
                        Resource.LoadedResource<Boolean>(
                            res.items.isNotEmpty()
                        )
                    )
                }
                collector.emit(value.getOrNull())
            }
        }
    }
}
