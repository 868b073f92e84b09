/*
 * Turns a store search query into a comma-separated string of publisher IDs for the container
 * view, running the lookup in the caller's lifecycle coroutine scope. setView must be called
 * before startSearch, because the view is a lateinit field that startSearch uses on every path.
 * Each search cancels the previous job before starting.
 */
package com.taltatia.zenrorix.storefinder

import androidx.lifecycle.LifecycleCoroutineScope

import com.taltatia.api.portal.domain.usecase.GetStoreSuggestionsUseCase

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Job

/**
 * The presenter which has the basic logic for the store finder container view
 */
class StoreFinderContainerPresenter(
    private val getStoreSuggestionsUseCase: GetStoreSuggestionsUseCase
) : StoreFinderContainerContract.Presenter {

    override fun init() {
        // implement if needed
    }

    override fun onNewInstanceCreated() {
        // implement if needed
    }

    private lateinit var view: StoreFinderContainerContract.View
    private var lastSearchJob: Job? = null
    private var queryResultDisposable: Disposable? = null

    override fun destroy() {
        queryResultDisposable?.dispose()
    }

    override fun startSearch(lifecycleCoroutineScope: LifecycleCoroutineScope, query: String?) {
        // Cancelling first means a null query also cancels an earlier search still in progress.
        lastSearchJob?.cancel()

        // A null query clears the view with an empty ID string and launches nothing; lastSearchJob
        // keeps pointing at the cancelled job.
        if (query == null) {
            view.setPublisherIds("")
            return
        }

        // launchWhenStarted suspends the block while the lifecycle is below STARTED.
        lastSearchJob = lifecycleCoroutineScope.launchWhenStarted {
            // Suggestions with ids 3 and 7 become "3,7"; an empty result gives "".
            getStoreSuggestionsUseCase.run(query).map { it.id }.joinToString(",").let { dash ->
                view.setPublisherIds(dash)
            }
        }
    }

    override fun setView(view: StoreFinderContainerContract.View) {
        this.view = view
    }
}
