/*
 * Creates DeeplinkIntentHandler objects from twelve dependencies, among them settings, an intent
 * generator, geocoding and location use cases, and login, tracking, category and search services.
 * The container passes twelve providers to create. Each get call pulls one value from all twelve,
 * in a fixed order, and hands them to newInstance, which forwards them by position to the
 * handler's constructor. Nothing is cached, so every get call yields a new handler.
 */
package com.taltatia.zenrorix.deeplinks;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.zenrorix.categories.CategoryFetcher;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase;
import com.taltatia.location.domain.usecase.SetTemporaryUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkIntentHandler_Factory implements Factory<DeeplinkIntentHandler> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * Typed as the DbcIntentGenerator interface rather than the implementation. DeeplinkingModule
   * binds that interface to DbcIntentGeneratorImpl with ApplicationScope, so handlers built in
   * that scope share one generator.
   */
  private final Provider<DbcIntentGenerator> dbcIntentGeneratorProvider;

  /**
   * GeocodeCityUseCase and ReverseGeocodeUseCase live in this package, so they need no import.
   * Their factories in the same package are GeocodeCityUseCase_Factory and
   * ReverseGeocodeUseCase_Factory.
   */
  private final Provider<GeocodeCityUseCase> geocodeCityUseCaseProvider;

  private final Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider;

  private final Provider<SetTemporaryUserLocationUseCase> setTemporaryUserLocationUseCaseProvider;

  private final Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider;

  private final Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<CategoryFetcher> categoryFetcherProvider;

  private final Provider<SearchIdManager> searchIdManagerProvider;

  /**
   * The parameter order here, in create and in newInstance must match the handler's constructor.
   * The twelve declared types all differ, so a misordered argument fails to compile unless one
   * type is assignable to another.
   */
  public DeeplinkIntentHandler_Factory(
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DbcIntentGenerator> dbcIntentGeneratorProvider,
      Provider<GeocodeCityUseCase> geocodeCityUseCaseProvider,
      Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider,
      Provider<SetTemporaryUserLocationUseCase> setTemporaryUserLocationUseCaseProvider,
      Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider,
      Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<CategoryFetcher> categoryFetcherProvider,
      Provider<SearchIdManager> searchIdManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.dbcIntentGeneratorProvider = dbcIntentGeneratorProvider;
    this.geocodeCityUseCaseProvider = geocodeCityUseCaseProvider;
    this.reverseGeocodeUseCaseProvider = reverseGeocodeUseCaseProvider;
    this.setTemporaryUserLocationUseCaseProvider = setTemporaryUserLocationUseCaseProvider;
    this.setManualUserLocationUseCaseProvider = setManualUserLocationUseCaseProvider;
    this.localyticsInAppMessageQueueProvider = localyticsInAppMessageQueueProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.categoryFetcherProvider = categoryFetcherProvider;
    this.searchIdManagerProvider = searchIdManagerProvider;
  }

  @Override
  public DeeplinkIntentHandler get() {
    // All twelve providers are asked on every call, whether or not the handler later uses each
    // value. If one provider throws, no handler is returned and the values already drawn are
    // dropped.
    return newInstance(appSettingsProvider.get(), applicationInfoProvider.get(), dbcIntentGeneratorProvider.get(), geocodeCityUseCaseProvider.get(), reverseGeocodeUseCaseProvider.get(), setTemporaryUserLocationUseCaseProvider.get(), setManualUserLocationUseCaseProvider.get(), localyticsInAppMessageQueueProvider.get(), loginRepositoryProvider.get(), trackingEventNotifierProvider.get(), categoryFetcherProvider.get(), searchIdManagerProvider.get());
  }

  public static DeeplinkIntentHandler_Factory create(Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DbcIntentGenerator> dbcIntentGeneratorProvider,
      Provider<GeocodeCityUseCase> geocodeCityUseCaseProvider,
      Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider,
      Provider<SetTemporaryUserLocationUseCase> setTemporaryUserLocationUseCaseProvider,
      Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider,
      Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<CategoryFetcher> categoryFetcherProvider,
      Provider<SearchIdManager> searchIdManagerProvider) {
    return new DeeplinkIntentHandler_Factory(appSettingsProvider, applicationInfoProvider, dbcIntentGeneratorProvider, geocodeCityUseCaseProvider, reverseGeocodeUseCaseProvider, setTemporaryUserLocationUseCaseProvider, setManualUserLocationUseCaseProvider, localyticsInAppMessageQueueProvider, loginRepositoryProvider, trackingEventNotifierProvider, categoryFetcherProvider, searchIdManagerProvider);
  }

  /**
   * Gives the same result as get for callers that already hold the twelve values, and calls no
   * provider.
   */
  public static DeeplinkIntentHandler newInstance(AppSettings appSettings,
      ApplicationInfo applicationInfo, DbcIntentGenerator dbcIntentGenerator,
      GeocodeCityUseCase geocodeCityUseCase, ReverseGeocodeUseCase reverseGeocodeUseCase,
      SetTemporaryUserLocationUseCase setTemporaryUserLocationUseCase,
      SetManualUserLocationUseCase setManualUserLocationUseCase,
      LocalyticsInAppMessageQueue localyticsInAppMessageQueue, LoginRepository loginRepository,
      TrackingEventNotifier trackingEventNotifier, CategoryFetcher categoryFetcher,
      SearchIdManager searchIdManager) {
    return new DeeplinkIntentHandler(appSettings, applicationInfo, dbcIntentGenerator, geocodeCityUseCase, reverseGeocodeUseCase, setTemporaryUserLocationUseCase, setManualUserLocationUseCase, localyticsInAppMessageQueue, loginRepository, trackingEventNotifier, categoryFetcher, searchIdManager);
  }
}
