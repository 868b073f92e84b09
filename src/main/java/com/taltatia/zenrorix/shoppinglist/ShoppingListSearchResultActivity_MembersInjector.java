package com.taltatia.zenrorix.shoppinglist;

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
 * Fills a ShoppingListSearchResultActivity solely through the static
 * BaseFragmentActivity_MembersInjector setters. No setter specific to
 * ShoppingListSearchResultActivity is called. The fields and order match
 * ShoppingListActivity_MembersInjector.
 */
public final class ShoppingListSearchResultActivity_MembersInjector implements b<ShoppingListSearchResultActivity> {
  private final a<AppSettings> appSettingsProvider;

  private final a<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Holds a GcmManager despite its name. It is handed to injectTokenProvider.
   */
  private final a<GcmManager> tokenProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AgofManager> agofManagerProvider;

  private final a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final a<LocalyticsTracker> localyticsTrackerProvider;

  public ShoppingListSearchResultActivity_MembersInjector(a<AppSettings> appSettingsProvider,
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
   * Only wraps the constructor. The seven sources are stored, and nothing is fetched until
   * injectMembers runs.
   */
  public static b<ShoppingListSearchResultActivity> create(
      a<AppSettings> appSettingsProvider,
      a<FavoriteRepository> favoriteRepositoryProvider,
      a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider,
      a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      a<LocalyticsTracker> localyticsTrackerProvider) {
    return new ShoppingListSearchResultActivity_MembersInjector(appSettingsProvider, favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider, localyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ShoppingListSearchResultActivity instance) {
    // Each get() happens at injection time, in this fixed order. A repeated injectMembers call on
    // the same instance fetches all seven values again and overwrites the previous ones.
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
  }
}
