/*
 * Builds OfferSearchViewModel objects for Dagger from five dependency providers. The constructor,
 * or the static create, stores the providers. Each get() call then asks every provider for one
 * value and passes the five values to newInstance, which calls the view model constructor.
 * newInstance can also be called directly with ready values, skipping the providers.
 */
package com.taltatia.zenrorix.searchv2;

import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetOfferSearchResultsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.TrackSearchOffersScrollUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferSearchViewModel_Factory implements Factory<OfferSearchViewModel> {
    /**
     * Providers are kept instead of resolved values, so nothing is fetched until get() runs, and
     * each get() calls every provider once.
     */
    private final Provider<GetOfferSearchResultsUseCase> getOfferSearchResultsUseCaseProvider;
    private final Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider;
    private final Provider<GetShoppingListItemsUseCase> getShoppingListItemsUseCaseProvider;
    private final Provider<TrackSearchOffersScrollUseCase> trackSearchOffersScrollUseCaseProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    /**
     * Stores the providers without null checks; a null provider only shows up as a
     * NullPointerException when get() calls it.
     */
    public OfferSearchViewModel_Factory(
            Provider<GetOfferSearchResultsUseCase> getOfferSearchResultsUseCaseProvider,
            Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
            Provider<GetShoppingListItemsUseCase> getShoppingListItemsUseCaseProvider,
            Provider<TrackSearchOffersScrollUseCase> trackSearchOffersScrollUseCaseProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        this.getOfferSearchResultsUseCaseProvider = getOfferSearchResultsUseCaseProvider;
        this.toggleAddItemToShoppingListUseCaseProvider = toggleAddItemToShoppingListUseCaseProvider;
        this.getShoppingListItemsUseCaseProvider = getShoppingListItemsUseCaseProvider;
        this.trackSearchOffersScrollUseCaseProvider = trackSearchOffersScrollUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static entry that does the same as the constructor and returns a new factory on each call.
     */
    public static OfferSearchViewModel_Factory create(
            Provider<GetOfferSearchResultsUseCase> getOfferSearchResultsUseCaseProvider,
            Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
            Provider<GetShoppingListItemsUseCase> getShoppingListItemsUseCaseProvider,
            Provider<TrackSearchOffersScrollUseCase> trackSearchOffersScrollUseCaseProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        return new OfferSearchViewModel_Factory(getOfferSearchResultsUseCaseProvider, toggleAddItemToShoppingListUseCaseProvider, getShoppingListItemsUseCaseProvider, trackSearchOffersScrollUseCaseProvider, schedulersProvider);
    }

    /**
     * Arguments are passed by position to the OfferSearchViewModel constructor. Since the five
     * types all differ, any change to that constructor's parameter list breaks compilation here
     * until this call is updated.
     */
    public static OfferSearchViewModel newInstance(GetOfferSearchResultsUseCase getOfferSearchResultsUseCase, ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase, GetShoppingListItemsUseCase getShoppingListItemsUseCase, TrackSearchOffersScrollUseCase trackSearchOffersScrollUseCase, SchedulersProvider schedulersProvider) {
        return new OfferSearchViewModel(getOfferSearchResultsUseCase, toggleAddItemToShoppingListUseCase, getShoppingListItemsUseCase, trackSearchOffersScrollUseCase, schedulersProvider);
    }

    @Override
    public OfferSearchViewModel get() {
        // Java evaluates the arguments left to right, so the search-results provider is queried
        // first and the schedulers provider last. Each call builds a new view model; whether its
        // dependencies are shared depends on the providers.
        return newInstance(getOfferSearchResultsUseCaseProvider.get(), toggleAddItemToShoppingListUseCaseProvider.get(), getShoppingListItemsUseCaseProvider.get(), trackSearchOffersScrollUseCaseProvider.get(), schedulersProvider.get());
    }
}
