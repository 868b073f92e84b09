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
 * Fills a ShoppingListActivity solely through the static BaseFragmentActivity_MembersInjector
 * setters. No setter specific to ShoppingListActivity is called.
 */
public final class ShoppingListActivity_MembersInjector implements b<ShoppingListActivity> {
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

  public ShoppingListActivity_MembersInjector(a<AppSettings> appSettingsProvider,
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
  public static b<ShoppingListActivity> create(a<AppSettings> appSettingsProvider,
      a<FavoriteRepository> favoriteRepositoryProvider,
      a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider,
      a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      a<LocalyticsTracker> localyticsTrackerProvider) {
    return new ShoppingListActivity_MembersInjector(appSettingsProvider, favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider, localyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ShoppingListActivity instance) {
    // Each get() happens at injection time, in this fixed order. Injecting the same instance again
    // fetches all seven values again and overwrites the earlier ones.
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
  }
}
