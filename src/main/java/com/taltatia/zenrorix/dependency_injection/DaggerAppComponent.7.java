package com.taltatia.zenrorix.dependency_injection;
import com.taltatia.common.brochures.BrochuresModule;
import com.taltatia.common.brochures.BrochuresModule_ProvidesBrochureViewModelMapperFactory;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesAppNameFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesAppStartSessionManagerFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesResourcesFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesWidthPixelsFactory;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.installation.session.AppStartSessionManagerImpl;
import com.taltatia.common.installation.session.AppStartSessionManagerImpl_Factory;
import com.taltatia.common.network.NetworkModule;
import com.taltatia.common.utils.ClockProvider_Factory;
import com.taltatia.common.utils.SpannableUtils_Factory;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule_ProvidesQuameBexNextBrochureManagerFactory;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapperImpl;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapperImpl_Factory;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CustomSdkUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackOnboardingGeoConsentUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackShelfGeoConsentUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase_Factory;
import com.taltatia.zenrorix.deeplinks.DbcIntentGenerator;
import com.taltatia.zenrorix.deeplinks.DbcIntentGeneratorImpl;
import com.taltatia.zenrorix.deeplinks.DbcIntentGeneratorImpl_Factory;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule_ProvideDbcIntentGeneratorFactory;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase_Factory;
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper;
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper_Factory;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselViewModel_Factory;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase.GetSyteLorWithoutFavoritesItemsUseCase;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase.GetSyteLorWithoutFavoritesItemsUseCase_Factory;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.gcm.NotificationBuilder;
import com.taltatia.zenrorix.gcm.NotificationBuilder_Factory;
import com.taltatia.zenrorix.gcm.NotificationPayloadParser_Factory;
import com.taltatia.zenrorix.gcm.NotificationTypeExtractor_Factory;
import com.taltatia.zenrorix.gcm.StatefulNotificationGenerator_Factory;
import com.taltatia.zenrorix.geofences.domain.usecase.ConfigureGeofencesUseCase;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.navigation.homev2.HomeActivityViewModel;
import com.taltatia.zenrorix.navigation.homev2.HomeActivityViewModel_Factory;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRDialogIsAvailableUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRDialogIsAvailableUseCase_Factory;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRScreenAvailabilityUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRScreenAvailabilityUseCase_Factory;
import com.taltatia.zenrorix.navigation.homev2.usecase.InterestPickerAvailabilityUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.InterestPickerAvailabilityUseCase_Factory;
import com.taltatia.zenrorix.network.NetworkConfigModule;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesWebUrlParametersMapperFactory;
import com.taltatia.zenrorix.network.WebUrlParametersMapperImpl_Factory;
import com.taltatia.zenrorix.onboarding.SyteLorViewModel_Factory;
import com.taltatia.zenrorix.onboarding.domain.usecase.GetSyteLorForOnboardingUseCase;
import com.taltatia.zenrorix.onboarding.domain.usecase.GetSyteLorForOnboardingUseCase_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogViewModel_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationViewModel_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.GdprViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprViewModel_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackAcceptRemarketingConsentChangeUseCase_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackRejectRemarketingConsentChangeUseCase_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepositoryImpl;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.brochure_search.mapper.OfferSuggestionContentsMapper_Factory;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepositoryImpl;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.brochures.LastPageBrochureV2Mapper;
import com.taltatia.zenrorix.repository.brochures.DaldaBexSimilarBrochureV2Mapper;
import com.taltatia.zenrorix.repository.brochures.PublisherIdToPublisherLogoUrlMapper_Factory;
import com.taltatia.zenrorix.repository.brochures.ShelfBrochureItemMapper_Factory;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepositoryImpl;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepositoryImpl;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.offers.DealsToPriceMapper;
import com.taltatia.zenrorix.repository.offers.DealsToPriceMapper_Factory;
import com.taltatia.zenrorix.repository.offers.OfferNetworkOfferMapperV2_Factory;
import com.taltatia.zenrorix.repository.offers.OfferNetworkTrackableOfferMapper;
import com.taltatia.zenrorix.repository.offers.OfferNetworkTrackableOfferMapper_Factory;
import com.taltatia.zenrorix.repository.offers.OffersRepositoryImpl;
import com.taltatia.zenrorix.repository.offers.OffersRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.offers.OffersSearchMapper_Factory;
import com.taltatia.zenrorix.repository.offers.SearchSuggestionMapper_Factory;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListPreferencesImpl_Factory;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepositoryImpl_Factory;
import com.taltatia.zenrorix.rx.RxModule;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.search.SearchIdManagerImpl_Factory;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupShoppingPlannerVmMapperV2_Factory;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper_Factory;
import com.taltatia.zenrorix.searchv2.domain.mapper.BrochureGroupVMToSearchResultMapper;
import com.taltatia.zenrorix.searchv2.domain.mapper.BrochureGroupVMToSearchResultMapper_Factory;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchResultsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchResultsUseCase_Factory;
import com.taltatia.zenrorix.sharing.SharingCopyProviderImpl_Factory;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManagerImpl;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManagerImpl_Factory;
import com.taltatia.zenrorix.shelf.ShelfTabPresenterImpl_Factory;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationViewModel;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationViewModel_Factory;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfViewModel;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfViewModel_Factory;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcherImpl_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase_Factory;
import com.taltatia.zenrorix.sio.details.OfferDetailsViewModel;
import com.taltatia.zenrorix.sio.details.OfferDetailsViewModel_Factory;
import com.taltatia.zenrorix.sio.details.domain.mapper.OfferDetailsToListItemMapper;
import com.taltatia.zenrorix.sio.details.domain.mapper.OfferDetailsToListItemMapper_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferDetailsUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferDetailsUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferSavedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferSavedUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferTitleUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferTitleUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.ToggleClipOfferUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackLinkoutOpenedUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferClosedUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferShownUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackPageScrolledUseCase_Factory;
import com.taltatia.zenrorix.sio.overview.OverviewViewModel;
import com.taltatia.zenrorix.sio.overview.OverviewViewModel_Factory;
import com.taltatia.zenrorix.sio.overview.domain.usecase.GetPageOverviewUseCase;
import com.taltatia.zenrorix.sio.overview.domain.usecase.GetPageOverviewUseCase_Factory;
import com.taltatia.zenrorix.storefinder.ClusterMarkerViewModelToMarkerViewModelMapper;
import com.taltatia.zenrorix.storefinder.ClusterMarkerViewModelToMarkerViewModelMapper_Factory;
import com.taltatia.zenrorix.storefinder.OpeningHoursFormatter_Factory;
import com.taltatia.zenrorix.storefinder.ShoppingLocationToMarkerViewModelMapper_Factory;
import com.taltatia.zenrorix.storefinder.SimpleBrochureToStoreBrochureViewModelMapper_Factory;
import com.taltatia.zenrorix.storefinder.StoreFinderInteractor_Factory;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.external.ExternalTrackerImpl;
import com.taltatia.zenrorix.tracking.external.ExternalTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider_Factory;
import com.taltatia.zenrorix.user_location.LocationModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the object graph as Provider fields. A field wrapped in DoubleCheck.provider creates its
 * object on the first get and returns that same object for the rest of the component's life. A
 * field holding a bare factory builds a new object on every get. So whether two consumers share
 * state depends only on which of the two kinds of field they were handed.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider;

  private Provider<AppStartIdProvider> appStartIdProvider;

  private Provider<AppStartSessionManagerImpl> appStartSessionManagerImplProvider;

  private Provider<ThirdPartyOptInStateRepository> bindsGdprSdkListManagerProvider;

  private Provider<SearchIdManager> bindsSearchIdManagerImplProvider;

  private Provider<BrochureAndPagePreviewToFavoriteBrochureResultMapper> brochureAndPagePreviewToFavoriteBrochureResultMapperProvider;

  private Provider<BrochureGroupVMToSearchResultMapper> brochureGroupVMToSearchResultMapperProvider;

  private Provider<BrochureSearchRepositoryImpl> brochureSearchRepositoryImplProvider;

  private Provider<BrochureViewModelMapperImpl> brochureViewModelMapperImplProvider;

  private Provider<QuameBexNextBrochureManagerImpl> quameBexNextBrochureManagerImplProvider;

  private Provider<BrochuresRepositoryImpl> brochuresRepositoryImplProvider;

  private Provider<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider;

  private Provider<CheckItemUseCase> checkItemUseCaseProvider;

  private Provider<ClusterMarkerViewModelToMarkerViewModelMapper> clusterMarkerViewModelToMarkerViewModelMapperProvider;

  private Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider;

  private Provider<DbcIntentGeneratorImpl> dbcIntentGeneratorImplProvider;

  private Provider<DealsToPriceMapper> dealsToPriceMapperProvider;

  private Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider;

  private Provider<ExperimentsRepositoryImpl> experimentsRepositoryImplProvider;

  private Provider<ExternalTrackerImpl> externalTrackerImplProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<GDPRDialogIsAvailableUseCase> gDPRDialogIsAvailableUseCaseProvider;

  private Provider<GDPRScreenAvailabilityUseCase> gDPRScreenAvailabilityUseCaseProvider;

  private Provider<GdprDialogViewModel> gdprDialogViewModelProvider;

  private Provider<GdprLocationViewModel> gdprLocationViewModelProvider;

  private Provider<GdprShelfLocationViewModel> gdprShelfLocationViewModelProvider;

  private Provider<GdprShelfViewModel> gdprShelfViewModelProvider;

  private Provider<GdprViewModel> gdprViewModelProvider;

  private Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private Provider<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider;

  private Provider<GetOfferSavedUseCase> getOfferSavedUseCaseProvider;

  private Provider<GetOfferTitleUseCase> getOfferTitleUseCaseProvider;

  private Provider<GetPageOverviewUseCase> getPageOverviewUseCaseProvider;

  private Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider;

  private Provider<GetSyteLorForOnboardingUseCase> getSyteLorForOnboardingUseCaseProvider;

  private Provider<GetSyteLorWithoutFavoritesItemsUseCase> getSyteLorWithoutFavoritesItemsUseCaseProvider;

  private Provider<HomeActivityViewModel> homeActivityViewModelProvider;

  private Provider<HomeSectionsProvider> homeSectionsProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<InterestPickerAvailabilityUseCase> interestPickerAvailabilityUseCaseProvider;

  private Provider<LastPageBrochureV2Mapper> lastPageBrochureV2MapperProvider;

  private Provider<LoyaltyCardsRepositoryImpl> loyaltyCardsRepositoryImplProvider;

  private Provider<NotificationBuilder> notificationBuilderProvider;

  private Provider<OfferDetailsToListItemMapper> offerDetailsToListItemMapperProvider;

  private Provider<OfferDetailsViewModel> offerDetailsViewModelProvider;

  private Provider<OfferNetworkTrackableOfferMapper> offerNetworkTrackableOfferMapperProvider;

  private Provider<OffersRepositoryImpl> offersRepositoryImplProvider;

  private Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider;

  private Provider<OverviewViewModel> overviewViewModelProvider;

  private Provider<DaldaBexSimilarBrochureV2Mapper> daldaBexSimilarBrochureV2MapperProvider;

  private Provider<PrivacyAwareUserSessionSnippetProvider> privacyAwareUserSessionSnippetProvider;

  private Provider<CognitoRepository> provideCognitoRepositoryProvider;

  private Provider<DbcIntentGenerator> provideDbcIntentGeneratorProvider;

  private Provider<String> providesAppNameProvider;

  /**
   * Assigns one block of provider fields from the module instances. Each factory keeps the
   * Provider object it receives, not the field it came from. Any field read here must therefore be
   * assigned before the line that reads it, whether earlier in this method or before this method
   * runs; otherwise the factory would hold null for good. Of the module parameters, only the
   * application, brochures, brochure viewer UI, deeplinking, Koin and network config modules are
   * read in this block.
   */
  private void initialize3(final ApplicationModule applicationModuleParam,
      final BlockingScreenModule blockingScreenModuleParam, final BrochuresModule brochuresModuleParam,
      final QuameBexUiModule quameBexUiModuleParam, final CardsModule cardsModuleParam,
      final CategoriesModule categoriesModuleParam, final DeeplinkingModule deeplinkingModuleParam,
      final DynamicQuameBexModule dynamicQuameBexModuleParam, final GcmModule gcmModuleParam,
      final HomeModule homeModuleParam, final ZenrorixCardsModule zenrorixCardsModuleParam,
      final KoinModule koinModuleParam, final LocationModule locationModuleParam,
      final LoginModule loginModuleParam, final LoyaltyCardsModule loyaltyCardsModuleParam,
      final NetworkConfigModule networkConfigModuleParam, final NetworkModule networkModuleParam,
      final TrackingModule trackingModuleParam, final UserSupportModule userSupportModuleParam,
      final RxModule rxModuleParam) {

    // Unscoped, so this gives a new repository per get. It must stay assigned before the next
    // line, which wraps it as the shared instance.
    this.brochuresRepositoryImplProvider = BrochuresRepositoryImpl_Factory.create(providesDestinationsApimoduleProvider, lastPageBrochureV2MapperProvider, daldaBexSimilarBrochureV2MapperProvider);
    // Only this wrapped field shares one repository instance. The next-brochure manager further
    // down is built on this field, not on the raw one above.
    this.providesBrochuresRepositoryProvider = DoubleCheck.provider(brochuresRepositoryImplProvider);
    this.publisherIdToPublisherLogoUrlMapperProvider = DoubleCheck.provider(PublisherIdToPublisherLogoUrlMapper_Factory.create(providesContextProvider));
    this.providesImageUrlMapperProvider = DoubleCheck.provider(KoinModule_ProvidesImageUrlMapperFactory.create(koinModuleParam));
    // Scoped, so the width in pixels is read once at first use and the same number is returned
    // afterwards; a later change in width is not seen by the mapper below.
    this.providesWidthPixelsProvider = DoubleCheck.provider(ApplicationModule_ProvidesWidthPixelsFactory.create(applicationModuleParam));
    // Reads the three providers assigned just above, so it has to stay after them. Being scoped,
    // the mapper keeps the first width value and logo/image mappers it received.
    this.shelfBrochureItemMapperProvider = DoubleCheck.provider(ShelfBrochureItemMapper_Factory.create(publisherIdToPublisherLogoUrlMapperProvider, providesImageUrlMapperProvider, providesBrochureViewStatsSettingsProvider, providesDaysValidityFormatterProvider, providesImageMapperProvider, providesPreviewSizeProvider, providesGridColumnsCountProvider, providesWidthPixelsProvider));
    // Not scoped, so every get asks the Koin module again. The dornetec switcher below is
    // scoped and asks only once, on its first creation.
    this.providesFeatureFlagResolverProvider = KoinModule_ProvidesFeatureFlagResolverFactory.create(koinModuleParam);
    this.dornetecSwitcherImplProvider = DoubleCheck.provider(DornetecSwitcherImpl_Factory.create(providesFeatureFlagResolverProvider));
    this.providesPriceFormatterProvider = DoubleCheck.provider(KoinModule_ProvidesPriceFormatterFactory.create(koinModuleParam));
    this.dealsToPriceMapperProvider = DoubleCheck.provider(DealsToPriceMapper_Factory.create(providesPriceFormatterProvider));
    this.offerNetworkTrackableOfferMapperProvider = OfferNetworkTrackableOfferMapper_Factory.create(dealsToPriceMapperProvider, providesImageUrlMapperProvider);
    // The raw Provider cast is needed because Java generics are invariant: a Provider of the Impl
    // type is not a Provider of the interface the factory expects. The compiler does not check the
    // cast. It only works while the Impl type really is the type the factory expects; a mismatch
    // would surface at run time, at the point of use.
    this.offersRepositoryImplProvider = OffersRepositoryImpl_Factory.create(providesDestinationsApimoduleProvider, (Provider) experimentsRepositoryImplProvider, SearchSuggestionMapper_Factory.create(), offerNetworkTrackableOfferMapperProvider, OffersSearchMapper_Factory.create(), OfferSuggestionContentsMapper_Factory.create(), OfferNetworkOfferMapperV2_Factory.create());
    this.providesOffersRepositoryProvider = DoubleCheck.provider(offersRepositoryImplProvider);
    this.providesApplicationConfigProvider = DoubleCheck.provider(KoinModule_ProvidesApplicationConfigFactory.create(koinModuleParam));
    this.topicShelfRepositoryImplProvider = TopicShelfRepositoryImpl_Factory.create(providesDestinationsApimoduleProvider, providesApplicationConfigProvider);
    this.providesTopicShelfRepositoryProvider = DoubleCheck.provider(topicShelfRepositoryImplProvider);
    // This factory takes no module instance, unlike the width and resources factories that take
    // applicationModuleParam.
    this.providesAppNameProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppNameFactory.create());
    // Unscoped builder. The scoped notification generator on the next line receives this provider
    // and keeps it for its whole life.
    this.notificationBuilderProvider = NotificationBuilder_Factory.create(providesContextProvider, providesApiConfigProvider, NotificationTypeExtractor_Factory.create(), providesNetworkConnectorProvider, providesImageLoaderProvider);
    // Must follow the builder assignment above, or the generator would capture a null provider.
    this.statefulNotificationGeneratorProvider = DoubleCheck.provider(StatefulNotificationGenerator_Factory.create(providesContextProvider, NotificationPayloadParser_Factory.create(), notificationBuilderProvider));
    this.brochureAndPagePreviewToFavoriteBrochureResultMapperProvider = DoubleCheck.provider(BrochureAndPagePreviewToFavoriteBrochureResultMapper_Factory.create(providesContextProvider));
    this.providesGetBrochureForCampaignUseCaseProvider = KoinModule_ProvidesGetBrochureForCampaignUseCaseFactory.create(koinModuleParam);
    // The generator impl is unscoped. The deeplinking module's result on the next line is what
    // gets cached.
    this.dbcIntentGeneratorImplProvider = DbcIntentGeneratorImpl_Factory.create(providesContextProvider, providesGetBrochureForCampaignUseCaseProvider);
    // Only the module-provided result is shared. Anything injecting dbcIntentGeneratorImplProvider
    // directly still gets a fresh impl per get.
    this.provideDbcIntentGeneratorProvider = DoubleCheck.provider(DeeplinkingModule_ProvideDbcIntentGeneratorFactory.create(deeplinkingModuleParam, dbcIntentGeneratorImplProvider));
    this.brochureViewModelMapperImplProvider = BrochureViewModelMapperImpl_Factory.create(providesContextProvider);
    this.providesBrochureViewModelMapperProvider = DoubleCheck.provider(BrochuresModule_ProvidesBrochureViewModelMapperFactory.create(brochuresModuleParam, brochureViewModelMapperImplProvider));
    // One shared search id manager. GetSearchResultsUseCase further down receives this same field,
    // so all search use case instances see the same manager.
    this.bindsSearchIdManagerImplProvider = DoubleCheck.provider(SearchIdManagerImpl_Factory.create());
    // Raw cast for the same invariance reason as the offers repository. The tracker is scoped, so
    // its captured scheduler, system wrapper and OkHttp client are fixed at its first creation.
    this.externalTrackerImplProvider = DoubleCheck.provider(ExternalTrackerImpl_Factory.create(providesTrackingEventNotifierProvider, provideSchedulersProvider, (Provider) systemWrapperImplProvider, providesOkHttpClientProvider));
    this.providesImageLoaderManagerProvider = DoubleCheck.provider(KoinModule_ProvidesImageLoaderManagerFactory.create(koinModuleParam));
    this.providesLoyaltyProgramRepositoryProvider = DoubleCheck.provider(KoinModule_ProvidesLoyaltyProgramRepositoryFactory.create(koinModuleParam));
    // Reads provideCognitoRepositoryProvider, which must already be assigned when this line runs.
    this.loyaltyCardsRepositoryImplProvider = LoyaltyCardsRepositoryImpl_Factory.create(provideCognitoRepositoryProvider, providesLoyaltyProgramRepositoryProvider, providesJsonSerializerProvider, providesContextProvider);
    this.providesLoyaltyCardsRepositoryProvider = DoubleCheck.provider(loyaltyCardsRepositoryImplProvider);
    this.providesShoppingLocationRepositoryProvider = DoubleCheck.provider(KoinModule_ProvidesShoppingLocationRepositoryFactory.create(koinModuleParam));
    this.providesGetLastUserLocationRxUseCaseProvider = KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.create(koinModuleParam);
    // Unscoped interactor. The next line caches it, and the shared copy is the one other code
    // should take to get a single instance.
    this.storeFinderInteractorProvider = StoreFinderInteractor_Factory.create(providesShoppingLocationRepositoryProvider, providesBrochureRepositoryProvider, providesGetLastUserLocationRxUseCaseProvider, providesApplicationConfigProvider, provideSchedulersProvider);
    this.provideStoreFinderInteractor$app_taltatiaReleaseProvider = DoubleCheck.provider(storeFinderInteractorProvider);
    this.simpleBrochureToStoreBrochureViewModelMapperProvider = DoubleCheck.provider(SimpleBrochureToStoreBrochureViewModelMapper_Factory.create(providesDaysValidityFormatterProvider, providesBrochureViewStatsSettingsProvider));
    this.providesGetDistanceToLocationUseCaseProvider = KoinModule_ProvidesGetDistanceToLocationUseCaseFactory.create(koinModuleParam);
    this.providesResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvidesResourcesFactory.create(applicationModuleParam));
    // Formatter, clock and spannable factories are created inline here, so nothing else in this
    // block shares them.
    this.shoppingLocationToMarkerViewModelMapperProvider = DoubleCheck.provider(ShoppingLocationToMarkerViewModelMapper_Factory.create(providesGetDistanceToLocationUseCaseProvider, providesResourcesProvider, OpeningHoursFormatter_Factory.create(), ClockProvider_Factory.create(), SpannableUtils_Factory.create()));
    this.clusterMarkerViewModelToMarkerViewModelMapperProvider = DoubleCheck.provider(ClusterMarkerViewModelToMarkerViewModelMapper_Factory.create(providesGetDistanceToLocationUseCaseProvider));
    // Reads installationManagerImplProvider, appStartIdProvider and sessionManagerProvider, all of
    // which must already be assigned. The raw cast works around generic invariance on the
    // installation manager.
    this.privacyAwareUserSessionSnippetProvider = DoubleCheck.provider(PrivacyAwareUserSessionSnippetProvider_Factory.create((Provider) installationManagerImplProvider, provideCognitoRepositoryProvider, providesAppSettingsProvider, sessionManagerProvider, providesGoogleAdvertiserIdHelperProvider, appStartIdProvider));
    this.providesOfferRepositoryProvider = DoubleCheck.provider(KoinModule_ProvidesOfferRepositoryFactory.create(koinModuleParam));
    // The impl is cached here and again through the module on the next line. The impl cache
    // ensures only one impl object is ever built, even if both fields are injected.
    this.webUrlParametersMapperImplProvider = DoubleCheck.provider(WebUrlParametersMapperImpl_Factory.create((Provider) installationManagerImplProvider, providesGetLastUserLocationUseCaseProvider));
    this.providesWebUrlParametersMapperProvider = DoubleCheck.provider(NetworkConfigModule_ProvidesWebUrlParametersMapperFactory.create(networkConfigModuleParam, webUrlParametersMapperImplProvider));
    // One shared preferences object. The repository on the next line is scoped too, so both are
    // created at most once.
    this.shoppingListPreferencesImplProvider = DoubleCheck.provider(ShoppingListPreferencesImpl_Factory.create(providesContextProvider, provideSchedulersProvider, providesJsonSerializerProvider));
    // Must follow the preferences line. Every shopping list use case below takes this one field,
    // so they all work against the same repository instance.
    this.shoppingListRepositoryImplProvider = DoubleCheck.provider(ShoppingListRepositoryImpl_Factory.create(providesContextProvider, shoppingListPreferencesImplProvider));
    // Built on the scoped brochures repository field, so the next-brochure manager sees the same
    // repository as everyone else.
    this.quameBexNextBrochureManagerImplProvider = QuameBexNextBrochureManagerImpl_Factory.create(providesBrochuresRepositoryProvider);
    this.providesQuameBexNextBrochureManagerProvider = DoubleCheck.provider(QuameBexUiModule_ProvidesQuameBexNextBrochureManagerFactory.create(quameBexUiModuleParam, quameBexNextBrochureManagerImplProvider));
    // Reads homeSectionsProvider, which must already be assigned when this line runs.
    this.shelfTabPresenterImplProvider = ShelfTabPresenterImpl_Factory.create(homeSectionsProvider);
    this.providesShelfTabPresenterProvider = DoubleCheck.provider(shelfTabPresenterImplProvider);
    this.providesGetUserLocationUseCaseProvider = KoinModule_ProvidesGetUserLocationUseCaseFactory.create(koinModuleParam);
    // Scoped, so the onboarding and carousel use cases below share one suggested publishers
    // repository.
    this.syteLorRepositoryImplProvider = DoubleCheck.provider(SyteLorRepositoryImpl_Factory.create(providesDestinationsApimoduleProvider, providesGetUserLocationUseCaseProvider, (Provider) installationManagerImplProvider));
    // Unscoped, so every carousel view model gets its own use case instance.
    this.getSyteLorWithoutFavoritesItemsUseCaseProvider = GetSyteLorWithoutFavoritesItemsUseCase_Factory.create(syteLorRepositoryImplProvider, (Provider) favoriteRepositoryImplProvider, providesCoroutineContextProvider);
    this.suggestedPublisherCarouselViewModelProvider = SuggestedPublisherCarouselViewModel_Factory.create(getSyteLorWithoutFavoritesItemsUseCaseProvider, (Provider) favoriteRepositoryImplProvider);
    // Unscoped: every GDPR view model built below gets its own instance of this use case.
    this.checkAllSdkListUseCaseProvider = CheckAllSdkListUseCase_Factory.create(providesCoroutineContextProvider);
    // Reads bindsGdprSdkListManagerProvider and provideGlobalScopeProvider, both of which must
    // already be assigned. The save and uncheck use cases must come before the view models that
    // take them.
    this.saveSdkSelectionUseCaseProvider = SaveSdkSelectionUseCase_Factory.create(bindsGdprSdkListManagerProvider, provideGlobalScopeProvider);
    this.uncheckAllSdkUseCaseProvider = UncheckAllSdkUseCase_Factory.create(bindsGdprSdkListManagerProvider, providesCoroutineContextProvider);
    this.gdprViewModelProvider = GdprViewModel_Factory.create(bindsGdprSdkListManagerProvider, checkAllSdkListUseCaseProvider, saveSdkSelectionUseCaseProvider, providesTrackingEventNotifierProvider, providesAppSettingsProvider, uncheckAllSdkUseCaseProvider, CustomSdkUseCase_Factory.create());
    // Built from the same arguments in the same order as GdprViewModel above, but each gets its
    // own unscoped use case instances.
    this.gdprShelfViewModelProvider = GdprShelfViewModel_Factory.create(bindsGdprSdkListManagerProvider, checkAllSdkListUseCaseProvider, saveSdkSelectionUseCaseProvider, providesTrackingEventNotifierProvider, providesAppSettingsProvider, uncheckAllSdkUseCaseProvider, CustomSdkUseCase_Factory.create());
    this.trackOnboardingGeoConsentUseCaseProvider = TrackOnboardingGeoConsentUseCase_Factory.create(providesTrackingEventNotifierProvider, bindsGdprSdkListManagerProvider, providesAppSettingsProvider, provideGlobalScopeProvider);
    // Must follow the onboarding geo consent use case on the line above.
    this.gdprLocationViewModelProvider = GdprLocationViewModel_Factory.create(trackOnboardingGeoConsentUseCaseProvider);
    this.trackShelfGeoConsentUseCaseProvider = TrackShelfGeoConsentUseCase_Factory.create(providesTrackingEventNotifierProvider, bindsGdprSdkListManagerProvider, providesAppSettingsProvider, provideGlobalScopeProvider);
    // Must follow the shelf geo consent use case on the line above.
    this.gdprShelfLocationViewModelProvider = GdprShelfLocationViewModel_Factory.create(trackShelfGeoConsentUseCaseProvider);
    // The reject path takes the opt-out use case. Swapping it with the opt-in use case on the next
    // line would invert the consent the user gave.
    this.trackRejectRemarketingConsentChangeUseCaseProvider = TrackRejectRemarketingConsentChangeUseCase_Factory.create(bindsGdprSdkListManagerProvider, saveSdkSelectionUseCaseProvider, providesTrackingEventNotifierProvider, optOutOfRemarketingUseCaseProvider, providesAppSettingsProvider, provideGlobalScopeProvider);
    // The accept path takes the opt-in use case. optInToRemarketingUseCaseProvider must already be
    // assigned when this line runs.
    this.trackAcceptRemarketingConsentChangeUseCaseProvider = TrackAcceptRemarketingConsentChangeUseCase_Factory.create(bindsGdprSdkListManagerProvider, saveSdkSelectionUseCaseProvider, providesTrackingEventNotifierProvider, optInToRemarketingUseCaseProvider, providesAppSettingsProvider, provideGlobalScopeProvider);
    // Must follow both remarketing use cases above, or the view model factory captures null.
    this.gdprDialogViewModelProvider = GdprDialogViewModel_Factory.create(trackRejectRemarketingConsentChangeUseCaseProvider, trackAcceptRemarketingConsentChangeUseCaseProvider);
    this.sharingCopyProviderImplProvider = DoubleCheck.provider(SharingCopyProviderImpl_Factory.create(providesContextProvider));
    // Must follow the sharing copy provider on the line above, which it captures.
    this.offerDetailsToListItemMapperProvider = OfferDetailsToListItemMapper_Factory.create(providesContextProvider, providesImageUrlMapperProvider, providesPriceFormatterProvider, sharingCopyProviderImplProvider);
    // The raw cast passes the scoped shopping list repository, so offer details read the same list
    // that the add, check and delete use cases write.
    this.getOfferDetailsUseCaseProvider = GetOfferDetailsUseCase_Factory.create(providesOfferRepositoryProvider, (Provider) shoppingListRepositoryImplProvider, providesBrochureRepositoryProvider, provideSchedulersProvider, offerDetailsToListItemMapperProvider);
    this.getOfferTitleUseCaseProvider = GetOfferTitleUseCase_Factory.create(providesOfferRepositoryProvider);
    this.getOfferSavedUseCaseProvider = GetOfferSavedUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider);
    // Must stay above the add use case, which captures this provider.
    this.checkItemUseCaseProvider = CheckItemUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesBrochureRepositoryProvider, provideSchedulersProvider, providesTrackingEventNotifierProvider, providesAppSettingsProvider);
    // Reads checkItemUseCaseProvider from the line above. Moving this line up would leave the add
    // use case with a null check-item provider.
    this.addShoppingListItemUseCaseProvider = AddShoppingListItemUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesBrochureRepositoryProvider, providesOfferRepositoryProvider, provideSchedulersProvider, providesTrackingEventNotifierProvider, checkItemUseCaseProvider);
    this.deleteShoppingListItemUseCaseProvider = DeleteShoppingListItemUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesBrochureRepositoryProvider, provideSchedulersProvider, providesTrackingEventNotifierProvider);
    // Depends on the add and delete use cases, so it must stay below both.
    this.toggleAddItemToShoppingListUseCaseProvider = ToggleAddItemToShoppingListUseCase_Factory.create(providesBrochureRepositoryProvider, providesOfferRepositoryProvider, (Provider) shoppingListRepositoryImplProvider, addShoppingListItemUseCaseProvider, deleteShoppingListItemUseCaseProvider, provideSchedulersProvider);
    // Must follow the toggle use case on the line above.
    this.toggleClipOfferUseCaseProvider = ToggleClipOfferUseCase_Factory.create(toggleAddItemToShoppingListUseCaseProvider, providesTrackingEventNotifierProvider);
    this.trackOfferShownUseCaseProvider = TrackOfferShownUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.trackOfferSharedUseCaseProvider = TrackOfferSharedUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.trackLinkoutOpenedUseCaseProvider = TrackLinkoutOpenedUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.trackOfferClosedUseCaseProvider = TrackOfferClosedUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.trackPageScrolledUseCaseProvider = TrackPageScrolledUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.offerDetailsViewModelProvider = OfferDetailsViewModel_Factory.create(getOfferDetailsUseCaseProvider, getOfferTitleUseCaseProvider, getOfferSavedUseCaseProvider, toggleClipOfferUseCaseProvider, trackOfferShownUseCaseProvider, trackOfferSharedUseCaseProvider, trackLinkoutOpenedUseCaseProvider, trackOfferClosedUseCaseProvider, trackPageScrolledUseCaseProvider);
    this.getSyteLorForOnboardingUseCaseProvider = GetSyteLorForOnboardingUseCase_Factory.create((Provider) syteLorRepositoryImplProvider, (Provider) favoriteRepositoryImplProvider, provideSchedulersProvider);
    this.syteLorViewModelProvider = SyteLorViewModel_Factory.create(getSyteLorForOnboardingUseCaseProvider, providesTrackingEventNotifierProvider);
    // Scoped, so all overview view models share one page overview use case.
    this.getPageOverviewUseCaseProvider = DoubleCheck.provider(GetPageOverviewUseCase_Factory.create(providesBrochureRepositoryProvider));
    this.overviewViewModelProvider = OverviewViewModel_Factory.create(getPageOverviewUseCaseProvider, providesTrackingEventNotifierProvider);
    this.providesGetInAppMessageAvailabilityUseCaseProvider = KoinModule_ProvidesGetInAppMessageAvailabilityUseCaseFactory.create(koinModuleParam);
    // bindsGdprSdkListManagerProvider and providesApplicationInfoProvider must already be assigned
    // when this line runs.
    this.gDPRDialogIsAvailableUseCaseProvider = GDPRDialogIsAvailableUseCase_Factory.create(providesCoroutineContextProvider, providesAppSettingsProvider, providesApplicationInfoProvider, bindsGdprSdkListManagerProvider);
    this.gDPRScreenAvailabilityUseCaseProvider = GDPRScreenAvailabilityUseCase_Factory.create(providesAppSettingsProvider, providesApplicationInfoProvider);
    // Unscoped impl. The module result on the next line is the cached one.
    this.appStartSessionManagerImplProvider = AppStartSessionManagerImpl_Factory.create(providesAppSettingsProvider);
    // One shared app start session manager, read by the interest picker use case right below.
    this.providesAppStartSessionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppStartSessionManagerFactory.create(applicationModuleParam, appStartSessionManagerImplProvider));
    // Must follow the session manager line above, or it captures null.
    this.interestPickerAvailabilityUseCaseProvider = InterestPickerAvailabilityUseCase_Factory.create(providesAppSettingsProvider, providesFeatureFlagResolverProvider, providesAppStartSessionManagerProvider);
    this.homeActivityViewModelProvider = HomeActivityViewModel_Factory.create(configureGeofencesUseCaseProvider, providesGetInAppMessageAvailabilityUseCaseProvider, provideSchedulersProvider, gDPRDialogIsAvailableUseCaseProvider, gDPRScreenAvailabilityUseCaseProvider, interestPickerAvailabilityUseCaseProvider);
    // Scoped, so all search results use cases share one brochure search repository.
    this.brochureSearchRepositoryImplProvider = DoubleCheck.provider(BrochureSearchRepositoryImpl_Factory.create(providesApplicationConfigProvider, providesGetLastUserLocationRxUseCaseProvider, providesDestinationsApimoduleProvider));
    this.providesGetDistanceToLocationRxUseCaseProvider = KoinModule_ProvidesGetDistanceToLocationRxUseCaseFactory.create(koinModuleParam);
    // Scoped mapper, shared by every search results use case.
    this.searchResultToBrochureGroupVmMapperProvider = DoubleCheck.provider(SearchResultToBrochureGroupVmMapper_Factory.create(providesBrochureRepositoryProvider, providesGetDistanceToLocationRxUseCaseProvider));
    // Unscoped: each search results use case gets its own mapper.
    this.brochureGroupVMToSearchResultMapperProvider = BrochureGroupVMToSearchResultMapper_Factory.create(providesContextProvider, providesDaysValidityFormatterProvider, providesBrochureViewStatsSettingsProvider);
    this.searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider = DoubleCheck.provider(SearchResultToBrochureGroupShoppingPlannerVmMapperV2_Factory.create(providesBrochureRepositoryProvider, providesGetDistanceToLocationRxUseCaseProvider));
    this.getSearchResultsUseCaseProvider = GetSearchResultsUseCase_Factory.create(providesContextProvider, providesGetLastUserLocationRxUseCaseProvider, providesOffersRepositoryProvider, (Provider) brochureSearchRepositoryImplProvider, searchResultToBrochureGroupVmMapperProvider, brochureGroupVMToSearchResultMapperProvider, searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider, providesTrackingEventNotifierProvider, provideSchedulersProvider, bindsSearchIdManagerImplProvider);
    // Raw cast for generic invariance. favoriteRepositoryImplProvider must already be assigned
    // when this line runs.
    this.getFavoritesUseCaseProvider = GetFavoritesUseCase_Factory.create((Provider) favoriteRepositoryImplProvider);
  }
}
