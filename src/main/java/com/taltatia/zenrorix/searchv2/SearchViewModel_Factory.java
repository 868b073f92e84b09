/*
 * Builds SearchViewModel objects for Dagger from seven dependency providers. The constructor, or
 * the static create, stores the providers. get() asks each provider for one value and passes the
 * seven values, in constructor order, to newInstance, which calls the SearchViewModel constructor.
 * newInstance can also be used directly with ready values to bypass the providers, for example
 * when the caller already holds the dependencies.
 */
package com.taltatia.zenrorix.searchv2;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchResultsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.SaveSearchToHistoryUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.ToggleFavoriteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
    /**
     * Only providers are held, so dependencies are resolved lazily, once per get() call. A
     * provider that returns a new object each time yields a view model with its own dependencies.
     */
    private final Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider;
    private final Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;
    private final Provider<SaveSearchToHistoryUseCase> saveSearchToHistoryUseCaseProvider;
    private final Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;
    private final Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider;
    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;
    private final Provider<SearchIdManager> searchIdManagerProvider;

    /**
     * Stores the seven providers without null checks; a missing provider only fails when get()
     * dereferences it.
     */
    public SearchViewModel_Factory(
            Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider,
            Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
            Provider<SaveSearchToHistoryUseCase> saveSearchToHistoryUseCaseProvider,
            Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
            Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<SearchIdManager> searchIdManagerProvider) {
        this.getSearchResultsUseCaseProvider = getSearchResultsUseCaseProvider;
        this.getFavoritesUseCaseProvider = getFavoritesUseCaseProvider;
        this.saveSearchToHistoryUseCaseProvider = saveSearchToHistoryUseCaseProvider;
        this.toggleFavoriteUseCaseProvider = toggleFavoriteUseCaseProvider;
        this.trackOfferClickUseCaseProvider = trackOfferClickUseCaseProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
        this.searchIdManagerProvider = searchIdManagerProvider;
    }

    /**
     * Static entry equivalent to calling the constructor; each call returns a separate factory.
     */
    public static SearchViewModel_Factory create(
            Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider,
            Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
            Provider<SaveSearchToHistoryUseCase> saveSearchToHistoryUseCaseProvider,
            Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
            Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<SearchIdManager> searchIdManagerProvider) {
        return new SearchViewModel_Factory(getSearchResultsUseCaseProvider, getFavoritesUseCaseProvider, saveSearchToHistoryUseCaseProvider, toggleFavoriteUseCaseProvider, trackOfferClickUseCaseProvider, trackingEventNotifierProvider, searchIdManagerProvider);
    }

    /**
     * The seven parameter types are all distinct, so any change to the SearchViewModel
     * constructor's parameters fails compilation here rather than silently passing a value to the
     * wrong parameter.
     */
    public static SearchViewModel newInstance(GetSearchResultsUseCase getSearchResultsUseCase, GetFavoritesUseCase getFavoritesUseCase, SaveSearchToHistoryUseCase saveSearchToHistoryUseCase, ToggleFavoriteUseCase toggleFavoriteUseCase, TrackOfferClickUseCase trackOfferClickUseCase, TrackingEventNotifier trackingEventNotifier, SearchIdManager searchIdManager) {
        return new SearchViewModel(getSearchResultsUseCase, getFavoritesUseCase, saveSearchToHistoryUseCase, toggleFavoriteUseCase, trackOfferClickUseCase, trackingEventNotifier, searchIdManager);
    }

    @Override
    public SearchViewModel get() {
        // Arguments are evaluated left to right, so the providers are queried from the
        // search-results one through to the search id manager. If one throws, no view model is
        // built and the providers after it are not called.
        return newInstance(getSearchResultsUseCaseProvider.get(), getFavoritesUseCaseProvider.get(), saveSearchToHistoryUseCaseProvider.get(), toggleFavoriteUseCaseProvider.get(), trackOfferClickUseCaseProvider.get(), trackingEventNotifierProvider.get(), searchIdManagerProvider.get());
    }
}
