package com.taltatia.zenrorix.interests;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.settings.AppSettings;

import i.b;

import k.a.a;

/**
 * Sets the seven dependencies the activity inherits from its base activity. It declares none of
 * its own, so every call goes through the base activity's injector.
 */
public final class InterestsSettingsActivity_MembersInjector
    implements b<InterestsSettingsActivity> {
  private final a<AppSettings> appSettingsProvider;

  private final a<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Named tokenProvider but typed GcmManager. It feeds the base activity's token provider field.
   */
  private final a<GcmManager> tokenProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AgofManager> agofManagerProvider;

  private final a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final a<LocalyticsTracker> localyticsTrackerProvider;

  public InterestsSettingsActivity_MembersInjector(a<AppSettings> appSettingsProvider,
      a<FavoriteRepository> favoriteRepositoryProvider, a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider, a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      a<LocalyticsTracker> localyticsTrackerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
  }

  public static b<InterestsSettingsActivity> create(
      a<AppSettings> appSettingsProvider,
      a<FavoriteRepository> favoriteRepositoryProvider, a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider, a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      a<LocalyticsTracker> localyticsTrackerProvider) {
    return new InterestsSettingsActivity_MembersInjector(appSettingsProvider, favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider, localyticsTrackerProvider);
  }

  @Override
  public void injectMembers(InterestsSettingsActivity instance) {
    // Providers are asked again on every injectMembers call, so repeated injection may yield new
    // objects, depending on each provider's scope. The order matches the constructor arguments; a
    // new dependency must be added here, in the constructor and in create.
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
  }
}
