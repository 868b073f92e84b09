/*
 * Injects a NotificationSettingsActivity. It first fills the five fields inherited from
 * BaseFragmentActivity through the static setters of BaseFragmentActivity_MembersInjector, then
 * sets its own gcmManager field. Each field has its own Provider, resolved during injectMembers in
 * the order shown.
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

public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Feeds the inherited tokenProvider field, while gcmManagerProvider feeds gcmManager. Both yield
   * GcmManager, but get() is called on each separately, so whether the two fields hold the same
   * object depends on how the providers are bound.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<GcmManager> gcmManagerProvider;

  public NotificationSettingsActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<GcmManager> gcmManagerProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.gcmManagerProvider = gcmManagerProvider;
  }

  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider, Provider<GcmManager> gcmManagerProvider) {
    return new NotificationSettingsActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, gcmManagerProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    // Repeats the base injector's sequence instead of delegating to an instance of it, so a new
    // field added to BaseFragmentActivity_MembersInjector must also be added here, in the
    // constructor and in create.
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectGcmManager(instance, gcmManagerProvider.get());
  }

  /**
   * Static like the base setters, so it can be called with any NotificationSettingsActivity
   * instance and a GcmManager obtained elsewhere.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.NotificationSettingsActivity.gcmManager")
  public static void injectGcmManager(NotificationSettingsActivity instance,
      GcmManager gcmManager) {
    instance.gcmManager = gcmManager;
  }
}
