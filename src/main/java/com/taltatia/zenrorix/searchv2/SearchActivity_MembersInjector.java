/*
 * Fills in the dependencies of a SearchActivity by taking one value from each of seven held
 * sources and passing it to the matching static setter on BaseFragmentActivity_MembersInjector.
 * The constructor and create only store the sources. Values are fetched later, when injectMembers
 * calls get() on each source in turn.
 */
package com.taltatia.zenrorix.searchv2;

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
 * Keeps no state beyond the seven final sources, so one instance can inject any number of
 * activities. Each injectMembers call invokes every get() again.
 */
public final class SearchActivity_MembersInjector implements b<SearchActivity> {
  private final a<AppSettings> appSettingsProvider;

  private final a<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Yields the GcmManager that injectMembers passes to injectTokenProvider.
   */
  private final a<GcmManager> tokenProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AgofManager> agofManagerProvider;

  private final a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final a<LocalyticsTracker> localyticsTrackerProvider;

  /**
   * Stores the sources without calling get() or checking for null. A null source only fails, with
   * a NullPointerException, once injectMembers reaches it.
   */
  public SearchActivity_MembersInjector(
      a<AppSettings> appSettingsProvider,
      a<FavoriteRepository> favoriteRepositoryProvider,
      a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider,
      a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      a<LocalyticsTracker> localyticsTrackerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
  }

  /**
   * Gives the same result as the constructor, returned under the b<SearchActivity> type.
   */
  public static b<SearchActivity> create(a<AppSettings> appSettingsProvider,
      a<FavoriteRepository> favoriteRepositoryProvider, a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider, a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      a<LocalyticsTracker> localyticsTrackerProvider) {
    return new SearchActivity_MembersInjector(appSettingsProvider, favoriteRepositoryProvider,
        tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider,
        localyticsTrackerProvider);
  }

  /**
   * Calls get() exactly once per source, in field order. If any get() or setter throws, the
   * setters before it have already run and the activity is left partly filled.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
  }
}
