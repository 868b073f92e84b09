/*
 * Turns a topic shelf fetch into a flow of shelf models while publishing a loading state through
 * LiveData. loadTopicShelfFromDeeplink sets Loading, limits the fetched Result flow by a stopped
 * flag that onStop sets, and wraps it so each Result updates the state before being passed on;
 * failures become nulls that are filtered out. The flag only changes if the view model is added as
 * a lifecycle observer, and nothing here resets it.
 */
package com.taltatia.zenrorix.topicshelf

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltatia.common.ui_common.LoadingState
import app.home.TopicShelfFetcher
import app.shelf3.ShelfItemBase.TopicShelfModel
import app.tracking.model.ExternalTracking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.ViewModel

class TopicShelfActivityViewModel(
    private val getTopicShelfUseCase: TopicShelfFetcher
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as Loaded; the initial value is set at once when the view model is created.
     */
    val loadingState: LiveData<LoadingState> = MutableLiveData<LoadingState>(LoadingState.Loaded)
    private var stopped = false

    override fun onStop(owner: LifecycleOwner) {
        stopped = true
    }

    /**
     * Uses LiveData.setValue, so every call, including those from the collector below, must run on
     * the main thread.
     */
    private fun setLoadingState(value: LoadingState) {
        (loadingState as MutableLiveData).value = value
    }

    suspend fun loadTopicShelfFromDeeplink(topicId: String): Flow<TopicShelfModel> {
        setLoadingState(LoadingState.Loading)
        // Data keeps being collected only until the screen has been stopped.
        val topicDetailResult = getTopicShelfUseCase.fetchTopicShelf(topicId, ExternalTracking.empty)
            .takeWhile { !stopped }
        return TopicShelfDeeplinkFlow(topicDetailResult, this).filterNotNull()
    }

    private class TopicShelfDeeplinkFlow(
        private val upstream: Flow<Result<TopicShelfModel>>,
        private val model: TopicShelfActivityViewModel
    ) : Flow<TopicShelfModel?> {

        override suspend fun collect(collector: FlowCollector<TopicShelfModel?>) {
            upstream.collect(DeeplinkFlowCollector(collector, model))
        }

        private class DeeplinkFlowCollector(
            private val collector: FlowCollector<TopicShelfModel?>,
            private val model: TopicShelfActivityViewModel
        ) : FlowCollector<Result<TopicShelfModel>> {

            override suspend fun emit(value: Result<TopicShelfModel>) {
                // A failure sets ERROR and forwards null; a success with 0 items sets EMPTY, one
                // with 3 items sets Loaded, and both forward the model.
                val data = when (value.exceptionOrNull()) {
                    null -> value.getOrNull()
                    else -> {
                        model.setLoadingState(LoadingState.ERROR)
                        null
                    }
                }
                if (data != null) {
                    model.setLoadingState(if (data.items.isEmpty()) LoadingState.EMPTY else LoadingState.Loaded)
                }
                // Nulls reach filterNotNull in the caller's chain, so collectors only see models.
                collector.emit(data)
            }
        }
    }
}
