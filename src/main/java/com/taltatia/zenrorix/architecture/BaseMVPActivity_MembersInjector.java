/*
 * Injects every field a BaseMVPActivity needs: the five it inherits through BaseFragmentActivity
 * (FavoriteRepository, GcmManager, TrackingEventNotifier, AgofManager, AppSettings) and its
 * presenter of type P. injectMembers resolves each provider once per call and passes the first
 * five values to the static helpers of BaseFragmentActivity_MembersInjector. It then sets the
 * presenter itself. The type parameter P links the presenter provider's type to the activity's, so
 * a mismatched presenter fails to compile.
 */
package com.taltatia.zenrorix.architecture;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMVPActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseMVPActivity<P>> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Supplies a GcmManager despite its name, and is passed to
   * BaseFragmentActivity_MembersInjector.injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<P> presenterProvider;

  public BaseMVPActivity_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<P> presenterProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector<BaseMVPActivity<P>>.
   */
  public static <P extends BasePresenter> MembersInjector<BaseMVPActivity<P>> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<P> presenterProvider) {
    return new BaseMVPActivity_MembersInjector<P>(
        favoriteRepositoryProvider,
        tokenProvider,
        trackingEventNotifierProvider,
        agofManagerProvider,
        appSettingsProvider,
        presenterProvider);
  }

  /**
   * This must run before onCreate, because BaseMVPActivity throws IllegalStateException there if
   * the presenter is still null.
   */
  @Override
  public void injectMembers(BaseMVPActivity<P> instance) {
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the public presenter field directly. Being public and static, it can be reused by
   * injectors of BaseMVPActivity subclasses.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMVPActivity.presenter")
  public static <P extends BasePresenter> void injectPresenter(BaseMVPActivity<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
