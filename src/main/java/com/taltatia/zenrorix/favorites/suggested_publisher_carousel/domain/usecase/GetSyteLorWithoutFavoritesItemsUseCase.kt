/*
 * Builds a live list of suggested publishers that leaves out any publisher already among the
 * favorites, and refetches it each time the favorites change. A MediatorLiveData starts in a
 * loading state and observes the favorites LiveData. Each emission launches a coroutine on the IO
 * context that fetches suggestions, filters them and wraps either the list or the failure in a
 * Resource. A shared counter tags each fetch so that a slow, outdated response cannot overwrite a
 * newer one.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepository
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class GetSyteLorWithoutFavoritesItemsUseCase(
    private val syteLorRepository: SyteLorRepository,
    private val favoritesRepository: FavoriteRepository,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    fun run(scope: CoroutineScope): LiveData<Resource<List<SuggestedPublisherItem>>> {
        val result = MediatorLiveData<Resource<List<SuggestedPublisherItem>>>()
        // Assigning value rather than posting requires the main thread, so run must be called
        // there.
        result.value = Resource.LoadingResource()
        // Each favorites emission takes the next number from this counter. If emissions 1 and 2
        // are both in flight and request 1 finishes last, it sees the counter at 2 and is dropped.
        val latestRequest = AtomicInteger()
        result.addSource(favoritesRepository.getFavoritesLiveData()) { favorites ->
            val request = latestRequest.incrementAndGet()
            scope.launch {
                withContext(scope.coroutineContext + coroutineContextProvider.IO) {
                    val resource: Resource<List<SuggestedPublisherItem>> = try {
                        val response = syteLorRepository.getSuggestedPublisherResponse()
                        // Example: favorite ids {1, 3} and suggested ids {1, 2, 3} give [2].
                        Resource.LoadedResource(
                            response.filter { suggestedPublisher ->
                                favorites.none { favorite -> favorite.publisherId == suggestedPublisher.publisherId }
                            }
                        )
                    } catch (ex: java.lang.Exception) {
                        // Any exception from the fetch becomes an error result, and a null
                        // exception message becomes an empty string.
                        Resource.ErrorResource(
                            title = "Failed to load suggested publishers",
                            message = ex.message.orEmpty()
                        )
                    }
                    // postValue is needed because this runs on the io context. Only the newest
                    // request's result is posted.
                    synchronized(result) {
                        if (request == latestRequest.get()) {
                            result.postValue(resource)
                        }
                    }
                }
            }
        }
        // The result is returned before any fetch runs, because the favorites source only emits
        // while the result has an active observer.
        return result
    }
}
