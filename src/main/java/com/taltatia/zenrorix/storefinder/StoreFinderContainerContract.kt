package com.taltatia.zenrorix.storefinder

import androidx.lifecycle.LifecycleCoroutineScope

import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.architecture.BaseView

import io.reactivex.Single

/**
 * The contract between the store finder container view and StoreFinderContainerPresenter
 */
interface StoreFinderContainerContract {

    /**
     * Receives the IDs joined by commas, e.g. IDs 3 and 7 arrive as "3,7"; an empty string means
     * no query and no result.
     */
    interface View : BaseView<Presenter> {
        /**
         * Sets the publisher IDs resulting from a store search.
         *
         * @param publisherIds publisher IDs represented as a string, ids are separated by a comma
         */
        fun setPublisherIds(publisherIds: String)
    }

    /**
     * The view reaches the presenter through setView, which must run before any search.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * This method will be called to make the presenter start the logic that is called for New Instances.
         */
        fun onNewInstanceCreated()

        /**
         * Start searching for specific publishers with a query.
         *
         * @param query the specific query that we'll search for.
         */
        fun startSearch(lifecycleCoroutineScope: LifecycleCoroutineScope, query: String?)
    }

    interface Interactor {
        fun getSearchResults(query: String): Single<String>
    }
}
