/*
 * Fills the injected fields of a BaseFragmentActivity, assigning each one directly from its own
 * Provider. injectMembers resolves the five providers in a fixed order and passes each result to a
 * static per-field setter. NotificationSettingsActivity_MembersInjector and
 * WebActivity_MembersInjector call these same setters, so those subclasses get the base fields the
 * same way before their own. Because the setters write the fields directly from another class,
 * those fields cannot be private in BaseFragmentActivity.
 */
package com.taltatia.zenrorix.navigation;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector implements MembersInjector<BaseFragmentActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Supplies a GcmManager despite its name; its result lands in the activity field that is also
   * called tokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseFragmentActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<BaseFragmentActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseFragmentActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    // Each get() runs here, at injection time, so every injectMembers call receives whatever the
    // providers return then; a provider that throws stops injection and leaves the fields after it
    // unset.
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectTokenProvider(instance, tokenProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectAgofManager(instance, agofManagerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Public and static so a subclass injector can set this inherited field without a
   * BaseFragmentActivity_MembersInjector instance; the annotation records which field the method
   * targets.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.BaseFragmentActivity.favoriteRepository")
  public static void injectFavoriteRepository(BaseFragmentActivity instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.BaseFragmentActivity.tokenProvider")
  public static void injectTokenProvider(BaseFragmentActivity instance, GcmManager tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.BaseFragmentActivity.trackingEventNotifier")
  public static void injectTrackingEventNotifier(BaseFragmentActivity instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.BaseFragmentActivity.agofManager")
  public static void injectAgofManager(BaseFragmentActivity instance, AgofManager agofManager) {
    instance.agofManager = agofManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.BaseFragmentActivity.appSettings")
  public static void injectAppSettings(BaseFragmentActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
