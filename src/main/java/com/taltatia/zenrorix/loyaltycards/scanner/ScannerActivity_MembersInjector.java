/*
 * Fills the injected fields of a ScannerActivity through Dagger. The constructor or create only
 * stores six providers, and nothing is resolved at that point. injectMembers then asks each
 * provider for an instance in turn: five go into fields declared on BaseFragmentActivity through
 * that class's own static injector methods, and the last goes into presenter. The presenter
 * assignment compiles because the field is package-private and this class is in the same package.
 */
package com.taltatia.zenrorix.loyaltycards.scanner;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Supplies the GcmManager that the base class's injectTokenProvider receives.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScannerContract.Presenter> presenterProvider;

  /**
   * Keeps the providers only; each one is resolved later, once per injectMembers call.
   */
  public ScannerActivity_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScannerContract.Presenter> presenterProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<ScannerActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScannerContract.Presenter> presenterProvider) {
    return new ScannerActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    // The presenter is set last, after all the base class fields.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, and the plain assignment depends on
   * that field staying package-private.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity.presenter")
  public static void injectPresenter(ScannerActivity instance,
      ScannerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
