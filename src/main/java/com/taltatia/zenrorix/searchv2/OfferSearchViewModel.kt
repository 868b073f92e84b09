/*
 * Provides paged offer search results that reload when the shopping list changes, toggles an offer
 * on the shopping list, and forwards scroll tracking. getOfferSearchResults merges the search
 * LiveData and the shopping list LiveData in a MediatorLiveData. The shopping list is only
 * attached after a non-null page arrives. Later shopping list emissions invalidate the current
 * data source. source must be set first.
 */
package com.taltatia.zenrorix.searchv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.mvvm.BaseViewModel
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.searchv2.domain.model.OfferSearchResultModel
import com.taltatia.zenrorix.searchv2.domain.usecase.GetOfferSearchResultsUseCase
import com.taltatia.zenrorix.searchv2.domain.usecase.TrackSearchOffersScrollUseCase
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListItemsUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import com.taltatia.zenrorix.util.plusAssign

import androidx.paging.PagedList

class OfferSearchViewModel(
    private val getOfferSearchResultsUseCase: GetOfferSearchResultsUseCase,
    private val toggleAddItemToShoppingListUseCase: ToggleAddItemToShoppingListUseCase,
    private val getShoppingListItemsUseCase: GetShoppingListItemsUseCase,
    private val trackSearchOffersScrollUseCase: TrackSearchOffersScrollUseCase,
    private val schedulersProvider: SchedulersProvider
) : BaseViewModel() {

    /**
     * This is lateinit, so reading it in getOfferSearchResults before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: String

    fun getOfferSearchResults(
        query: String,
        fieldQuery: String?,
        userLocation: UserLocation
    ): LiveData<PagedList<OfferSearchResultModel>> {
        val mediatorLiveData = MediatorLiveData<PagedList<OfferSearchResultModel>>()
        // A null fieldQuery is passed on as an empty string.
        val searchResults = getOfferSearchResultsUseCase.run(query, fieldQuery ?: "", userLocation, source)
        val shoppingList = getShoppingListItemsUseCase.run()

        // Both observers share this flag. It gates adding the shopping list source, and it makes
        // that source's first emission return without invalidating.
        var firstRun = true

        mediatorLiveData.addSource(searchResults, object : Observer<PagedList<OfferSearchResultModel>?> {
            override fun onChanged(it: PagedList<OfferSearchResultModel>?) {
                // Every emission, null included, is forwarded through postValue.
                mediatorLiveData.postValue(it)
                if (firstRun && it != null) {
                    // Refresh the search results whenever the shopping list changes after the first emission
                    mediatorLiveData.addSource(shoppingList, object: Observer<List<ShoppingListItemDatabaseModel>?> {
                        override fun onChanged(shoppingListItems: List<ShoppingListItemDatabaseModel>?) {
                            if (firstRun) {
                                firstRun = false
                                return
                            }
                            // The paging library answers an invalidated data source with a new
                            // PagedList, which flows back through the observer above. If no list
                            // exists yet, nothing happens.
                            searchResults.value?.dataSource?.invalidate()
                        }
                    })
                }
            }
        })

        return mediatorLiveData
    }

    /**
     * Runs on the io scheduler. Success is ignored and failure is only logged. The subscription is
     * stored in disposables.
     */
    fun onFavoriteClick(model: OfferSearchResultModel) {
        val disposable = toggleAddItemToShoppingListUseCase.run(
            model.id,
            model.brochureId,
            model.page,
            ShoppingListOfferEventSource.SEARCH_RESULTS
        )
            .subscribeOn(schedulersProvider.io)
            .subscribe({}, {
                Hipster.e(it, "Could not save offer to the shopping list").send()
            })

        disposables += disposable
    }

    /**
     * Passes the term straight through, without scheduling or disposal.
     */
    fun onOffersScroll(searchTerm: String) {
        trackSearchOffersScrollUseCase.run(searchTerm)
    }
}
