package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.settings.UserSettings;
import com.taltatia.common.settings.UserSettingsSharedPreferences;
import com.taltatia.common.tracking.TrackingActivityLifecycleCallbacks;
import com.taltatia.common.tracking.impression.scheduled.library.ViewImpressionUpdateTimer;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;
import com.taltatia.common.utils.SystemWrapperImpl;
import com.taltatia.common.utils.UrlModifier;
import com.taltatia.common.utils.UrlModifierImpl;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase;
import com.taltatia.zenrorix.app_rating.domain.usecase.RateUsInteractionUseCase;
import com.taltatia.zenrorix.app_rating.domain.usecase.TrackFeedbackTileInteractionUseCase;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackOnboardingGeoConsentUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackShelfGeoConsentUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselViewModel;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.gcm.StatefulNotificationGenerator;
import com.taltatia.zenrorix.network.WebUrlParametersMapper;
import com.taltatia.zenrorix.network.WebUrlParametersMapperImpl;
import com.taltatia.zenrorix.network.headers.TrackingHeadersInjector;
import com.taltatia.zenrorix.network.headers.UserLocationHeadersInjector;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase;
import com.taltatia.zenrorix.onboarding.OnboardingModule_ContributesPublishersFragment;
import com.taltatia.zenrorix.onboarding.SyteLorViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManagerImpl;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepositoryImpl;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackAcceptRemarketingConsentChangeUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackRejectRemarketingConsentChangeUseCase;
import com.taltatia.zenrorix.privacy.RemarketingViewModel;
import com.taltatia.zenrorix.repository.brochures.PublisherIdToPublisherLogoUrlMapper;
import com.taltatia.zenrorix.repository.brochures.ShelfBrochureItemMapper;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListPreferencesImpl;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepositoryImpl;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepository;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepositoryImpl;
import com.taltatia.zenrorix.repository.topicshelf.mapper.TopicShelfItemsMapper;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupShoppingPlannerVmMapperV2;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchActivityInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchFragmentInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesShoppingListSearchFragmentInjector;
import com.taltatia.zenrorix.searchv2.SearchViewModel;
import com.taltatia.zenrorix.searchv2.domain.usecase.SaveSearchToHistoryUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.ToggleFavoriteUseCase;
import com.taltatia.zenrorix.sharing.SharingCopyProviderImpl;
import com.taltatia.zenrorix.shelf.ShelfTabPresenterImpl;
import com.taltatia.zenrorix.shelfv2.ShelfModule_ContributesShelfFragment;
import com.taltatia.zenrorix.shelfv2.ShelfViewModel;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogNetworkModelMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogsMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfSuperbannersMapper;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOfferFavoriteClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerClickedUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerLoadedUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackPremiumBrochureClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackDaldaBexScrollUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackShelfOfferClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfBrochureClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfOfferClickUseCase;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcherImpl;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListActivityInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListFragmentInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListSearchResultActivity;
import com.taltatia.zenrorix.shoppinglist.ShoppingListViewModel;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ShoppingListDatabaseToViewModelMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.TotalCountMapper;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteCancelButtonPressUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteMenuButtonPressUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferLikedUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferUnlikedUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackRetailerFilterUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackStoreFinderUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.UpdateShoppingListNotificationUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.ToggleClipOfferUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackLinkoutOpenedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferClosedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferShownUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackPageScrolledUseCase;
import com.taltatia.zenrorix.storefinder.ShoppingLocationToMarkerViewModelMapper;
import com.taltatia.zenrorix.storefinder.SimpleBrochureToStoreBrochureViewModelMapper;
import com.taltatia.zenrorix.storefinder.StoreFinderInteractor;
import com.taltatia.zenrorix.topicshelf.TopicShelfActivityViewModel;
import com.taltatia.zenrorix.topicshelf.TopicShelfViewModel;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.zenrorix.tracking.TrackingPreferencesImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParserImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTrackerImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyPublisherApi;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyPublisherApiImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApiImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSessionSnippet;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.SnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TrackingSnippetProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImpl;
import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.zenrorix.user_support.ZendeskImpl;
import com.taltatia.network.client.UnauthenticatedOkHttpClient;

import javax.inject.Provider;

/**
 * Final, so bindings cannot be swapped by subclassing; any substitution has to go through the
 * AppComponent interface. Each binding lives behind a javax.inject Provider, and nothing is
 * created until get() is called on it. The Provider fields are not final, so they can be assigned
 * after construction. Until one is assigned it is null, and calling get() on it throws
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The field holds a Provider of a Factory, one step removed from the subcomponent. get() returns
   * the Factory, and building the activity or fragment subcomponent from it is a separate call.
   */
  private Provider<UiModule_BindWebActivity.WebActivitySubcomponent.Factory>
      webActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory>
      settingsActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent.Factory>
      topicShelfActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent.Factory>
      topicShelfFragmentSubcomponentFactoryProvider;

  private Provider<ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent.Factory>
      shelfFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindVideoActivity.VideoActivitySubcomponent.Factory>
      videoActivitySubcomponentFactoryProvider;

  /**
   * Fragment and activity factories for the same feature are separate fields. The shopping list
   * fragment and the shopping list activity each have their own, so wiring one does not wire the
   * other.
   */
  private Provider<ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent.Factory>
      shoppingListFragmentSubcomponentFactoryProvider;

  private Provider<SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent.Factory>
      searchFragmentSubcomponentFactoryProvider;

  private Provider<SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent.Factory>
      shoppingListSearchFragmentSubcomponentFactoryProvider;

  private Provider<ShoppingListModule_ContributesShoppingListSearchResultActivity.ShoppingListSearchResultActivitySubcomponent.Factory>
      shoppingListSearchResultActivitySubcomponentFactoryProvider;

  private Provider<SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment.SuggestedPublisherCarouselFragmentSubcomponent.Factory>
      suggestedPublisherCarouselFragmentSubcomponentFactoryProvider;

  private Provider<OnboardingModule_ContributesPublishersFragment.SuggestedPublisherListFragmentSubcomponent.Factory>
      suggestedPublisherListFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindTourActivity.TourActivitySubcomponent.Factory>
      tourActivitySubcomponentFactoryProvider;

  private Provider<ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent.Factory>
      shoppingListActivitySubcomponentFactoryProvider;

  private Provider<SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent.Factory>
      searchActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindScannerActivity.ScannerActivitySubcomponent.Factory>
      scannerActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent.Factory>
      reportNewStoreActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent.Factory>
      storeFinderActivitySubcomponentFactoryProvider;

  /**
   * Both the concrete UserSettingsSharedPreferences and the UserSettings type have their own
   * Provider. Code asking for UserSettings goes through providesUserSettingsProvider, so changing
   * one field's wiring does not carry over to the other.
   */
  private Provider<UserSettingsSharedPreferences> userSettingsSharedPreferencesProvider;

  private Provider<UserSettings> providesUserSettingsProvider;

  private Provider<SystemWrapperImpl> systemWrapperImplProvider;

  private Provider<ThirdPartyManagerImpl> thirdPartyManagerImplProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider;

  /**
   * The type argument is itself named a provider. get() returns a TrackingSnippetProvider, not a
   * tracking snippet.
   */
  private Provider<TrackingSnippetProvider> trackingSnippetProvider;

  /**
   * get() yields the SnippetProvider, not a UserSessionSnippet; the snippet takes a further step
   * on the returned object.
   */
  private Provider<SnippetProvider<UserSessionSnippet>> providesUserSessionSnippetProvider;

  private Provider<TrackingHeadersInjector> providesTrackingHeadersInjectorProvider;

  private Provider<UserLocationHeadersInjector> providesUserLocationHeadersInjectorProvider;

  private Provider<WebUrlParametersMapper> providesWebUrlParametersMapperProvider;

  private Provider<UnauthenticatedOkHttpClient> providesUnauthenticatedOkHttpClientProvider;

  private Provider<TrackingPreferences> providesTrackingPreferencesProvider;

  private Provider<TrackingPreferencesImpl> trackingPreferencesImplProvider;

  private Provider<SharingCopyProviderImpl> sharingCopyProviderImplProvider;

  private Provider<StoreFinderInteractor> storeFinderInteractorProvider;

  /**
   * get() returns the nested OpenStoreUseCase.StoreIntentProvider type, not an Intent.
   */
  private Provider<OpenStoreUseCase.StoreIntentProvider> storeIntentProvider;

  private Provider<SessionManager> sessionManagerProvider;

  /**
   * As with the other pairs, the UrlModifier field and the UrlModifierImpl field below are
   * independent. Callers typed against UrlModifier only ever see this one.
   */
  private Provider<UrlModifier> providesUrlModifierProvider;

  private Provider<UrlModifierImpl> urlModifierImplProvider;

  private Provider<SimpleBrochureToStoreBrochureViewModelMapper> simpleBrochureToStoreBrochureViewModelMapperProvider;

  private Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider;

  private Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVmMapperProvider;

  private Provider<SearchResultToBrochureGroupShoppingPlannerVmMapperV2> searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider;

  private Provider<ScreenTrackingManagerImpl> screenTrackingManagerImplProvider;

  private Provider simpleNetworkConnectorProvider;

  private Provider<TrackStoreFinderUseCase> trackStoreFinderUseCaseProvider;

  private Provider<TrackRetailerFilterUseCase> trackRetailerFilterUseCaseProvider;

  private Provider<SearchHistoryManager> searchHistoryManagerProvider;

  private Provider<ZendeskImpl> zendeskImplProvider;

  /**
   * The Zendesk interface field is declared after the ZendeskImpl field, but field order has no
   * effect. Both start as null until assigned, whatever order they appear in.
   */
  private Provider<Zendesk> providesZendeskProvider;

  private Provider<TrackOfferShownUseCase> trackOfferShownUseCaseProvider;

  private Provider<ThirdPartyTrackingApiImpl> thirdPartyTrackingApiImplProvider;

  private Provider<ThirdPartyImpressionParserImpl> thirdPartyImpressionParserImplProvider;

  private Provider<ThirdPartyImpressionTrackerImpl> thirdPartyImpressionTrackerImplProvider;

  private Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  private Provider<SyteLorViewModel> syteLorViewModelProvider;

  private Provider<SuggestedPublisherCarouselViewModel> suggestedPublisherCarouselViewModelProvider;

  private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

  private Provider<RemarketingViewModel> remarketingViewModelProvider;

  /**
   * The value is boxed. Reading it into an int unboxes it, and a null from get() would throw
   * NullPointerException at that point.
   */
  private Provider<Integer> providesWidthPixelsProvider;

  private Provider<TopicShelfRepositoryImpl> topicShelfRepositoryImplProvider;

  private Provider<RegularPriceMapper> regularPriceMapperProvider;

  private Provider<TotalCountMapper> totalCountMapperProvider;

  private Provider<ShoppingListPreferencesImpl> shoppingListPreferencesImplProvider;

  private Provider<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;

  private Provider<ShoppingListDatabaseToViewModelMapper> shoppingListDatabaseToViewModelMapperProvider;

  private Provider<UpdateShoppingListNotificationUseCase> updateShoppingListNotificationUseCaseProvider;

  private Provider<SyteLorRepositoryImpl> syteLorRepositoryImplProvider;

  private Provider<DornetecSwitcherImpl> dornetecSwitcherImplProvider;

  private Provider<StatefulNotificationGenerator> statefulNotificationGeneratorProvider;

  private Provider<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider;

  private Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider;

  private Provider<TrackAcceptRemarketingConsentChangeUseCase> trackAcceptRemarketingConsentChangeUseCaseProvider;

  private Provider<TrackRejectRemarketingConsentChangeUseCase> trackRejectRemarketingConsentChangeUseCaseProvider;

  private Provider<TrackOnboardingGeoConsentUseCase> trackOnboardingGeoConsentUseCaseProvider;

  private Provider<TrackShelfGeoConsentUseCase> trackShelfGeoConsentUseCaseProvider;

  private Provider<TopicShelfItemsMapper> topicShelfItemsMapperProvider;

  private Provider<ShelfBrochureItemMapper> shelfBrochureItemMapperProvider;

  /**
   * This is the interface-typed view of the topic shelf repository;
   * topicShelfRepositoryImplProvider above is the concrete one. Consumers typed on
   * TopicShelfRepository depend only on this field.
   */
  private Provider<TopicShelfRepository> providesTopicShelfRepositoryProvider;

  private Provider<TrackTopicShelfOfferClickUseCase> trackTopicShelfOfferClickUseCaseProvider;

  private Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider;

  private Provider<TopicShelfViewModel> topicShelfViewModelProvider;

  private Provider<TopicShelfActivityViewModel> topicShelfActivityViewModelProvider;

  private Provider<ShelfTabPresenterImpl> shelfTabPresenterImplProvider;

  private Provider<TrackTopicShelfBrochureClickUseCase> trackTopicShelfBrochureClickUseCaseProvider;

  private Provider<ShelfViewModel> shelfViewModelProvider;

  private Provider<ViewImpressionUpdateTimer> providesViewImpressionUpdateTimerProvider;

  private Provider<ShelfBlogNetworkModelMapper> shelfBlogNetworkModelMapperProvider;

  private Provider<ShelfBlogsMapper> shelfBlogsMapperProvider;

  private Provider<ShelfSuperbannersMapper> shelfSuperbannersMapperProvider;

  private Provider<TrackDaldaBexScrollUseCase> trackDaldaBexScrollUseCaseProvider;

  private Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider;

  private Provider<TrackPremiumBrochureClickUseCase> trackPremiumBrochureClickUseCaseProvider;

  private Provider<TrackShelfOfferClickUseCase> trackShelfOfferClickUseCaseProvider;

  private Provider<TrackOnBannerLoadedUseCase> trackOnBannerLoadedUseCaseProvider;

  private Provider<TrackOnBannerClickedUseCase> trackOnBannerClickedUseCaseProvider;

  private Provider<ThirdPartyPublisherApiImpl> thirdPartyPublisherApiImplProvider;

  /**
   * Same interface/implementation split as above. ThirdPartyPublisherApiImpl and
   * ThirdPartyPublisherApi are reached through different fields.
   */
  private Provider<ThirdPartyPublisherApi> providesThirdPartyPublisherApiProvider;

  private Provider<ThirdPartyOptInStateRepositoryImpl> thirdPartyOptInStateRepositoryImplProvider;

  private Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider;

  private Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider;

  private Provider<SaveSearchToHistoryUseCase> saveSearchToHistoryUseCaseProvider;

  private Provider<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider;

  private Provider<TrackDeleteMenuButtonPressUseCase> trackDeleteMenuButtonPressUseCaseProvider;

  private Provider<TrackDeleteCancelButtonPressUseCase> trackDeleteCancelButtonPressUseCaseProvider;

  private Provider<TrackFeedbackTileInteractionUseCase> trackFeedbackTileInteractionUseCaseProvider;

  private Provider<RateUsInteractionUseCase> rateUsInteractionUseCaseProvider;

  private Provider<ToggleClipOfferUseCase> toggleClipOfferUseCaseProvider;

  private Provider<TrackLinkoutOpenedUseCase> trackLinkoutOpenedUseCaseProvider;

  private Provider<TrackOfferUnlikedUseCase> trackOfferUnlikedUseCaseProvider;

  private Provider<TrackOfferLikedUseCase> trackOfferLikedUseCaseProvider;

  private Provider<TrackPageScrolledUseCase> trackPageScrolledUseCaseProvider;

  private Provider<TrackOfferClosedUseCase> trackOfferClosedUseCaseProvider;

  private Provider<TrackOfferFavoriteClickUseCase> trackOfferFavoriteClickUseCaseProvider;

  /**
   * SearchViewModel, like the other view models held here, is reached only through its Provider.
   * Each caller gets whatever get() returns at the moment it asks, rather than a value fixed when
   * this class is built.
   */
  private Provider<SearchViewModel> searchViewModelProvider;

  /**
   * The lifecycle callbacks are held like any other binding. Nothing is created until get() is
   * called.
   */
  private Provider<TrackingActivityLifecycleCallbacks> trackingActivityLifecycleCallbacksProvider;

  private Provider<WebUrlParametersMapperImpl> webUrlParametersMapperImplProvider;

  /**
   * The module fields are final, unlike the Provider fields above. Every constructor must assign
   * each one exactly once, and they cannot be replaced afterwards. A module passed in at
   * construction is therefore the one held for this component's whole lifetime.
   */
  private final KoinModule koinModule;

  private final TrackingModule trackingModule;

  private final GcmModule gcmModule;

  /**
   * CardsModule and ZenrorixCardsModule are separate module instances. Holding one does not stand in
   * for the other.
   */
  private final CardsModule cardsModule;

  private final ZenrorixCardsModule zenrorixCardsModule;
}
