package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.settings.UserSettings;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.common.utils.SystemWrapperImpl;
import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.deeplinks.GeocodeCityUseCase;
import com.taltatia.zenrorix.dynamic_viewer.usecase.GetPostBodyDataDynamicViewerUseCase;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase;
import com.taltatia.zenrorix.gcm.GcmManagerImpl;
import com.taltatia.zenrorix.gcm.GcmManagerImpl_Factory;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.gcm.GcmModule_ProvidesGcmTokenObserveableGeneratorFactory;
import com.taltatia.zenrorix.gcm.GcmModule_ProvidesGoogleInstanceIdFactory;
import com.taltatia.zenrorix.gcm.GcmTokenObservableGenerator;
import com.taltatia.zenrorix.gcm.GcmTokenObservableGeneratorImpl;
import com.taltatia.zenrorix.gcm.GoogleInstanceId;
import com.taltatia.zenrorix.gcm.GoogleInstanceIdImpl_Factory;
import com.taltatia.zenrorix.loyaltycards.IMyCardMapper;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideCardMapperFactory;
import com.taltatia.zenrorix.loyaltycards.MyCardMapper;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuPresenterImpl;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.brochures.ShelfBrochureItemMapper;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetAppNexusModelUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetEmptyScreenBrochuresUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentWithFavoritesUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetTopicShelfUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetUserStateUseCase;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcherImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;
import com.taltatia.settings.AppSettings;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root object graph for the app. Modules are held for the component's lifetime; each private
 * method below assembles one dependency from them and from the provider fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of objects resolved through Koin. Every call to one of its factory methods asks it
   * again rather than reusing an earlier result.
   */
  private final KoinModule koinModule;

  private final GcmModule gcmModule;

  private final LoyaltyCardsModule loyaltyCardsModule;

  /**
   * Provider fields are not final. They must hold a provider before any method below calls get()
   * on them, or that call throws a NullPointerException.
   */
  private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<Context> providesContextProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<DeviceUtils> providesDeviceUtilsProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<CognitoRepository> provideCognitoRepositoryProvider;

  private Provider<NetworkConfigurationProvider> providesNetworkConfigurationProvider;

  private Provider<PrivacyAwareUserSessionSnippetProvider> privacyAwareUserSessionSnippetProvider;

  private Provider<GoogleAdvertiserIdProvider> providesGoogleAdvertiserIdHelperProvider;

  private Provider<JsonSerializer> providesJsonSerializerProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<Appnexus> providesAppnexusProvider;

  private Provider<DornetecSwitcherImpl> dornetecSwitcherImplProvider;

  private Provider<BrochuresRepository> providesBrochuresRepositoryProvider;

  private Provider<UserSettings> providesUserSettingsProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ShelfBrochureItemMapper> shelfBrochureItemMapperProvider;

  private Provider<OffersRepository> providesOffersRepositoryProvider;

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<TopicShelfRepository> providesTopicShelfRepositoryProvider;

  private Provider<CoroutineContextProvider> providesCoroutineContextProvider;

  private Provider<SystemWrapperImpl> systemWrapperImplProvider;

  private Provider<AbTestManager> providesAbTestManagerProvider;

  private Provider<CoroutineScope> provideGlobalScopeProvider;

  /**
   * Builds a new GCM manager and a new token generator chain on every call. Only context and
   * settings come through providers, so only they can be shared with other users.
   */
  private GcmManagerImpl gcmManagerImpl() {
    return GcmManagerImpl_Factory.newInstance(providesContextProvider.get(), providesAppSettingsProvider.get(), providesUserSettingsProvider.get(), gcmTokenObservableGenerator(), manifestValidator());
  }

  private GcmTokenObservableGenerator gcmTokenObservableGenerator() {
    return GcmModule_ProvidesGcmTokenObserveableGeneratorFactory.providesGcmTokenObserveableGenerator(gcmModule, gcmTokenObservableGeneratorImpl());
  }

  /**
   * Wraps a fresh instance id. The id is therefore created per generator, not cached here.
   */
  private GcmTokenObservableGeneratorImpl gcmTokenObservableGeneratorImpl() {
    return new GcmTokenObservableGeneratorImpl(googleInstanceId());
  }

  private GoogleInstanceId googleInstanceId() {
    return GcmModule_ProvidesGoogleInstanceIdFactory.providesGoogleInstanceId(gcmModule, googleInstanceIdImpl());
  }

  /**
   * Binds the instance id to whatever context the context provider returns at call time.
   */
  private Object googleInstanceIdImpl() {
    return GoogleInstanceIdImpl_Factory.newInstance(providesContextProvider.get());
  }

  /**
   * Feature flags are fetched from the Koin module on each call. Flag state is therefore read when
   * the use case is built, not when the component is made.
   */
  private GetUserStateUseCase getUserStateUseCase() {
    return new GetUserStateUseCase(KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule), providesAppSettingsProvider.get(), sessionManagerProvider.get());
  }

  private GetTopicShelfUseCase getTopicShelfUseCase() {
    return new GetTopicShelfUseCase(providesTopicShelfRepositoryProvider.get(), KoinModule_ProvidesGetUserLocationUseCaseFactory.providesGetUserLocationUseCase(koinModule), topicShelfItemsMapper(), providesCoroutineContextProvider.get(), providesTrackingEventNotifierProvider.get(), systemWrapperImplProvider.get());
  }

  private GetAppNexusModelUseCase getAppNexusModelUseCase() {
    return new GetAppNexusModelUseCase(providesAppnexusProvider.get(), providesDeviceUtilsProvider.get(), favoriteRepositoryImplProvider.get(), provideSchedulersProvider.get(), dornetecSwitcherImplProvider.get());
  }

  /**
   * Arguments are positional and must follow the constructor's parameter order. Nested use cases
   * (app nexus, topic shelf, user state) are rebuilt for every shelf use case.
   */
  private GetShelfContentUseCase getShelfContentUseCase() {
    return new GetShelfContentUseCase(providesBrochuresRepositoryProvider.get(), KoinModule_ProvidesGetUserLocationRxUseCaseFactory.providesGetUserLocationRxUseCase(koinModule), provideSchedulersProvider.get(), shelfBrochureItemMapperProvider.get(), shelfBlogsMapper(), shelfSuperbannersMapper(), cashbackOfferMapper(), getAppNexusModelUseCase(), providesTrackingEventNotifierProvider.get(), providesOffersRepositoryProvider.get(), getTopicShelfUseCase(), getUserStateUseCase(), providesDeviceUtilsProvider.get(), dornetecSwitcherImplProvider.get());
  }

  private GetFavoritesUseCase getFavoritesUseCase() {
    return new GetFavoritesUseCase(favoriteRepositoryImplProvider.get());
  }

  private GetShelfContentWithFavoritesUseCase getShelfContentWithFavoritesUseCase() {
    // Gets its own shelf use case and favorites use case. Two calls produce two independent chains
    // that share only provider-backed repositories.
    return new GetShelfContentWithFavoritesUseCase(getShelfContentUseCase(), getFavoritesUseCase());
  }

  /**
   * Rebuilds the whole shelf-with-favorites chain on each call. It takes the global coroutine
   * scope from its provider, so work launched there is not tied to the caller's lifetime.
   */
  private GetEmptyScreenBrochuresUseCase getEmptyScreenBrochuresUseCase() {
    return new GetEmptyScreenBrochuresUseCase(getShelfContentWithFavoritesUseCase(), provideGlobalScopeProvider.get());
  }

  private GetPostBodyDataDynamicViewerUseCase getPostBodyDataDynamicViewerUseCase() {
    // Collects device, installation, login, network, session, tracking and advertiser-id sources
    // into one use case. Each comes from its provider when the use case is built.
    return new GetPostBodyDataDynamicViewerUseCase(providesApplicationInfoProvider.get(), providesDeviceUtilsProvider.get(), installationManagerImplProvider.get(), provideCognitoRepositoryProvider.get(), providesNetworkConfigurationProvider.get(), privacyAwareUserSessionSnippetProvider.get(), providesScreenTrackingManagerProvider.get(), providesGoogleAdvertiserIdHelperProvider.get(), providesJsonSerializerProvider.get(), providesAppSettingsProvider.get());
  }

  private GeocodeCityUseCase geocodeCityUseCase() {
    return new GeocodeCityUseCase(KoinModule_ProvidesGetLocationSuggestionsUseCaseFactory.providesGetLocationSuggestionsUseCase(koinModule));
  }

  /**
   * A new card mapper is handed to the module on every call. The module decides what is exposed as
   * the mapper interface.
   */
  private IMyCardMapper iMyCardMapper() {
    return LoyaltyCardsModule_ProvideCardMapperFactory.provideCardMapper(loyaltyCardsModule, new MyCardMapper());
  }

  /**
   * Presenter needs the context and scheduler at construction. A new presenter is returned per
   * call.
   */
  private HomeExtraMenuPresenterImpl homeExtraMenuPresenterImpl() {
    return new HomeExtraMenuPresenterImpl(interactor2(), providesAbTestManagerProvider.get(), providesAppSettingsProvider.get(), providesTrackingEventNotifierProvider.get(), provideSchedulersProvider.get(), providesContextProvider.get());
  }
}
