/*
 * Fills in the dependencies of a ShoppingListSearchFragment across three layers: one value goes to
 * a BaseFragment_MembersInjector setter, two to BaseMvvmFragment_MembersInjector setters and six
 * to SearchFragment_MembersInjector setters. The constructor and create only store the nine
 * sources. Later, injectMembers calls get() on each source and hands the result to its setter, in
 * that layer order.
 */
package com.taltatia.zenrorix.searchv2;

import androidx.lifecycle.B;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import i.b;

import k.a.a;

/**
 * Keeps one final source per injected field and no other state, so the same injector can be reused
 * for many fragments.
 */
public final class ShoppingListSearchFragment_MembersInjector implements b<ShoppingListSearchFragment> {
  private final a<ScreenTrackingManager> screenTrackingManagerProvider;

  /**
   * Source of the B.b value given to injectViewModelFactory.
   */
  private final a<B.b> viewModelFactoryProvider;

  /**
   * The field itself holds a source, and its get() yields the HomeSectionsProvider that
   * injectHomeSectionsProvider receives. schedulersProvider below follows the same pattern.
   */
  private final a<HomeSectionsProvider> homeSectionsProvider;

  private final a<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider;

  /**
   * The fragment receives this view model directly through injectOfferSearchViewModel, in addition
   * to the view model factory set earlier in injectMembers.
   */
  private final a<OfferSearchViewModel> offerSearchViewModelProvider;

  /**
   * Named apptimizeProvider, unlike zenrorixApptimizeProvider in SearchActivity_MembersInjector. The
   * name matches the setter injectApptimizeProvider.
   */
  private final a<ZenrorixApptimizeProvider> apptimizeProvider;

  private final a<FavoriteRepository> favoriteRepositoryProvider;

  private final a<SchedulersProvider> schedulersProvider;

  private final a<ImpressionTracker> impressionTrackerProvider;

  /**
   * All nine parameter types differ, so passing two sources in the wrong order fails to compile
   * rather than mixing up fields. Null sources are not checked here and only fail when
   * injectMembers calls get() on them.
   */
  public ShoppingListSearchFragment_MembersInjector(
      a<ScreenTrackingManager> screenTrackingManagerProvider, a<B.b> viewModelFactoryProvider,
      a<HomeSectionsProvider> homeSectionsProvider,
      a<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
      a<OfferSearchViewModel> offerSearchViewModelProvider,
      a<ZenrorixApptimizeProvider> apptimizeProvider,
      a<FavoriteRepository> favoriteRepositoryProvider, a<SchedulersProvider> schedulersProvider,
      a<ImpressionTracker> impressionTrackerProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.searchSuggestionsAdapterProvider = searchSuggestionsAdapterProvider;
    this.offerSearchViewModelProvider = offerSearchViewModelProvider;
    this.apptimizeProvider = apptimizeProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  /**
   * Gives the same result as the constructor, typed as b<ShoppingListSearchFragment> for callers
   * that only need that type.
   */
  public static b<ShoppingListSearchFragment> create(
      a<ScreenTrackingManager> screenTrackingManagerProvider, a<B.b> viewModelFactoryProvider,
      a<HomeSectionsProvider> homeSectionsProvider,
      a<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
      a<OfferSearchViewModel> offerSearchViewModelProvider,
      a<ZenrorixApptimizeProvider> apptimizeProvider,
      a<FavoriteRepository> favoriteRepositoryProvider, a<SchedulersProvider> schedulersProvider,
      a<ImpressionTracker> impressionTrackerProvider) {
    return new ShoppingListSearchFragment_MembersInjector(screenTrackingManagerProvider,
        viewModelFactoryProvider, homeSectionsProvider, searchSuggestionsAdapterProvider,
        offerSearchViewModelProvider, apptimizeProvider, favoriteRepositoryProvider,
        schedulersProvider, impressionTrackerProvider);
  }

  /**
   * Runs the BaseFragment setter first, then the two BaseMvvmFragment setters, then the six
   * SearchFragment setters, calling each source's get() once. A failure part way leaves the
   * earlier fields already set.
   */
  @Override
  public void injectMembers(ShoppingListSearchFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    SearchFragment_MembersInjector.injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapterProvider.get());
    SearchFragment_MembersInjector.injectOfferSearchViewModel(instance, offerSearchViewModelProvider.get());
    SearchFragment_MembersInjector.injectApptimizeProvider(instance, apptimizeProvider.get());
    SearchFragment_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    SearchFragment_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    SearchFragment_MembersInjector.injectImpressionTracker(instance, impressionTrackerProvider.get());
  }
}
