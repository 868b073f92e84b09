/*
 * Fills the inherited fields of a LoginActivity with seven dependencies. The constructor or the
 * static create method stores one Provider per dependency. injectMembers then calls get on each
 * one and passes the result to the matching static inject method of
 * BaseFragmentActivity_MembersInjector. Only providers are stored, not instances, so every
 * injectMembers call asks each provider again, and whether the activity shares objects with others
 * depends on how each provider is bound.
 */
package com.taltatia.zenrorix.login;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Supplies the GcmManager that injectMembers passes to injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  public LoginActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<LoginActivity>, so callers depend only on that
   * interface and not on this class.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    return new LoginActivity_MembersInjector(appSettingsProvider, favoriteRepositoryProvider,
        tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider,
        localyticsTrackerProvider);
  }

  /**
   * Works on an activity that is already constructed and asks each of the seven providers for one
   * value per call; if one provider fails, the call stops and the injections after it are not
   * performed.
   */
  @Override
  public void injectMembers(final LoginActivity instance) {
    // Injection follows the order of the constructor's parameters, starting with AppSettings and
    // ending with LocalyticsTracker.
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance,
        favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance,
        trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance,
        zenrorixApptimizeProvider.get());
    // This is the last injection, and every value in this method goes through the base-class
    // injector rather than to a member injected here directly.
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance,
        localyticsTrackerProvider.get());
  }
}
