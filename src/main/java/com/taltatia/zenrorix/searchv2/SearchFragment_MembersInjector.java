/*
 * Fills the injectable fields of a SearchFragment from nine providers. injectMembers first hands
 * three values to the base-class injectors, which set fields declared higher in the fragment's
 * class chain. It then calls the six static inject methods of this class for fields that
 * SearchFragment declares itself. Each static inject method is a plain field assignment, so those
 * fields must be reachable from this package, and they are set after the fragment object exists
 * rather than through its constructor.
 */
package com.taltatia.zenrorix.searchv2;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * One instance serves any number of fragments; it keeps only providers and holds no per-fragment
 * state.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    /**
     * Field order follows the order of the constructor parameters; the first three feed the
     * base-class injectors.
     */
    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<HomeSectionsProvider> homeSectionsProvider;
    private final Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider;
    private final Provider<OfferSearchViewModel> offerSearchViewModelProvider;
    private final Provider<FavoriteRepository> favoriteRepositoryProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<ImpressionTracker> impressionTrackerProvider;
    private final Provider<SearchIdManager> searchIdManagerProvider;

    /**
     * Stores the nine providers without checking them; a null provider fails only when
     * injectMembers calls it.
     */
    public SearchFragment_MembersInjector(Provider<ScreenTrackingManager> screenTrackingManagerProvider,
                                          Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                          Provider<HomeSectionsProvider> homeSectionsProvider,
                                          Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
                                          Provider<OfferSearchViewModel> offerSearchViewModelProvider,
                                          Provider<FavoriteRepository> favoriteRepositoryProvider,
                                          Provider<SchedulersProvider> schedulersProvider,
                                          Provider<ImpressionTracker> impressionTrackerProvider,
                                          Provider<SearchIdManager> searchIdManagerProvider) {
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.homeSectionsProvider = homeSectionsProvider;
        this.searchSuggestionsAdapterProvider = searchSuggestionsAdapterProvider;
        this.offerSearchViewModelProvider = offerSearchViewModelProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
        this.searchIdManagerProvider = searchIdManagerProvider;
    }

    /**
     * Returns the injector through the MembersInjector interface, so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<SearchFragment> create(
            Provider<ScreenTrackingManager> screenTrackingManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<HomeSectionsProvider> homeSectionsProvider,
            Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
            Provider<OfferSearchViewModel> offerSearchViewModelProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<ImpressionTracker> impressionTrackerProvider,
            Provider<SearchIdManager> searchIdManagerProvider) {
        return new SearchFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, searchSuggestionsAdapterProvider, offerSearchViewModelProvider, favoriteRepositoryProvider, schedulersProvider, impressionTrackerProvider, searchIdManagerProvider);
    }

    /**
     * The annotation names the fully qualified SearchFragment field this method writes; the other
     * five inject methods follow the same pattern.
     */
    @InjectedFieldSignature("com.taltatia.zenrorix.searchv2.SearchFragment.favoriteRepository")
    public static void injectFavoriteRepository(SearchFragment instance, FavoriteRepository favoriteRepository) {
        // Plain assignment with no null check, so a null argument leaves the field null.
        instance.favoriteRepository = favoriteRepository;
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.searchv2.SearchFragment.impressionTracker")
    public static void injectImpressionTracker(SearchFragment instance, ImpressionTracker impressionTracker) {
        instance.impressionTracker = impressionTracker;
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.searchv2.SearchFragment.offerSearchViewModel")
    public static void injectOfferSearchViewModel(SearchFragment instance, OfferSearchViewModel offerSearchViewModel) {
        instance.offerSearchViewModel = offerSearchViewModel;
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.searchv2.SearchFragment.schedulersProvider")
    public static void injectSchedulersProvider(SearchFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.searchv2.SearchFragment.searchIdManager")
    public static void injectSearchIdManager(SearchFragment instance, SearchIdManager searchIdManager) {
        instance.searchIdManager = searchIdManager;
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.searchv2.SearchFragment.searchSuggestionsAdapter")
    public static void injectSearchSuggestionsAdapter(SearchFragment instance, SearchSuggestionsAdapter searchSuggestionsAdapter) {
        instance.searchSuggestionsAdapter = searchSuggestionsAdapter;
    }

    /**
     * Calling this again on the same fragment overwrites every field with fresh provider results;
     * no field is skipped because it is already set.
     */
    @Override
    public void injectMembers(SearchFragment instance) {
        // Fields declared in the base classes are written through those classes' own injectors,
        // which this class reuses instead of assigning them itself.
        BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
        // The view model factory and the home sections provider both go to fields handled by the
        // BaseMvvmFragment injector.
        BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
        injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapterProvider.get());
        // The OfferSearchViewModel comes straight from its provider, not from the
        // ViewModelProvider.Factory set above, so how long it lives depends on that provider's
        // binding.
        injectOfferSearchViewModel(instance, offerSearchViewModelProvider.get());
        injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
        injectImpressionTracker(instance, impressionTrackerProvider.get());
        // Provider calls happen in statement order, so if one throws, the fields assigned after it
        // keep their earlier values.
        injectSearchIdManager(instance, searchIdManagerProvider.get());
    }
}
