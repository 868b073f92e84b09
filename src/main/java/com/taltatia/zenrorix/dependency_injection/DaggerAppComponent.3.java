package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;
import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.api.destinations.data.DestinationsApi;
import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository;
import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.BrochureCardBinderImpl;
import com.taltatia.common.cards.BrochureCardBinderImpl_Factory;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.cards.CardLocationInfoBinderImpl;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.cards.CardsModule_ProvidesBrochureCardBinderFactory;
import com.taltatia.common.cards.CardsModule_ProvidesCardLocationInfoBinderFactory;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesGridColumnsCountFactory;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.text.PriceFormatter;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.images.ImageLoader;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.api.categories.ContentBrochureCategoriesMapperV2;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapper;
import com.taltatia.zenrorix.cards.CardFavoriteBinder;
import com.taltatia.zenrorix.cards.CardFavoriteBinderImpl;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule_ProvidesCardFavoriteBinderFactory;
import com.taltatia.zenrorix.categories.CategoriesInteractor;
import com.taltatia.zenrorix.categories.CategoriesInteractor_Factory;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.categories.CategoriesModule_ProvideCategoryFetcherFactory;
import com.taltatia.zenrorix.categories.CategoriesPresenter;
import com.taltatia.zenrorix.categories.CategoryFetcher;
import com.taltatia.zenrorix.categories.CategoryFetcherImpl;
import com.taltatia.zenrorix.debug.DebugInfoAdapter;
import com.taltatia.zenrorix.deeplinks.DbcIntentGenerator;
import com.taltatia.zenrorix.deeplinks.DeeplinkIntentHandler;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexInteractor;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexPresenter;
import com.taltatia.zenrorix.favorites.interactor.FavoritesInteractor;
import com.taltatia.zenrorix.favorites.presenter.FavoritesPresenter;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter_Factory;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.gcm.GcmModule_ProvidesGcmManagerFactory;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardPresenter_Factory;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.brochures.PublisherIdToPublisherLogoUrlMapper;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferNetworkModelMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase;
import com.taltatia.zenrorix.sio.BrochureDownloadSolution;
import com.taltatia.zenrorix.sio.BrochureInteractor;
import com.taltatia.zenrorix.sio.BrochurePresenter;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresInteractor;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresPresenter;
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderInteractor;
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderPresenter;
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersInteractor;
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersPresenter;
import com.taltatia.zenrorix.storefinder.AggregatedStoresAdapter;
import com.taltatia.zenrorix.storefinder.AggregatedStoresAdapter_Factory;
import com.taltatia.zenrorix.storefinder.BottomSheetBrochuresAdapter_Factory;
import com.taltatia.zenrorix.storefinder.ShoppingLocationToMarkerViewModelMapper;
import com.taltatia.zenrorix.user_location.LocationModule;
import com.taltatia.network.config.ApiConfigProvider;
import com.taltatia.settings.AppSettings;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Object graph for the app. Every private method below builds a new object on each call and keeps
 * no reference to it, so two callers never share an instance unless it comes from a Provider
 * field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Modules are final and are passed into the module factory methods below. Those calls happen on
   * every build, not once.
   */
  private final KoinModule koinModule;

  private final GcmModule gcmModule;

  private final CardsModule cardsModule;

  private final ZenrorixCardsModule zenrorixCardsModule;

  private final ApplicationModule applicationModule;

  private final CategoriesModule categoriesModule;

  private final LoginModule loginModule;

  private final LoyaltyCardsModule loyaltyCardsModule;

  private final QuameBexUiModule quameBexUiModule;

  private final DynamicQuameBexModule dynamicQuameBexModule;

  private final HomeModule homeModule;

  private final UserSupportModule userSupportModule;

  private final LocationModule locationModule;

  /**
   * Each get() runs only when a method below runs. Every Provider must therefore be assigned
   * before the first such call, or that call fails with a NullPointerException.
   */
  private Provider<ApplicationConfig> providesApplicationConfigProvider;

  private Provider<Context> providesContextProvider;

  private Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider;

  private Provider<DestinationsApi> providesDestinationsApimoduleProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<ThirdPartyOptInStateRepository> bindsGdprSdkListManagerProvider;

  private Provider<ThirdPartyManager> bindsSdkHandlerProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<DbcIntentGenerator> provideDbcIntentGeneratorProvider;

  private Provider<SearchIdManager> bindsSearchIdManagerImplProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<LocalyticsInAppMessageQueue> providesLocalyticsInAppMessageQueueProvider;

  private Provider<LoginRepository> providesLoginRepositoryProvider;

  private Provider<BottomNavigationEventBus> provideBottomNavigationSectionEventBusProvider;

  private Provider<PriceFormatter> providesPriceFormatterProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;

  private Provider<BrochureRepository> providesBrochureRepositoryProvider;

  private Provider<OfferRepository> providesOfferRepositoryProvider;

  private Provider<String> providesPreviewSizeProvider;

  private Provider<ApiConfigProvider> providesApiConfigProvider;

  private Provider<BrochureViewStatsSettings> providesBrochureViewStatsSettingsProvider;

  private Provider<BrochureViewModelMapper> providesBrochureViewModelMapperProvider;

  private Provider<OffersRepository> providesOffersRepositoryProvider;

  private Provider<BrochuresRepository> providesBrochuresRepositoryProvider;

  private Provider<ValidityFormatter> providesDaysValidityFormatterProvider;

  private Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider;

  private Provider<ImageUrlMapper> providesImageUrlMapperProvider;

  private Provider<QuameBexNextBrochureManager> providesQuameBexNextBrochureManagerProvider;

  private Provider<ShoppingLocationRepository> providesShoppingLocationRepositoryProvider;

  private Provider<ImageLoader> providesImageLoaderProvider;

  private Provider<LoyaltyCardsRepository> providesLoyaltyCardsRepositoryProvider;

  /**
   * Returns a new Builder on every call. Nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh formatter on every call, separate from the ValidityFormatter from
   * providesDaysValidityFormatterProvider. The bottom-sheet brochures presenter and
   * brochureInteractor() may therefore not hold the same formatter.
   */
  private DaysValidityFormatter daysValidityFormatter() {
    return new DaysValidityFormatter(providesContextProvider.get());
  }

  /**
   * The grid column count is read from applicationModule on each call. The preview size comes from
   * a Provider<String>, so a change to either reaches only mappers built after it.
   */
  private ContentBrochureCategoriesMapperV2 contentBrochureCategoriesMapperV2() {
    return new ContentBrochureCategoriesMapperV2(ApplicationModule_ProvidesGridColumnsCountFactory.providesGridColumnsCount(applicationModule), providesPreviewSizeProvider.get());
  }

  /**
   * The user-location use case is requested from koinModule at build time, not read from a
   * Provider field. Whether repeated calls return the same object depends on koinModule.
   */
  private CategoriesInteractor categoriesInteractor() {
    return CategoriesInteractor_Factory.newInstance(providesDestinationsApimoduleProvider.get(), KoinModule_ProvidesGetUserLocationRxUseCaseFactory.providesGetUserLocationRxUseCase(koinModule), installationManagerImplProvider.get(), providesApplicationConfigProvider.get(), favoriteRepositoryImplProvider.get(), contentBrochureCategoriesMapperV2());
  }

  /**
   * The second map is Collections.emptyMap(), so this injector has no injector factories keyed by
   * class name. Only the class-keyed map is supplied. That empty map is immutable, so nothing can
   * be added to it later.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private DiscountedPriceMapper discountedPriceMapper() {
    return new DiscountedPriceMapper(providesPriceFormatterProvider.get());
  }

  /**
   * checkItemUseCase() is called here, so each AddShoppingListItemUseCase gets its own
   * CheckItemUseCase. It does not get the one a caller of checkItemUseCase() receives.
   */
  private AddShoppingListItemUseCase addShoppingListItemUseCase() {
    return new AddShoppingListItemUseCase(shoppingListRepositoryImplProvider.get(), providesBrochureRepositoryProvider.get(), providesOfferRepositoryProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), checkItemUseCase());
  }

  /**
   * Unlike the add and delete use cases, this one also takes AppSettings. The argument order must
   * match the constructor's parameter order.
   */
  private CheckItemUseCase checkItemUseCase() {
    return new CheckItemUseCase(shoppingListRepositoryImplProvider.get(), providesBrochureRepositoryProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), providesAppSettingsProvider.get());
  }

  private DeleteShoppingListItemUseCase deleteShoppingListItemUseCase() {
    return new DeleteShoppingListItemUseCase(shoppingListRepositoryImplProvider.get(), providesBrochureRepositoryProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get());
  }

  private CategoryFetcherImpl categoryFetcherImpl() {
    return new CategoryFetcherImpl(providesContextProvider.get(), providesPreviewSizeProvider.get(), interactor(), providesBrochureViewModelMapperProvider.get());
  }

  /**
   * Builds a new CategoryFetcherImpl and passes it to categoriesModule, which returns it under the
   * CategoryFetcher type. Each DeeplinkIntentHandler therefore gets its own fetcher.
   */
  private CategoryFetcher categoryFetcher() {
    return CategoriesModule_ProvideCategoryFetcherFactory.provideCategoryFetcher(categoriesModule, categoryFetcherImpl());
  }

  /**
   * The temporary and manual user-location setters are separate koinModule calls. Both have the
   * same shape, so swapping their order would still compile but would wire the wrong use case.
   */
  private DeeplinkIntentHandler deeplinkIntentHandler() {
    return new DeeplinkIntentHandler(providesAppSettingsProvider.get(), providesApplicationInfoProvider.get(), provideDbcIntentGeneratorProvider.get(), geocodeCityUseCase(), reverseGeocodeUseCase(), KoinModule_ProvidesSetTemporaryUserLocationUseCaseFactory.providesSetTemporaryUserLocationUseCase(koinModule), KoinModule_ProvidesSetManualUserLocationUseCaseFactory.providesSetManualUserLocationUseCase(koinModule), providesLocalyticsInAppMessageQueueProvider.get(), providesLoginRepositoryProvider.get(), providesTrackingEventNotifierProvider.get(), categoryFetcher(), bindsSearchIdManagerImplProvider.get());
  }

  private CategoriesPresenter categoriesPresenter() {
    return new CategoriesPresenter(interactor(), providesContextProvider.get(), provideSchedulersProvider.get(), providesBrochureViewModelMapperProvider.get());
  }

  /**
   * The return type is Object, so callers get no compile-time type. The adapter goes through
   * injectBottomSheetBrochuresAdapter after construction, so anything that method sets is unset
   * while the constructor runs.
   */
  private Object bottomSheetBrochuresAdapter() {
    return injectBottomSheetBrochuresAdapter(BottomSheetBrochuresAdapter_Factory.newInstance(providesImageLoaderProvider.get()));
  }

  private AggregatedStoresAdapter aggregatedStoresAdapter() {
    return AggregatedStoresAdapter_Factory.newInstance(providesImageLoaderProvider.get());
  }

  private DebugInfoAdapter debugInfoAdapter() {
    return new DebugInfoAdapter(providesAppSettingsProvider.get(), providesApplicationInfoProvider.get(), installationManagerImplProvider.get());
  }

  private DynamicQuameBexPresenter dynamicQuameBexPresenter() {
    return new DynamicQuameBexPresenter(interactor4(), providesTrackingEventNotifierProvider.get());
  }

  private DynamicQuameBexInteractor dynamicQuameBexInteractor() {
    return new DynamicQuameBexInteractor(providesContextProvider.get(), providesApiConfigProvider.get(), installationManagerImplProvider.get(), providesBrochureViewStatsSettingsProvider.get());
  }

  private FavoritesPresenter favoritesPresenter() {
    return new FavoritesPresenter(favoritesInteractor(), providesContextProvider.get(), providesTrackingEventNotifierProvider.get(), provideSchedulersProvider.get(), provideBottomNavigationSectionEventBusProvider.get());
  }

  /**
   * Uses daysValidityFormatter() directly, not providesDaysValidityFormatterProvider. Each
   * presenter gets a formatter built from the current Context provider.
   */
  private BrochureBottomSheetBrochuresPresenter brochureBottomSheetBrochuresPresenter() {
    return new BrochureBottomSheetBrochuresPresenter(brochureBottomSheetBrochuresInteractor(), provideSchedulersProvider.get(), daysValidityFormatter());
  }

  /**
   * toggleAddItemToShoppingListUseCase() is called here, and again inside brochureInteractor()
   * through brochureBottomSheetOffersInteractor(). Any sharing between the two depends on that
   * method.
   */
  private BrochureBottomSheetOffersPresenter brochureBottomSheetOffersPresenter() {
    return new BrochureBottomSheetOffersPresenter(brochureBottomSheetOffersInteractor(), provideSchedulersProvider.get(), toggleAddItemToShoppingListUseCase(), providesTrackingEventNotifierProvider.get());
  }

  private BrochureBottomSheetOffersInteractor brochureBottomSheetOffersInteractor() {
    return new BrochureBottomSheetOffersInteractor(brochureInteractor(), shoppingListRepositoryImplProvider.get(), providesImageUrlMapperProvider.get(), discountedPriceMapper(), regularPriceMapper());
  }

  private BrochureBottomSheetStoreFinderInteractor brochureBottomSheetStoreFinderInteractor() {
    return new BrochureBottomSheetStoreFinderInteractor(providesShoppingLocationRepositoryProvider.get(), providesBrochureRepositoryProvider.get(), KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), providesApplicationConfigProvider.get());
  }

  /**
   * The last-location use case is requested from koinModule twice per presenter: once for the
   * interactor and once for the presenter itself.
   */
  private BrochureBottomSheetStoreFinderPresenter brochureBottomSheetStoreFinderPresenter() {
    return new BrochureBottomSheetStoreFinderPresenter(brochureBottomSheetStoreFinderInteractor(), provideSchedulersProvider.get(), KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), shoppingLocationToMarkerViewModelMapperProvider.get());
  }

  private BrochureBottomSheetBrochuresInteractor brochureBottomSheetBrochuresInteractor() {
    return new BrochureBottomSheetBrochuresInteractor(KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), providesBrochuresRepositoryProvider.get());
  }

  /**
   * BrochureDownloadSolution is built with no arguments on every call, outside the graph.
   * Replacing it means changing this line, not a module.
   */
  private BrochurePresenter brochurePresenter() {
    return new BrochurePresenter(brochureInteractor(), providesTrackingEventNotifierProvider.get(), providesAppSettingsProvider.get(), KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), provideSchedulersProvider.get(), trackOfferImpressionUseCase(), trackOfferEngagementUseCase(), KoinModule_ProvidesAbTestResolverFactory.providesAbTestResolver(koinModule), new BrochureDownloadSolution());
  }

  /**
   * BrochureRepository and BrochuresRepository are distinct types, as are OfferRepository and
   * OffersRepository. The constructor is positional, so each must stay in its own slot even though
   * the names differ by one letter.
   */
  private BrochureInteractor brochureInteractor() {
    return new BrochureInteractor(providesBrochureRepositoryProvider.get(), providesBrochuresRepositoryProvider.get(), providesOfferRepositoryProvider.get(), providesOffersRepositoryProvider.get(), provideSchedulersProvider.get(), providesBrochureViewStatsSettingsProvider.get(), favoriteRepositoryImplProvider.get(), shoppingListRepositoryImplProvider.get(), providesDaysValidityFormatterProvider.get(), publisherIdToPublisherLogoUrlMapperProvider.get(), providesImageUrlMapperProvider.get(), providesQuameBexNextBrochureManagerProvider.get(), toggleAddItemToShoppingListUseCase(), providesTrackingEventNotifierProvider.get());
  }

  private BrochureCardBinderImpl brochureCardBinderImpl() {
    return BrochureCardBinderImpl_Factory.newInstance(providesContextProvider.get(), providesImageLoaderProvider.get(), providesBrochureViewStatsSettingsProvider.get());
  }

  /**
   * The concrete binder is built first and then handed to cardsModule, which exposes it as the
   * BrochureCardBinder interface.
   */
  private BrochureCardBinder brochureCardBinder() {
    return CardsModule_ProvidesBrochureCardBinderFactory.providesBrochureCardBinder(cardsModule, brochureCardBinderImpl());
  }

  /**
   * A new CardLocationInfoBinderImpl with no arguments on each call. The module only returns it
   * under the interface type.
   */
  private CardLocationInfoBinder cardLocationInfoBinder() {
    return CardsModule_ProvidesCardLocationInfoBinderFactory.providesCardLocationInfoBinder(cardsModule, new CardLocationInfoBinderImpl());
  }

  /**
   * A new CardFavoriteBinderImpl on each call. It comes from zenrorixCardsModule, not cardsModule.
   */
  private CardFavoriteBinder cardFavoriteBinder() {
    return ZenrorixCardsModule_ProvidesCardFavoriteBinderFactory.providesCardFavoriteBinder(zenrorixCardsModule, new CardFavoriteBinderImpl());
  }

  /**
   * The two binders are built fresh for each adapter. injectFavoritesAdapter runs after the
   * constructor, so injected members are not yet set inside it.
   */
  private FavoritesAdapter favoritesAdapter() {
    return injectFavoritesAdapter(FavoritesAdapter_Factory.newInstance(brochureCardBinder(), cardLocationInfoBinder()));
  }

  private FavoritesInteractor favoritesInteractor() {
    return new FavoritesInteractor(providesAppSettingsProvider.get(), favoriteRepositoryImplProvider.get(), providesTrackingEventNotifierProvider.get(), provideSchedulersProvider.get(), bindsGdprSdkListManagerProvider.get(), bindsSdkHandlerProvider.get());
  }

  private EditMyCardPresenter editMyCardPresenter() {
    return EditMyCardPresenter_Factory.newInstance(providesContextProvider.get(), interactor9(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get());
  }

  private EditMyCardInteractor editMyCardInteractor() {
    return EditMyCardInteractor_Factory.newInstance(providesLoyaltyCardsRepositoryProvider.get());
  }

  private CashbackOfferNetworkModelMapper cashbackOfferNetworkModelMapper() {
    return new CashbackOfferNetworkModelMapper(providesContextProvider.get());
  }

  /**
   * The network-model mapper is created per call and used only by this mapper instance.
   */
  private CashbackOfferMapper cashbackOfferMapper() {
    return new CashbackOfferMapper(cashbackOfferNetworkModelMapper());
  }

  /**
   * The GcmManager is taken from gcmModule with the implementation built inside this call. A new
   * one is created each time this method runs.
   */
  private GcmManager gcmManager() {
    return GcmModule_ProvidesGcmManagerFactory.providesGcmManager(gcmModule, gcmManagerImpl());
  }
}
