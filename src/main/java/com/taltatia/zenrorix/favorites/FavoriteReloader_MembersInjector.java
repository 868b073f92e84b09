/*
 * Dagger MembersInjector that supplies FavoriteReloader with eight dependencies, ranging from
 * local favorites storage and network APIs to location lookup and schedulers. The constructor and
 * create take the providers in one fixed order and keep them. injectMembers calls get() on each in
 * that same order and passes each result to a static setter that assigns one non-private field of
 * the reloader. Each setter carries an InjectedFieldSignature naming the exact field it writes.
 */
package com.taltatia.zenrorix.favorites;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.portal.data.PortalApi;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabase;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavoriteReloader_MembersInjector implements MembersInjector<FavoriteReloader> {
  /**
   * One provider per injected field, held for the injector's lifetime and queried only when an
   * injection happens.
   */
  private final Provider<FavoritesDatabase> favoritesDatabaseProvider;

  private final Provider<GcmManager> gcmManagerProvider;

  private final Provider<PortalApi> portalApiProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * All eight provider parameters have distinct types, so passing them in the wrong order fails to
   * compile rather than wiring a value into the wrong field.
   */
  public FavoriteReloader_MembersInjector(
      Provider<FavoritesDatabase> favoritesDatabaseProvider,
      Provider<GcmManager> gcmManagerProvider,
      Provider<PortalApi> portalApiProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.favoritesDatabaseProvider = favoritesDatabaseProvider;
    this.gcmManagerProvider = gcmManagerProvider;
    this.portalApiProvider = portalApiProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory doing the same as the constructor, returning the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<FavoriteReloader> create(
      Provider<FavoritesDatabase> favoritesDatabaseProvider,
      Provider<GcmManager> gcmManagerProvider,
      Provider<PortalApi> portalApiProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new FavoriteReloader_MembersInjector(
        favoritesDatabaseProvider,
        gcmManagerProvider,
        portalApiProvider,
        brochureRepositoryProvider,
        installationManagerProvider,
        getLastUserLocationUseCaseProvider,
        brochureViewStatsSettingsProvider,
        schedulersProvider);
  }

  @Override
  public void injectMembers(FavoriteReloader instance) {
    // Fields are filled in declaration order. Each get() runs at injection time, so a provider
    // that builds a new object yields a fresh one for each reloader injected.
    injectFavoritesDatabase(instance, favoritesDatabaseProvider.get());
    injectGcmManager(instance, gcmManagerProvider.get());
    injectPortalApi(instance, portalApiProvider.get());
    injectBrochureRepository(instance, brochureRepositoryProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectGetLastUserLocationUseCase(instance, getLastUserLocationUseCaseProvider.get());
    injectBrochureViewStatsSettings(instance, brochureViewStatsSettingsProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Each static setter writes one field directly and never consults the providers, so a caller can
   * set fields individually.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteReloader.favoritesDatabase")
  public static void injectFavoritesDatabase(
      FavoriteReloader instance, FavoritesDatabase favoritesDatabase) {
    instance.favoritesDatabase = favoritesDatabase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteReloader.gcmManager")
  public static void injectGcmManager(
      FavoriteReloader instance, GcmManager gcmManager) {
    instance.gcmManager = gcmManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteReloader.portalApi")
  public static void injectPortalApi(
      FavoriteReloader instance, PortalApi portalApi) {
    instance.portalApi = portalApi;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteReloader.brochureRepository")
  public static void injectBrochureRepository(
      FavoriteReloader instance, BrochureRepository brochureRepository) {
    instance.brochureRepository = brochureRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteReloader.installationManager")
  public static void injectInstallationManager(
      FavoriteReloader instance, InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  /**
   * The field is named getLastUserLocationUseCase while its type is GetLastUserLocationRxUseCase;
   * the signature string uses the field name.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteReloader.getLastUserLocationUseCase")
  public static void injectGetLastUserLocationUseCase(
      FavoriteReloader instance,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase) {
    instance.getLastUserLocationUseCase = getLastUserLocationUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteReloader.brochureViewStatsSettings")
  public static void injectBrochureViewStatsSettings(
      FavoriteReloader instance,
      BrochureViewStatsSettings brochureViewStatsSettings) {
    instance.brochureViewStatsSettings = brochureViewStatsSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteReloader.schedulersProvider")
  public static void injectSchedulersProvider(
      FavoriteReloader instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
