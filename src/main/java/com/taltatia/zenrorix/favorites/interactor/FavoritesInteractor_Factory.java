/*
 * Dagger factory that assembles a FavoritesInteractor from six providers: app settings, the
 * favorites repository, the tracking notifier, the schedulers, the third-party opt-in state
 * repository and the third-party manager. The constructor and create only store the providers;
 * nothing is resolved until get, which pulls one value from each provider and hands them to
 * newInstance. newInstance can also be called directly with dependencies already in hand, and it
 * forwards them to the interactor constructor in the same order.
 */
package com.taltatia.zenrorix.favorites.interactor;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesInteractor_Factory implements Factory<FavoritesInteractor> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Unlike its siblings this field lacks the Provider suffix, but it still wraps a
   * SchedulersProvider and is resolved in get like the others.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  public FavoritesInteractor_Factory(
      Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
  }

  /**
   * Equivalent to calling the constructor. Because all six provider parameters have distinct
   * generic types, passing them in the wrong order fails to compile rather than swapping
   * dependencies.
   */
  public static FavoritesInteractor_Factory create(
      Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider) {
    return new FavoritesInteractor_Factory(appSettingsProvider, favoriteRepositoryProvider, trackingEventNotifierProvider, schedulersProvider, thirdPartyOptInStateRepositoryProvider, thirdPartyManagerProvider);
  }

  /**
   * Builds the interactor with no involvement of the providers, so each argument is used exactly
   * as given.
   */
  public static FavoritesInteractor newInstance(
      AppSettings appSettings, FavoriteRepository favoriteRepository,
      TrackingEventNotifier trackingEventNotifier,
      SchedulersProvider schedulersProvider,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      ThirdPartyManager thirdPartyManager) {
    return new FavoritesInteractor(appSettings, favoriteRepository, trackingEventNotifier, schedulersProvider, thirdPartyOptInStateRepository, thirdPartyManager);
  }

  @Override
  public FavoritesInteractor get() {
    // Each get call queries all six providers in constructor order and builds a new interactor;
    // whether the dependencies inside are shared between interactors depends on the providers.
    return newInstance(appSettingsProvider.get(), favoriteRepositoryProvider.get(), trackingEventNotifierProvider.get(), schedulersProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), thirdPartyManagerProvider.get());
  }
}
