/*
 * Loads a topic shelf for the user's location and reports progress as a LiveData of Resource. run
 * posts an error at once for an empty topic id. Otherwise it posts loading, fetches the location,
 * then on the IO context calls the repository, maps the response and posts the loaded model, or
 * posts an error on any exception. When shouldTrackUem is set, each outcome is also passed to
 * trackUem, which sends a timed request event carrying the item count and an error type.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.utils.SystemWrapper
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.mvvm.Resource.ErrorResource
import com.taltatia.zenrorix.mvvm.Resource.LoadedResource
import com.taltatia.zenrorix.mvvm.Resource.LoadingResource
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepository
import com.taltatia.zenrorix.repository.topicshelf.mapper.TopicShelfItemsMapper
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.TopicShelfModel
import com.taltatia.zenrorix.tracking.events.BasicUemEvent
import com.taltatia.location.domain.usecase.GetUserLocationUseCase


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetTopicShelfUseCase(private val topicShelfRepository: TopicShelfRepository,
                           private val getUserLocationUseCase: GetUserLocationUseCase,
                           private val topicShelfItemsMapper: TopicShelfItemsMapper,
                           private val coroutineContextProvider: CoroutineContextProvider,
                           private val trackingEventNotifier: TrackingEventNotifier,
                           private val systemWrapper: SystemWrapper) {

    fun run(topicId: String, scope: CoroutineScope, shouldTrackUem: Boolean = false, userNotCanceled: (() -> Boolean)? = null): LiveData<Resource<TopicShelfModel>> {
        val resultObserver = MediatorLiveData<Resource<TopicShelfModel>>()
        // No coroutine is started for an empty id, so the returned LiveData only ever holds this
        // error.
        if (topicId.isEmpty()) {
            resultObserver.postValue(ErrorResource("No topic id.", ""))
        } else {
            resultObserver.postValue(LoadingResource())
            // Hold the cancellation callback for the lifetime of the request
            val userNotCanceledCallback = userNotCanceled
            scope.launch {
                // retrieve once and re-use
                val userLocation = getUserLocationUseCase.run()
                // The scope's own context elements are kept, and only the dispatcher is replaced
                // by the IO one.
                val context = scope.coroutineContext + coroutineContextProvider.IO
                // move calls to background thread
                withContext(context) {
                    // The start time is taken before the request, so the reported duration covers
                    // both loading and mapping.
                    val requestStartTimeInMillis = systemWrapper.currentTimeMillis()
                    try {
                        val topicShelfResponse =
                            topicShelfRepository.loadTopicShelf(
                                topicId,
                                userLocation.latitude,
                                userLocation.longitude
                            )
                        // Mapping runs inside the try block, so an exception from the mapper also
                        // ends in an ErrorResource.
                        resultObserver.postValue(
                            LoadedResource(
                                topicShelfItemsMapper.map(
                                    topicShelfResponse
                                )
                            )
                        )
                        if (shouldTrackUem) {
                            // The callback returning false counts as a user cancel, and with no
                            // callback userCanceled is false; on success this value does not
                            // affect the error type.
                            trackUem(
                                error = false,
                                itemCount = topicShelfResponse.contents.size,
                                userCanceled = userNotCanceledCallback?.invoke() == false,
                                requestStartTimeInMillis = requestStartTimeInMillis
                            )
                        }
                    } catch (e: Exception) {
                        // A null exception message becomes an empty string in the error's second
                        // field.
                        resultObserver.postValue(ErrorResource("Failed to load topic shelf.", e.message
                                ?: ""))
                        if (shouldTrackUem) {
                            trackUem(
                                error = true,
                                itemCount = 0,
                                userCanceled = userNotCanceledCallback?.invoke() == false,
                                requestStartTimeInMillis = requestStartTimeInMillis
                            )
                        }
                    }
                }
            }
        }

        return resultObserver
    }

    private fun trackUem(
        error: Boolean,
        itemCount: Int,
        userCanceled: Boolean,
        requestStartTimeInMillis: Long
    ) {
        // On success the error type is null even when userCanceled is true; on error it is
        // "cancelled" or "error", and orEmpty below sends an empty string for null.
        val errorType: String? = when {
            !error -> null
            userCanceled -> "cancelled"
            else -> "error"
        }
        // Duration is measured from the request start to this call: a start of 1000 and a current
        // time of 1350 give 350.
        trackingEventNotifier.notifyEvent(
            BasicUemEvent(
                actionType = "topic_shelf_request",
                duration = systemWrapper.currentTimeMillis() - requestStartTimeInMillis,
                error = error,
                customAttributes = mapOf(
                    "content_item_count" to itemCount.toString(),
                    "error_type" to errorType.orEmpty(),
                )
            )
        )
    }
}
