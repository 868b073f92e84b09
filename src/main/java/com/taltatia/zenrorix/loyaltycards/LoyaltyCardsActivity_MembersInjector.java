package com.taltatia.zenrorix.loyaltycards;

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
 * Sets the same seven members as the other activity injectors, all through
 * BaseFragmentActivity_MembersInjector; LoyaltyCardsActivity gets nothing of its own here, so
 * adding a member there means adding a provider here.
 */
public final class LoyaltyCardsActivity_MembersInjector implements b<LoyaltyCardsActivity> {
  private final a<AppSettings> appSettingsProvider;

  private final a<FavoriteRepository> favoriteRepositoryProvider;

  private final a<GcmManager> tokenProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AgofManager> agofManagerProvider;

  private final a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final a<LocalyticsTracker> localyticsTrackerProvider;

  /**
   * The provider types all differ, so passing them in the wrong order fails to compile instead of
   * injecting a mismatched value.
   */
  public LoyaltyCardsActivity_MembersInjector(a<AppSettings> appSettingsProvider,
      a<FavoriteRepository> favoriteRepositoryProvider, a<GcmManager> tokenProvider,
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
   * Builds the injector with the arguments in constructor order; a null provider is not rejected
   * until injectMembers calls get() on it.
   */
  public static b<LoyaltyCardsActivity> create(
      a<AppSettings> appSettingsProvider,
      a<FavoriteRepository> favoriteRepositoryProvider, a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider,
      a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      a<LocalyticsTracker> localyticsTrackerProvider) {
    return new LoyaltyCardsActivity_MembersInjector(appSettingsProvider, favoriteRepositoryProvider,
        tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider, localyticsTrackerProvider);
  }

  @Override
  public void injectMembers(final LoyaltyCardsActivity instance) {
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance,
        favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance,
        tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance,
        trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance,
        agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance,
        zenrorixApptimizeProvider.get());
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance,
        localyticsTrackerProvider.get());
  }
}
