/*
 * Builds FavoriteRepositoryImpl objects for Dagger from fourteen dependency providers. The factory
 * only stores the providers. Each call to get() asks every provider for a value in turn and passes
 * the results, in constructor order, to newInstance, which calls the FavoriteRepositoryImpl
 * constructor. create() is the static way to make the factory, and newInstance() lets callers
 * build the repository from ready values without providers. No state is kept between calls apart
 * from the providers themselves.
 */
package com.taltatia.zenrorix.repository.favorites;

import android.content.Context;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.portal.data.PortalApi;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabase;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call yields a new FavoriteRepositoryImpl. Whether the dependencies inside it are
 * shared between calls depends on how the passed providers are scoped, not on this class.
 */
public final class FavoriteRepositoryImpl_Factory implements Factory<FavoriteRepositoryImpl> {
  /**
   * One final field per constructor argument of FavoriteRepositoryImpl, in the same order; each is
   * read only inside get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<PortalApi> portalApiProvider;

  private final Provider<FavoritesDatabase> favoritesDatabaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<GcmManager> gcmManagerProvider;

  private final Provider<GetUserLocationRxUseCase> getUserLocationuseCaseProvider;

  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Stores the fourteen providers without calling them, so no dependency is created until get()
   * runs; a null provider is not checked here and only fails when get() calls it.
   */
  public FavoriteRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<PortalApi> portalApiProvider,
      Provider<FavoritesDatabase> favoritesDatabaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<GcmManager> gcmManagerProvider,
      Provider<GetUserLocationRxUseCase> getUserLocationuseCaseProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Plain assignments; the providers are kept for the lifetime of the factory and may be called
    // many times.
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.portalApiProvider = portalApiProvider;
    this.favoritesDatabaseProvider = favoritesDatabaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.gcmManagerProvider = gcmManagerProvider;
    this.getUserLocationuseCaseProvider = getUserLocationuseCaseProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.enableGeofencesUseCaseProvider = enableGeofencesUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FavoriteRepositoryImpl get() {
    // Calls the providers left to right in argument order, so any side effects of creating the
    // dependencies happen in that order; if one provider throws, the later ones are never called
    // and no repository is built.
    return newInstance(contextProvider.get(), appSettingsProvider.get(), brochureViewStatsSettingsProvider.get(), installationManagerProvider.get(), portalApiProvider.get(), favoritesDatabaseProvider.get(), trackingEventNotifierProvider.get(), gcmManagerProvider.get(), getUserLocationuseCaseProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), thirdPartyManagerProvider.get(), brochureRepositoryProvider.get(), enableGeofencesUseCaseProvider.get(), schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same fourteen providers in the same order.
   */
  public static FavoriteRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<PortalApi> portalApiProvider,
      Provider<FavoritesDatabase> favoritesDatabaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<GcmManager> gcmManagerProvider,
      Provider<GetUserLocationRxUseCase> getUserLocationuseCaseProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new FavoriteRepositoryImpl_Factory(contextProvider, appSettingsProvider, brochureViewStatsSettingsProvider, installationManagerProvider, portalApiProvider, favoritesDatabaseProvider, trackingEventNotifierProvider, gcmManagerProvider, getUserLocationuseCaseProvider, thirdPartyOptInStateRepositoryProvider, thirdPartyManagerProvider, brochureRepositoryProvider, enableGeofencesUseCaseProvider, schedulersProvider);
  }

  /**
   * Builds the repository directly from already resolved values; get() goes through here, so both
   * paths construct it the same way.
   */
  public static FavoriteRepositoryImpl newInstance(Context context, AppSettings appSettings,
      BrochureViewStatsSettings brochureViewStatsSettings, InstallationManager installationManager,
      PortalApi portalApi, FavoritesDatabase favoritesDatabase,
      TrackingEventNotifier trackingEventNotifier, GcmManager gcmManager,
      GetUserLocationRxUseCase getUserLocationuseCase,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      ThirdPartyManager thirdPartyManager, BrochureRepository brochureRepository,
      EnableGeofencesUseCase enableGeofencesUseCase, SchedulersProvider schedulersProvider) {
    // Each of the fourteen parameters has a distinct type, so a reordering here would not compile
    // rather than pass the wrong value.
    return new FavoriteRepositoryImpl(context, appSettings, brochureViewStatsSettings, installationManager, portalApi, favoritesDatabase, trackingEventNotifier, gcmManager, getUserLocationuseCase, thirdPartyOptInStateRepository, thirdPartyManager, brochureRepository, enableGeofencesUseCase, schedulersProvider);
  }
}
