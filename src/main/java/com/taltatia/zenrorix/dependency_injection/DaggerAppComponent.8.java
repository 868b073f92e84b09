package com.taltatia.zenrorix.dependency_injection;

import androidx.lifecycle.k0;
import androidx.lifecycle.m0;
import com.taltatia.common.brochures.BrochuresModule;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesFeatureDefaultSortingFactory;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.network.NetworkModule;
import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.common.utils.SpannableUtils_Factory;
import com.taltatia.common.utils.UrlModifierImpl_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase_ComponentProvider_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase_StoreIntentProvider_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.RateUsInteractionUseCase_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.TrackFeedbackTileInteractionUseCase_Factory;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselViewModel;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule_ProvidesBlockinScreenPresenterFactory;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenPresenter;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenPresenter_Factory;
import com.taltatia.zenrorix.interests.InterestOnboardingViewModel;
import com.taltatia.zenrorix.interests.InterestOnboardingViewModel_Factory;
import com.taltatia.zenrorix.interests.InterestPickerViewModel;
import com.taltatia.zenrorix.interests.InterestPickerViewModel_Factory;
import com.taltatia.zenrorix.interests.usecase.GetParametersInterestsUseCase;
import com.taltatia.zenrorix.interests.usecase.GetParametersInterestsUseCase_Factory;
import com.taltatia.zenrorix.interests.usecase.GetPostBodyDataInterestsUseCase;
import com.taltatia.zenrorix.interests.usecase.GetPostBodyDataInterestsUseCase_Factory;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.mvvm.TaltatiaViewModelFactory;
import com.taltatia.zenrorix.mvvm.TaltatiaViewModelFactory_Factory;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.navigation.homev2.HomeActivityViewModel;
import com.taltatia.zenrorix.network.NetworkConfigModule;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase_Factory;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase_Factory;
import com.taltatia.zenrorix.onboarding.ManualLocationViewModel;
import com.taltatia.zenrorix.onboarding.ManualLocationViewModel_Factory;
import com.taltatia.zenrorix.onboarding.SyteLorViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.privacy.RemarketingViewModel_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepositoryImpl;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.repository.offers.OfferNetworkTrackableOfferMapper;
import com.taltatia.zenrorix.repository.offers.OffersRepositoryImpl;
import com.taltatia.zenrorix.repository.topicshelf.mapper.TopicShelfItemsMapper_Factory;
import com.taltatia.zenrorix.rx.RxModule;
import com.taltatia.zenrorix.search.SearchHistoryManager_Factory;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.searchv2.SearchViewModel;
import com.taltatia.zenrorix.searchv2.SearchViewModel_Factory;
import com.taltatia.zenrorix.searchv2.domain.mapper.OfferToSearchResultMapper;
import com.taltatia.zenrorix.searchv2.domain.mapper.OfferToSearchResultMapper_Factory;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper_Factory;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchResultsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.SaveSearchToHistoryUseCase_Factory;
import com.taltatia.zenrorix.searchv2.domain.usecase.ToggleFavoriteUseCase_Factory;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationViewModel;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfViewModel;
import com.taltatia.zenrorix.shelfv2.ShelfViewModel;
import com.taltatia.zenrorix.shelfv2.ShelfViewModel_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferNetworkModelMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferNetworkModelMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogNetworkModelMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogsMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfDornetecNetworkModelMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfSuperbannersMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.ChangeShelfSortingUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.ChangeShelfSortingUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetAppNexusModelUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetAppNexusModelUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPreferredSortingUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPreferredSortingUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPremiumExperienceItemsUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPremiumExperienceItemsUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentWithFavoritesUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentWithFavoritesUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetTopicShelfUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetTopicShelfUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetUserStateUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetUserStateUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOfferFavoriteClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerClickedUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerLoadedUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackPremiumBrochureClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackDaldaBexScrollUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackShelfOfferClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfBrochureClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfOfferClickUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.ShoppingListViewModel;
import com.taltatia.zenrorix.shoppinglist.ShoppingListViewModel_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.GroupCheckedItemsMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.GroupCheckedItemsMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ShoppingListDatabaseToViewModelMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.TotalCountMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteAllItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteAllItemsUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteCheckedItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteCheckedItemsUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteExpiredItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteExpiredItemsUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetOffersAvailabilityUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetOffersAvailabilityUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListSearchSuggestionsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListSearchSuggestionsUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteCancelButtonPressUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteMenuButtonPressUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferLikedUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferUnlikedUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackRetailerFilterUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackStoreFinderUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.UpdateShoppingListNotificationUseCase_Factory;
import com.taltatia.zenrorix.sio.details.OfferDetailsViewModel;
import com.taltatia.zenrorix.sio.overview.OverviewViewModel;
import com.taltatia.zenrorix.topicshelf.TopicShelfActivityViewModel;
import com.taltatia.zenrorix.topicshelf.TopicShelfActivityViewModel_Factory;
import com.taltatia.zenrorix.topicshelf.TopicShelfViewModel;
import com.taltatia.zenrorix.topicshelf.TopicShelfViewModel_Factory;
import com.taltatia.zenrorix.tracking.OptOutHandlerImpl;
import com.taltatia.zenrorix.tracking.OptOutHandlerImpl_Factory;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesOptOutHanderFactory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider;
import com.taltatia.zenrorix.user_location.LocationModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Dagger component for the app graph. Each field holds a Provider built once during
 * initialization. A Provider wrapped in DoubleCheck returns one cached instance for the life of
 * this component. One left unwrapped builds a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider;

  /**
   * Scoped through DoubleCheck, so every caller shares one factory instance. The
   * taltatiaViewModelFactoryProvider underneath is unscoped.
   */
  private Provider<m0.b> bindViewModelFactoryProvider;

  private Provider<ThirdPartyOptInStateRepository> bindsGdprSdkListManagerProvider;

  private Provider<ThirdPartyManager> bindsSdkHandlerProvider;

  private Provider<SearchIdManager> bindsSearchIdManagerImplProvider;

  private Provider<BlockingScreenPresenter> blockingScreenPresenterProvider;

  private Provider<TaltatiaViewModelFactory> taltatiaViewModelFactoryProvider;

  private Provider<BrochureSearchRepositoryImpl> brochureSearchRepositoryImplProvider;

  private Provider<CashbackOfferMapper> cashbackOfferMapperProvider;

  private Provider<CashbackOfferNetworkModelMapper> cashbackOfferNetworkModelMapperProvider;

  private Provider<ChangeShelfSortingUseCase> changeShelfSortingUseCaseProvider;

  private Provider<CheckItemUseCase> checkItemUseCaseProvider;

  private Provider<DaysValidityFormatter> daysValidityFormatterProvider;

  private Provider<DeleteAllItemsUseCase> deleteAllItemsUseCaseProvider;

  private Provider<DeleteCheckedItemsUseCase> deleteCheckedItemsUseCaseProvider;

  private Provider<DeleteExpiredItemsUseCase> deleteExpiredItemsUseCaseProvider;

  private Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider;

  private Provider<DiscountedPriceMapper> discountedPriceMapperProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<GdprDialogViewModel> gdprDialogViewModelProvider;

  private Provider<GdprLocationViewModel> gdprLocationViewModelProvider;

  private Provider<GdprShelfLocationViewModel> gdprShelfLocationViewModelProvider;

  private Provider<GdprShelfViewModel> gdprShelfViewModelProvider;

  private Provider<GdprViewModel> gdprViewModelProvider;

  private Provider<GetAppNexusModelUseCase> getAppNexusModelUseCaseProvider;

  private Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private Provider<GetOffersAvailabilityUseCase> getOffersAvailabilityUseCaseProvider;

  private Provider<GetParametersInterestsUseCase> getParametersInterestsUseCaseProvider;

  private Provider<GetPostBodyDataInterestsUseCase> getPostBodyDataInterestsUseCaseProvider;

  private Provider<GetPreferredSortingUseCase> getPreferredSortingUseCaseProvider;

  private Provider<GetPremiumExperienceItemsUseCase> getPremiumExperienceItemsUseCaseProvider;

  private Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider;

  private Provider<GetShelfContentUseCase> getShelfContentUseCaseProvider;

  private Provider<GetShelfContentWithFavoritesUseCase> getShelfContentWithFavoritesUseCaseProvider;

  private Provider<GetShoppingListSearchSuggestionsUseCase> getShoppingListSearchSuggestionsUseCaseProvider;

  private Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider;

  private Provider<GetTopicShelfUseCase> getTopicShelfUseCaseProvider;

  private Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private Provider<GroupCheckedItemsMapper> groupCheckedItemsMapperProvider;

  private Provider<HomeActivityViewModel> homeActivityViewModelProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<InterestOnboardingViewModel> interestOnboardingViewModelProvider;

  private Provider<InterestPickerViewModel> interestPickerViewModelProvider;

  private Provider<ManualLocationViewModel> manualLocationViewModelProvider;

  /**
   * Holds all 18 view-model bindings keyed by class. It is assigned only after every provider it
   * lists has been assigned in initialize4.
   */
  private Provider<Map<Class<? extends k0>, Provider<k0>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<OfferDetailsViewModel> offerDetailsViewModelProvider;

  private Provider<OfferNetworkTrackableOfferMapper> offerNetworkTrackableOfferMapperProvider;

  private Provider<OfferToSearchResultMapper> offerToSearchResultMapperProvider;

  private Provider<OffersRepositoryImpl> offersRepositoryImplProvider;

  private Provider<OpenStoreUseCase> openStoreUseCaseProvider;

  private Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private Provider<OptOutHandlerImpl> optOutHandlerImplProvider;

  private Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider;

  private Provider<OverviewViewModel> overviewViewModelProvider;

  private Provider<PrivacyAwareUserSessionSnippetProvider> privacyAwareUserSessionSnippetProvider;

  private Provider<ProductResultToGroupedSearchSuggestionMapper> productResultToGroupedSearchSuggestionMapperProvider;

  private Provider<CognitoRepository> provideCognitoRepositoryProvider;

  private Provider<Appnexus> providesAppnexusProvider;

  /**
   * Assigns the providers that depend on ones set before this method runs. Only
   * applicationModuleParam, blockingScreenModuleParam, koinModuleParam and trackingModuleParam are
   * read here. Each factory create() keeps the Provider reference it is given. Every provider
   * field read here must therefore already be non-null when this runs, and the statements must
   * stay in dependency order. Moving a line below one of its consumers hands that consumer a null
   * Provider, and it fails only when get() is first called.
   */
  private void initialize4(ApplicationModule applicationModuleParam,
      BlockingScreenModule blockingScreenModuleParam, BrochuresModule brochuresModuleParam,
      QuameBexUiModule quameBexUiModuleParam, CardsModule cardsModuleParam,
      CategoriesModule categoriesModuleParam, DeeplinkingModule deeplinkingModuleParam,
      DynamicQuameBexModule dynamicQuameBexModuleParam, GcmModule gcmModuleParam,
      HomeModule homeModuleParam, ZenrorixCardsModule zenrorixCardsModuleParam,
      KoinModule koinModuleParam, LocationModule locationModuleParam, LoginModule loginModuleParam,
      LoyaltyCardsModule loyaltyCardsModuleParam, NetworkConfigModule networkConfigModuleParam,
      NetworkModule networkModuleParam, TrackingModule trackingModuleParam,
      UserSupportModule userSupportModuleParam, RxModule rxModuleParam) {
    // Wrapped in DoubleCheck, so every SaveSearchToHistoryUseCase built from this graph writes
    // through one shared SearchHistoryManager.
    this.searchHistoryManagerProvider = DoubleCheck.provider(SearchHistoryManager_Factory.create(providesContextProvider));

    this.saveSearchToHistoryUseCaseProvider = SaveSearchToHistoryUseCase_Factory.create(searchHistoryManagerProvider, provideSchedulersProvider);

    // The raw (Provider) cast is needed because Java generics are invariant.
    // Provider<FavoriteRepositoryImpl> is not assignable to a Provider of any other element type,
    // so the cast is unchecked. The same pattern applies to every (Provider) cast on the
    // *ImplProvider fields below.
    this.toggleFavoriteUseCaseProvider = ToggleFavoriteUseCase_Factory.create((Provider) favoriteRepositoryImplProvider);

    this.trackOfferClickUseCaseProvider = TrackOfferClickUseCase_Factory.create(providesTrackingEventNotifierProvider);

    // Arguments are positional. Their order must match SearchViewModel_Factory.create exactly.
    // toggleFavoriteUseCaseProvider and trackOfferClickUseCaseProvider are also passed to the
    // shelf and shopping-list view models below, so they must be assigned before all three.
    this.searchViewModelProvider = SearchViewModel_Factory.create(getSearchResultsUseCaseProvider, getFavoritesUseCaseProvider, saveSearchToHistoryUseCaseProvider, toggleFavoriteUseCaseProvider, trackOfferClickUseCaseProvider, providesTrackingEventNotifierProvider, bindsSearchIdManagerImplProvider);

    // Scoped, so one mapper instance is shared. groupCheckedItemsMapperProvider on the next line
    // is unscoped and yields a new mapper per get().
    this.shoppingListDatabaseToViewModelMapperProvider = DoubleCheck.provider(ShoppingListDatabaseToViewModelMapper_Factory.create(providesContextProvider, providesImageUrlMapperProvider, daysValidityFormatterProvider));

    this.groupCheckedItemsMapperProvider = GroupCheckedItemsMapper_Factory.create(providesContextProvider);

    this.getShoppingListUseCaseProvider = GetShoppingListUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, shoppingListDatabaseToViewModelMapperProvider, groupCheckedItemsMapperProvider);

    this.getShoppingListSearchSuggestionsUseCaseProvider = GetShoppingListSearchSuggestionsUseCase_Factory.create(providesContextProvider, offersRepositoryImplProvider, provideSchedulersProvider, providesGetLastUserLocationRxUseCaseProvider, providesPriceFormatterProvider);

    this.deleteExpiredItemsUseCaseProvider = DeleteExpiredItemsUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesTrackingEventNotifierProvider, provideSchedulersProvider);

    this.getOffersAvailabilityUseCaseProvider = GetOffersAvailabilityUseCase_Factory.create(providesOffersRepositoryProvider, (Provider) brochureSearchRepositoryImplProvider, providesGetLastUserLocationRxUseCaseProvider, provideSchedulersProvider);

    this.updateShoppingListNotificationUseCaseProvider = UpdateShoppingListNotificationUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, provideSchedulersProvider, providesBrochureRepositoryProvider, providesTrackingEventNotifierProvider);

    this.totalCountMapperProvider = DoubleCheck.provider(TotalCountMapper_Factory.create(providesContextProvider, providesPriceFormatterProvider));

    this.trackStoreFinderUseCaseProvider = TrackStoreFinderUseCase_Factory.create(providesTrackingEventNotifierProvider, providesBrochureRepositoryProvider);

    this.trackRetailerFilterUseCaseProvider = TrackRetailerFilterUseCase_Factory.create(providesTrackingEventNotifierProvider, providesBrochureRepositoryProvider);

    this.deleteCheckedItemsUseCaseProvider = DeleteCheckedItemsUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesTrackingEventNotifierProvider, provideSchedulersProvider);

    this.deleteAllItemsUseCaseProvider = DeleteAllItemsUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesTrackingEventNotifierProvider, provideSchedulersProvider);

    this.trackDeleteMenuButtonPressUseCaseProvider = TrackDeleteMenuButtonPressUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackDeleteCancelButtonPressUseCaseProvider = TrackDeleteCancelButtonPressUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackOfferLikedUseCaseProvider = TrackOfferLikedUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackOfferUnlikedUseCaseProvider = TrackOfferUnlikedUseCase_Factory.create(providesTrackingEventNotifierProvider);

    // Also consumed by trackShelfOfferClickUseCaseProvider further down, so it must stay above
    // that line.
    this.trackOfferEngagementUseCaseProvider = TrackOfferEngagementUseCase_Factory.create(providesTrackingEventNotifierProvider, (Provider) shoppingListRepositoryImplProvider);

    // This factory takes 24 positional providers, and several of them are tracking use cases with
    // similar names. Swapping two that share a type compiles but wires the wrong dependency. The
    // order must follow ShoppingListViewModel_Factory.create. trackOfferClickUseCaseProvider and
    // trackOfferEngagementUseCaseProvider are reused from above, and that only works because they
    // are assigned earlier in this method.
    this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(providesContextProvider, getShoppingListUseCaseProvider, checkItemUseCaseProvider, getShoppingListSearchSuggestionsUseCaseProvider, deleteShoppingListItemUseCaseProvider, addShoppingListItemUseCaseProvider, deleteExpiredItemsUseCaseProvider, getOffersAvailabilityUseCaseProvider, updateShoppingListNotificationUseCaseProvider, toggleAddItemToShoppingListUseCaseProvider, totalCountMapperProvider, providesTrackingEventNotifierProvider, trackStoreFinderUseCaseProvider, trackRetailerFilterUseCaseProvider, deleteCheckedItemsUseCaseProvider, deleteAllItemsUseCaseProvider, trackDeleteMenuButtonPressUseCaseProvider, trackDeleteCancelButtonPressUseCaseProvider, trackOfferClickUseCaseProvider, trackOfferLikedUseCaseProvider, trackOfferUnlikedUseCaseProvider, providesGetLastUserLocationUseCaseProvider, trackOfferEngagementUseCaseProvider, bindsSearchIdManagerImplProvider);

    // Both interest use cases pass installationManagerImplProvider through a raw cast. They must
    // be assigned before interestPickerViewModelProvider, which captures them.
    this.getPostBodyDataInterestsUseCaseProvider = GetPostBodyDataInterestsUseCase_Factory.create(providesApplicationInfoProvider, providesDeviceUtilsProvider, (Provider) installationManagerImplProvider, provideCognitoRepositoryProvider, providesNetworkConfigurationProvider, providesScreenTrackingManagerProvider, providesGoogleAdvertiserIdHelperProvider, providesJsonSerializerProvider);

    this.getParametersInterestsUseCaseProvider = GetParametersInterestsUseCase_Factory.create(providesContextProvider, providesGetLastUserLocationUseCaseProvider, (Provider) installationManagerImplProvider, providesAppSettingsProvider);

    // The only view model in the map that is wrapped in DoubleCheck. Every lookup of
    // InterestPickerViewModel through the view-model factory returns this one instance, unlike the
    // other entries.
    this.interestPickerViewModelProvider = DoubleCheck.provider(InterestPickerViewModel_Factory.create(providesContextProvider, getPostBodyDataInterestsUseCaseProvider, getParametersInterestsUseCaseProvider));

    this.interestOnboardingViewModelProvider = InterestOnboardingViewModel_Factory.create(providesTrackingEventNotifierProvider, providesAppSettingsProvider);

    // Shared by TopicShelfViewModel and ShelfViewModel, so it has to be set before both.
    this.trackOfferFavoriteClickUseCaseProvider = TrackOfferFavoriteClickUseCase_Factory.create(toggleAddItemToShoppingListUseCaseProvider, providesAppSettingsProvider, provideSchedulersProvider, providesTrackingEventNotifierProvider);

    this.topicShelfViewModelProvider = TopicShelfViewModel_Factory.create(trackOfferFavoriteClickUseCaseProvider);

    // The price mappers are unscoped. The topic-shelf items mapper, the premium-experience use
    // case and the search-result mapper each get their own instances. All three consumers read
    // these fields, so these two lines must come first.
    this.regularPriceMapperProvider = RegularPriceMapper_Factory.create(providesPriceFormatterProvider);

    this.discountedPriceMapperProvider = DiscountedPriceMapper_Factory.create(providesPriceFormatterProvider);

    this.topicShelfItemsMapperProvider = TopicShelfItemsMapper_Factory.create(regularPriceMapperProvider, discountedPriceMapperProvider, offerNetworkTrackableOfferMapperProvider, providesImageUrlMapperProvider);

    // Consumed by both topicShelfActivityViewModelProvider and getShelfContentUseCaseProvider.
    // Because it is unscoped, each consumer gets its own GetTopicShelfUseCase.
    this.getTopicShelfUseCaseProvider = GetTopicShelfUseCase_Factory.create(providesTopicShelfRepositoryProvider, providesGetUserLocationUseCaseProvider, topicShelfItemsMapperProvider, providesCoroutineContextProvider, providesTrackingEventNotifierProvider, (Provider) systemWrapperImplProvider);

    this.topicShelfActivityViewModelProvider = TopicShelfActivityViewModel_Factory.create(getTopicShelfUseCaseProvider);

    // These KoinModule factories read from koinModuleParam. Their results therefore come from
    // whatever KoinModule instance the component was built with, and they are not cached here
    // unless wrapped in DoubleCheck.
    this.providesGetPlacesPredictionsUseCaseProvider = KoinModule_ProvidesGetPlacesPredictionsUseCaseFactory.create(koinModuleParam);

    this.providesGetUserLocationForPlaceUseCaseProvider = KoinModule_ProvidesGetUserLocationForPlaceUseCaseFactory.create(koinModuleParam);

    this.providesSetManualUserLocationUseCaseProvider = KoinModule_ProvidesSetManualUserLocationUseCaseFactory.create(koinModuleParam);

    // SpannableUtils_Factory.create() takes no dependencies and is used inline, not kept in a
    // field. Each ManualLocationViewModel gets a fresh SpannableUtils.
    this.manualLocationViewModelProvider = ManualLocationViewModel_Factory.create(providesGetPlacesPredictionsUseCaseProvider, providesGetUserLocationForPlaceUseCaseProvider, providesApplicationInfoProvider, providesSetManualUserLocationUseCaseProvider, SpannableUtils_Factory.create(), providesTrackingEventNotifierProvider);

    this.trackOnBannerClickedUseCaseProvider = TrackOnBannerClickedUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackOnBannerLoadedUseCaseProvider = TrackOnBannerLoadedUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.changeShelfSortingUseCaseProvider = ChangeShelfSortingUseCase_Factory.create(providesTrackingEventNotifierProvider, providesAppSettingsProvider);

    this.getPremiumExperienceItemsUseCaseProvider = GetPremiumExperienceItemsUseCase_Factory.create(providesOffersRepositoryProvider, (Provider) shoppingListRepositoryImplProvider, provideSchedulersProvider, providesImageUrlMapperProvider, providesAppSettingsProvider, discountedPriceMapperProvider, regularPriceMapperProvider);

    this.trackPremiumBrochureClickUseCaseProvider = TrackPremiumBrochureClickUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackShelfOfferClickUseCaseProvider = TrackShelfOfferClickUseCase_Factory.create(providesTrackingEventNotifierProvider, providesGetLastUserLocationUseCaseProvider, trackOfferEngagementUseCaseProvider, trackOfferClickUseCaseProvider);

    this.trackDaldaBexScrollUseCaseProvider = TrackDaldaBexScrollUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.shelfBlogNetworkModelMapperProvider = ShelfBlogNetworkModelMapper_Factory.create(providesImageUrlMapperProvider);

    this.shelfBlogsMapperProvider = ShelfBlogsMapper_Factory.create(shelfBlogNetworkModelMapperProvider);

    // ShelfDornetecNetworkModelMapper has no dependencies, so its factory is created inline for
    // this one consumer.
    this.shelfSuperbannersMapperProvider = ShelfSuperbannersMapper_Factory.create(ShelfDornetecNetworkModelMapper_Factory.create());

    this.cashbackOfferNetworkModelMapperProvider = CashbackOfferNetworkModelMapper_Factory.create(providesContextProvider);

    this.cashbackOfferMapperProvider = CashbackOfferMapper_Factory.create(cashbackOfferNetworkModelMapperProvider);

    this.getAppNexusModelUseCaseProvider = GetAppNexusModelUseCase_Factory.create(providesAppnexusProvider, providesDeviceUtilsProvider, (Provider) favoriteRepositoryImplProvider, provideSchedulersProvider, (Provider) dornetecSwitcherImplProvider);

    this.getUserStateUseCaseProvider = GetUserStateUseCase_Factory.create(providesFeatureFlagResolverProvider, providesAppSettingsProvider, sessionManagerProvider);

    // The shelf content use case combines the mappers, the AppNexus model, the topic shelf and the
    // user state. All of those providers must be assigned above this line.
    // dornetecSwitcherImplProvider goes in through a raw cast, as it does in
    // getAppNexusModelUseCaseProvider.
    this.getShelfContentUseCaseProvider = GetShelfContentUseCase_Factory.create(providesBrochuresRepositoryProvider, providesGetUserLocationRxUseCaseProvider, provideSchedulersProvider, shelfBrochureItemMapperProvider, shelfBlogsMapperProvider, shelfSuperbannersMapperProvider, cashbackOfferMapperProvider, getAppNexusModelUseCaseProvider, providesTrackingEventNotifierProvider, providesOffersRepositoryProvider, getTopicShelfUseCaseProvider, getUserStateUseCaseProvider, providesDeviceUtilsProvider, (Provider) dornetecSwitcherImplProvider);

    // Wraps getShelfContentUseCaseProvider together with the favorites use case, so it must follow
    // the line that assigns the former.
    this.getShelfContentWithFavoritesUseCaseProvider = GetShelfContentWithFavoritesUseCase_Factory.create(getShelfContentUseCaseProvider, getFavoritesUseCaseProvider);

    this.providesGetUserLocationChangeUseCaseProvider = KoinModule_ProvidesGetUserLocationChangeUseCaseFactory.create(koinModuleParam);

    this.storeIntentProvider = OpenStoreUseCase_StoreIntentProvider_Factory.create(providesApplicationInfoProvider);

    // The component provider comes from a no-dependency factory created inline.
    // storeIntentProvider must be assigned first because the factory keeps the reference.
    this.openStoreUseCaseProvider = OpenStoreUseCase_Factory.create(providesContextProvider, providesApplicationInfoProvider, storeIntentProvider, OpenStoreUseCase_ComponentProvider_Factory.create());

    // Uses openStoreUseCaseProvider from the line above. Changing that order passes a null
    // Provider.
    this.rateUsInteractionUseCaseProvider = RateUsInteractionUseCase_Factory.create(providesAppSettingsProvider, sessionManagerProvider, openStoreUseCaseProvider, providesTrackingEventNotifierProvider);

    this.trackFeedbackTileInteractionUseCaseProvider = TrackFeedbackTileInteractionUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackTopicShelfBrochureClickUseCaseProvider = TrackTopicShelfBrochureClickUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackTopicShelfOfferClickUseCaseProvider = TrackTopicShelfOfferClickUseCase_Factory.create(providesTrackingEventNotifierProvider, providesGetLastUserLocationUseCaseProvider);

    // Scoped, so the default sorting is taken from applicationModuleParam once and reused by every
    // GetPreferredSortingUseCase.
    this.providesFeatureDefaultSortingProvider = DoubleCheck.provider(ApplicationModule_ProvidesFeatureDefaultSortingFactory.create(applicationModuleParam));

    this.getPreferredSortingUseCaseProvider = GetPreferredSortingUseCase_Factory.create(providesAppSettingsProvider, providesFeatureDefaultSortingProvider);

    // This provider goes into the view-model map, so it must stay above the map. Its 18 positional
    // arguments must follow ShelfViewModel_Factory.create. Several of them are shared with other
    // view models, namely toggleFavoriteUseCaseProvider, trackOfferFavoriteClickUseCaseProvider
    // and the price-mapper chain behind premium items.
    this.shelfViewModelProvider = ShelfViewModel_Factory.create(trackOnBannerClickedUseCaseProvider, trackOnBannerLoadedUseCaseProvider, toggleFavoriteUseCaseProvider, changeShelfSortingUseCaseProvider, getPremiumExperienceItemsUseCaseProvider, provideHomeSectionEventBusProvider, trackPremiumBrochureClickUseCaseProvider, trackShelfOfferClickUseCaseProvider, trackDaldaBexScrollUseCaseProvider, trackOfferFavoriteClickUseCaseProvider, getShelfContentWithFavoritesUseCaseProvider, providesGetUserLocationChangeUseCaseProvider, rateUsInteractionUseCaseProvider, trackFeedbackTileInteractionUseCaseProvider, trackTopicShelfBrochureClickUseCaseProvider, trackTopicShelfOfferClickUseCaseProvider, getPreferredSortingUseCaseProvider, (Provider) dornetecSwitcherImplProvider);

    // A view model can only be looked up through the map if it appears here. The 18 passed to
    // builder() matches the number of put() calls and must be kept equal to it. Each value is a
    // Provider, so a lookup builds a new view model each time unless its provider is
    // DoubleCheck-wrapped. Among these entries, only InterestPickerViewModel is wrapped that way,
    // so it comes back as the same instance for every request. The raw (Provider) casts let a
    // Provider of a concrete view-model type sit under the map's Provider<k0> value type.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends k0>, k0>builder(18).put(SuggestedPublisherCarouselViewModel.class, (Provider) suggestedPublisherCarouselViewModelProvider).put(GdprViewModel.class, (Provider) gdprViewModelProvider).put(GdprShelfViewModel.class, (Provider) gdprShelfViewModelProvider).put(GdprLocationViewModel.class, (Provider) gdprLocationViewModelProvider).put(GdprShelfLocationViewModel.class, (Provider) gdprShelfLocationViewModelProvider).put(GdprDialogViewModel.class, (Provider) gdprDialogViewModelProvider).put(OfferDetailsViewModel.class, (Provider) offerDetailsViewModelProvider).put(SyteLorViewModel.class, (Provider) syteLorViewModelProvider).put(OverviewViewModel.class, (Provider) overviewViewModelProvider).put(HomeActivityViewModel.class, (Provider) homeActivityViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(InterestPickerViewModel.class, (Provider) interestPickerViewModelProvider).put(InterestOnboardingViewModel.class, (Provider) interestOnboardingViewModelProvider).put(TopicShelfViewModel.class, (Provider) topicShelfViewModelProvider).put(TopicShelfActivityViewModel.class, (Provider) topicShelfActivityViewModelProvider).put(ManualLocationViewModel.class, (Provider) manualLocationViewModelProvider).put(ShelfViewModel.class, (Provider) shelfViewModelProvider).build();

    // Unscoped. Each get() builds a new TaltatiaViewModelFactory over the same map provider.
    // bindViewModelFactoryProvider below is the cached view of it.
    this.taltatiaViewModelFactoryProvider = TaltatiaViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);

    // The raw cast exposes the TaltatiaViewModelFactory provider under the m0.b type of the field.
    this.bindViewModelFactoryProvider = DoubleCheck.provider((Provider) taltatiaViewModelFactoryProvider);

    // Unscoped. Only the DoubleCheck-wrapped module provision below is cached. The two
    // remarketing-consent tracking providers and the GDPR/SDK bindings must already be assigned,
    // because this factory keeps their references.
    this.optOutHandlerImplProvider = OptOutHandlerImpl_Factory.create(providesContextProvider, (Provider) favoriteRepositoryImplProvider, providesAgofManagerProvider, providesAdjustManagerProvider, providesFirebaseProvider, providesZendeskProvider, providesAbTestManagerProvider, providesTrackingEventNotifierProvider, (Provider) installationManagerImplProvider, bindsGdprSdkListManagerProvider, bindsSdkHandlerProvider, trackAcceptRemarketingConsentChangeUseCaseProvider, trackRejectRemarketingConsentChangeUseCaseProvider, providesCoroutineContextProvider);

    // The module method receives optOutHandlerImplProvider, and DoubleCheck caches its result. The
    // whole component then shares one opt-out handler.
    this.providesOptOutHanderProvider = DoubleCheck.provider(TrackingModule_ProvidesOptOutHanderFactory.create(trackingModuleParam, optOutHandlerImplProvider));

    // Scoped, so one remarketing view model is shared within this component. Its two use-case
    // providers must be set before this line.
    this.remarketingViewModelProvider = DoubleCheck.provider(RemarketingViewModel_Factory.create(optInToRemarketingUseCaseProvider, optOutOfRemarketingUseCaseProvider));

    this.providesSearchSuggestionsRepositoryProvider = DoubleCheck.provider(KoinModule_ProvidesSearchSuggestionsRepositoryFactory.create(koinModuleParam));

    // This mapper and the search-result mapper below are each cached once. The search-result
    // mapper captures the unscoped price-mapper providers, which were assigned earlier in this
    // method.
    this.productResultToGroupedSearchSuggestionMapperProvider = DoubleCheck.provider(ProductResultToGroupedSearchSuggestionMapper_Factory.create());

    this.offerToSearchResultMapperProvider = DoubleCheck.provider(OfferToSearchResultMapper_Factory.create(providesImageUrlMapperProvider, discountedPriceMapperProvider, regularPriceMapperProvider));

    this.providesGetInAppBlockingMessageUseCaseProvider = KoinModule_ProvidesGetInAppBlockingMessageUseCaseFactory.create(koinModuleParam);

    // Unscoped presenter. The BlockingScreenModule provision on the next line receives it and
    // caches the result, so callers of providesBlockinScreenPresenterProvider share one presenter.
    this.blockingScreenPresenterProvider = BlockingScreenPresenter_Factory.create(providesGetInAppBlockingMessageUseCaseProvider);

    this.providesBlockinScreenPresenterProvider = DoubleCheck.provider(BlockingScreenModule_ProvidesBlockinScreenPresenterFactory.create(blockingScreenModuleParam, blockingScreenPresenterProvider));

    this.providesPermissionManagerProvider = DoubleCheck.provider(KoinModule_ProvidesPermissionManagerFactory.create(koinModuleParam));

    // Needs privacyAwareUserSessionSnippetProvider and the app and geo snippet providers to be
    // assigned already. Each get() on this unscoped provider builds a new UrlModifierImpl.
    this.urlModifierImplProvider = UrlModifierImpl_Factory.create(providesApplicationInfoProvider, providesAppSnippetProvider, privacyAwareUserSessionSnippetProvider, providesGeoSnippetProvider, providesAppSettingsProvider);

    // Caches the UrlModifierImpl. No cast is needed here, unlike the other DoubleCheck wrappers
    // over *ImplProvider fields.
    this.providesUrlModifierProvider = DoubleCheck.provider(urlModifierImplProvider);
  }
}
