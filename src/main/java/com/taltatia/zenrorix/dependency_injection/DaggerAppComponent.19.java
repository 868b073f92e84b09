package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;
import android.content.res.Resources;
import androidx.lifecycle.m0;
import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmActivity_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.interests.InterestPickerFragment;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestPickerFragment;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsOnboardingActivityInjector;
import com.taltatia.zenrorix.interests.InterestsOnboardingActivity;
import com.taltatia.zenrorix.interests.InterestsOnboardingActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.searchv2.OfferSearchViewModel;
import com.taltatia.zenrorix.searchv2.SearchActivity;
import com.taltatia.zenrorix.searchv2.SearchFragment_MembersInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchActivityInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchFragmentInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesShoppingListSearchFragmentInjector;
import com.taltatia.zenrorix.searchv2.ShoppingListSearchFragment;
import com.taltatia.zenrorix.searchv2.domain.mapper.OfferToSearchResultMapper;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetOfferSearchResultsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchSuggestionsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.TrackSearchOffersScrollUseCase;
import com.taltatia.zenrorix.shoppinglist.ShoppingListActivity;
import com.taltatia.zenrorix.shoppinglist.ShoppingListFragment;
import com.taltatia.zenrorix.shoppinglist.ShoppingListFragment_MembersInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListActivityInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListFragmentInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListSearchResultActivity;
import com.taltatia.zenrorix.shoppinglist.ShoppingListSearchResultActivity;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListItemsUseCase;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.settings.AppSettings;
import dagger.internal.Preconditions;

import k.a.a;

/**
 * Generated Dagger component. The subcomponents below inject the interests onboarding,
 * interest picker, shopping list and search screens.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every dependency below is read through get() at the moment a screen is injected or a use case
   * is built. Nothing is read when a subcomponent is created, so these fields must be assigned
   * before the first injection.
   */
  private a<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private a<AgofManager> providesAgofManagerProvider;

  private a<AppSettings> providesAppSettingsProvider;

  private a<ImageLoader> providesImageLoaderProvider;

  private a<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private a<Resources> providesResourcesProvider;

  private a<Context> providesContextProvider;

  private a<OffersRepository> providesOffersRepositoryProvider;

  private a<OfferToSearchResultMapper> offerToSearchResultMapperProvider;

  private a<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;

  private a<ProductResultToGroupedSearchSuggestionMapper> productResultToGroupedSearchSuggestionMapperProvider;

  private a<SearchHistoryManager> searchHistoryManagerProvider;

  private a<SearchSuggestionsRepository> providesSearchSuggestionsRepositoryProvider;

  private a<SearchIdManager> bindsSearchIdManagerImplProvider;

  private a<SchedulersProvider> provideSchedulersProvider;

  private a<ImpressionTracker> providesImpressionTrackerProvider;

  private a<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private a<m0.b> bindViewModelFactoryProvider;

  private a<HomeSectionsProvider> homeSectionsProvider;

  /**
   * This subcomponent only builds the offer search use case. The same construction is repeated in
   * ShoppingListSearchFragmentSubcomponentImpl, so a change to that use case's constructor has to
   * be made in both places.
   */
  private final class SearchFragmentSubcomponentImpl implements SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent {
    /**
     * Builds a new use case on every call. Nothing here is reused between calls.
     */
    private GetOfferSearchResultsUseCase getOfferSearchResultsUseCase() {
      return new GetOfferSearchResultsUseCase(providesOffersRepositoryProvider.get(), offerToSearchResultMapperProvider.get(), shoppingListRepositoryImplProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), bindsSearchIdManagerImplProvider.get());
    }
  }

  private final class ShoppingListSearchFragmentSubcomponentImpl implements SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent {
    /**
     * The fragment is not stored. inject receives it again, so the subcomponent keeps no reference
     * to the screen it was made for. The other subcomponent constructors below ignore their
     * argument in the same way.
     */
    private ShoppingListSearchFragmentSubcomponentImpl(ShoppingListSearchFragment fragment) {
    }

    private GetShoppingListItemsUseCase getShoppingListItemsUseCase() {
      return new GetShoppingListItemsUseCase(shoppingListRepositoryImplProvider.get());
    }

    private TrackSearchOffersScrollUseCase trackSearchOffersScrollUseCase() {
      return new TrackSearchOffersScrollUseCase(providesTrackingEventNotifierProvider.get());
    }

    /**
     * This duplicates the builder in SearchFragmentSubcomponentImpl. Both must pass the same six
     * dependencies in the same order.
     */
    private GetOfferSearchResultsUseCase getOfferSearchResultsUseCase() {
      return new GetOfferSearchResultsUseCase(providesOffersRepositoryProvider.get(), offerToSearchResultMapperProvider.get(), shoppingListRepositoryImplProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), bindsSearchIdManagerImplProvider.get());
    }

    /**
     * Each call builds a new adapter around a new suggestions use case, so two injected fragments
     * never share an adapter.
     */
    private SearchSuggestionsAdapter searchSuggestionsAdapter() {
      return new SearchSuggestionsAdapter(providesContextProvider.get(), getSearchSuggestionsUseCase());
    }

    /**
     * This is built directly with new rather than through the view-model factory injected at the
     * base level. Every injection therefore gets its own view model, along with its own offer
     * search, shopping list and scroll tracking use cases.
     */
    private OfferSearchViewModel offerSearchViewModel() {
      return new OfferSearchViewModel(getOfferSearchResultsUseCase(), toggleAddItemToShoppingListUseCase(), getShoppingListItemsUseCase(), trackSearchOffersScrollUseCase(), provideSchedulersProvider.get());
    }

    /**
     * This is a new instance per call. Only the repository, history manager, mapper and resources
     * come from the shared fields.
     */
    private GetSearchSuggestionsUseCase getSearchSuggestionsUseCase() {
      return new GetSearchSuggestionsUseCase(providesSearchSuggestionsRepositoryProvider.get(), searchHistoryManagerProvider.get(), productResultToGroupedSearchSuggestionMapperProvider.get(), providesResourcesProvider.get());
    }

    @Override
    public void inject(ShoppingListSearchFragment fragment) {
      injectShoppingListSearchFragment(fragment);
    }

    /**
     * Members are set from the base class down: BaseFragment first, then BaseMvvmFragment, then
     * the search fragment's own fields. Keep this order when adding members, so that each layer's
     * fields are set before its subclass's.
     */
    private ShoppingListSearchFragment injectShoppingListSearchFragment(
        ShoppingListSearchFragment fragment) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(fragment, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(fragment, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(fragment, homeSectionsProvider.get());
      // The adapter and view model are created fresh here. Every other member comes from a shared
      // field's get().
      SearchFragment_MembersInjector.injectSearchSuggestionsAdapter(fragment, searchSuggestionsAdapter());
      SearchFragment_MembersInjector.injectOfferSearchViewModel(fragment, offerSearchViewModel());
      SearchFragment_MembersInjector.injectFavoriteRepository(fragment, favoriteRepositoryImplProvider.get());
      SearchFragment_MembersInjector.injectSchedulersProvider(fragment, provideSchedulersProvider.get());
      SearchFragment_MembersInjector.injectImpressionTracker(fragment, providesImpressionTrackerProvider.get());
      // The search id manager is also read at 117 when the view model's use case is built. This
      // fragment reads it twice during one injection.
      SearchFragment_MembersInjector.injectSearchIdManager(fragment, bindsSearchIdManagerImplProvider.get());
      return fragment;
    }
  }

  private final class ShoppingListSearchFragmentSubcomponentFactory implements SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent.Factory {
    @Override
    public SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent create(ShoppingListSearchFragment fragment) {
      // A null fragment makes checkNotNull throw a NullPointerException here, before any
      // subcomponent exists. Every factory in this class applies the same rule to its argument.
      Preconditions.checkNotNull(fragment);
      return new ShoppingListSearchFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SearchActivitySubcomponentImpl implements SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivity activity) {
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
      // The four plain activity injectors set the same five BaseFragmentActivity members in the
      // same order. A new member of that base class has to be added to each of them.
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(activity, favoriteRepositoryImplProvider.get());
      // The token provider comes from gcmManager() rather than from a field's get(). It is the
      // only activity dependency resolved that way.
      BaseFragmentActivity_MembersInjector.injectTokenProvider(activity, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(activity, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(activity, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(activity, providesAppSettingsProvider.get());
      return activity;
    }
  }

  private final class SearchActivitySubcomponentFactory implements SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent.Factory {
    @Override
    public SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent create(SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(activity);
    }
  }

  private final class ShoppingListActivitySubcomponentImpl implements ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent {
    private ShoppingListActivitySubcomponentImpl(ShoppingListActivity activity) {
    }

    @Override
    public void inject(ShoppingListActivity activity) {
      injectShoppingListActivity(activity);
    }

    /**
     * These are the same five base members as the search activity. Nothing specific to the
     * shopping list activity is injected.
     */
    private ShoppingListActivity injectShoppingListActivity(ShoppingListActivity activity) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(activity, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(activity, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(activity, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(activity, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(activity, providesAppSettingsProvider.get());
      return activity;
    }
  }

  private final class ShoppingListActivitySubcomponentFactory implements ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent.Factory {
    @Override
    public ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent create(ShoppingListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShoppingListActivitySubcomponentImpl(activity);
    }
  }

  private final class ShoppingListFragmentSubcomponentImpl implements ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent {
    private ShoppingListFragmentSubcomponentImpl(ShoppingListFragment fragment) {
    }

    @Override
    public void inject(ShoppingListFragment fragment) {
      injectShoppingListFragment(fragment);
    }

    /**
     * The base fragment members come first. Then come the shopping list fragment's own impression
     * tracker and image loader, both read from shared fields.
     */
    private ShoppingListFragment injectShoppingListFragment(ShoppingListFragment fragment) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(fragment, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(fragment, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(fragment, homeSectionsProvider.get());
      ShoppingListFragment_MembersInjector.injectImpressionTracker(fragment, providesImpressionTrackerProvider.get());
      ShoppingListFragment_MembersInjector.injectImageLoader(fragment, providesImageLoaderProvider.get());
      return fragment;
    }
  }

  private final class ShoppingListFragmentSubcomponentFactory implements ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent.Factory {
    @Override
    public ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent create(ShoppingListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShoppingListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ShoppingListSearchResultActivitySubcomponentImpl implements ShoppingListModule_ContributesShoppingListSearchResultActivity.ShoppingListSearchResultActivitySubcomponent {
    private ShoppingListSearchResultActivitySubcomponentImpl(ShoppingListSearchResultActivity activity) {
    }

    @Override
    public void inject(ShoppingListSearchResultActivity activity) {
      injectShoppingListSearchResultActivity(activity);
    }

    /**
     * These are the same five base members as the other plain activities, with nothing added for
     * this screen.
     */
    private ShoppingListSearchResultActivity injectShoppingListSearchResultActivity(
        ShoppingListSearchResultActivity activity) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(activity, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(activity, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(activity, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(activity, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(activity, providesAppSettingsProvider.get());
      return activity;
    }
  }

  private final class ShoppingListSearchResultActivitySubcomponentFactory implements ShoppingListModule_ContributesShoppingListSearchResultActivity.ShoppingListSearchResultActivitySubcomponent.Factory {
    @Override
    public ShoppingListModule_ContributesShoppingListSearchResultActivity.ShoppingListSearchResultActivitySubcomponent create(ShoppingListSearchResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShoppingListSearchResultActivitySubcomponentImpl(activity);
    }
  }

  private final class InterestPickerFragmentSubcomponentImpl implements InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent {
    private InterestPickerFragmentSubcomponentImpl(InterestPickerFragment fragment) {
    }

    @Override
    public void inject(InterestPickerFragment fragment) {
      injectInterestPickerFragment(fragment);
    }

    /**
     * Only the three base fragment members are set. Nothing specific to the picker is injected
     * here.
     */
    private InterestPickerFragment injectInterestPickerFragment(InterestPickerFragment fragment) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(fragment, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(fragment, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(fragment, homeSectionsProvider.get());
      return fragment;
    }
  }

  private final class InterestPickerFragmentSubcomponentFactory implements InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent.Factory {
    @Override
    public InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent create(InterestPickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InterestPickerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InterestsOnboardingActivitySubcomponentImpl implements InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent {
    private InterestsOnboardingActivitySubcomponentImpl(InterestsOnboardingActivity activity) {
    }

    @Override
    public void inject(InterestsOnboardingActivity activity) {
      injectInterestsOnboardingActivity(activity);
    }

    /**
     * This is the only activity injector that goes past BaseFragmentActivity. It adds the MVVM
     * view-model factory and then its own home sections provider, keeping the base-to-subclass
     * order.
     */
    private InterestsOnboardingActivity injectInterestsOnboardingActivity(
        InterestsOnboardingActivity activity) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(activity, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(activity, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(activity, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(activity, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(activity, providesAppSettingsProvider.get());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(activity, bindViewModelFactoryProvider.get());
      InterestsOnboardingActivity_MembersInjector.injectHomeSectionsProvider(activity, homeSectionsProvider.get());
      return activity;
    }
  }

  private final class InterestsOnboardingActivitySubcomponentFactory implements InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent.Factory {
    @Override
    public InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent create(InterestsOnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InterestsOnboardingActivitySubcomponentImpl(activity);
    }
  }
}
