/*
 * Supplies a LoyaltyCardsActivity with the seven dependencies its base-class fields need. Each
 * dependency arrives as a Provider that the constructor or create stores once. injectMembers later
 * resolves each provider with get and hands the value to a static inject method of
 * BaseFragmentActivity_MembersInjector. The injector keeps no resolved objects of its own, so
 * calling injectMembers twice asks every provider twice and may set different instances.
 */
package com.taltatia.zenrorix.loyaltycards;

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

public final class LoyaltyCardsActivity_MembersInjector implements MembersInjector<LoyaltyCardsActivity> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * The name tokenProvider is kept even though it provides a GcmManager; injectMembers passes its
   * value to injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public LoyaltyCardsActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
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
   * Static factory that wraps the constructor and exposes only the MembersInjector interface to
   * the caller.
   */
  public static MembersInjector<LoyaltyCardsActivity> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    return new LoyaltyCardsActivity_MembersInjector(appSettingsProvider, favoriteRepositoryProvider,
        tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider, localyticsTrackerProvider);
  }

  /**
   * Needs an activity that is already created; the first provider that fails stops the call, and
   * the injections after it are not done.
   */
  @Override
  public void injectMembers(final LoyaltyCardsActivity instance) {
    // AppSettings is injected first and LocalyticsTracker last, matching the parameter order of
    // the constructor.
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
    // Nothing is injected directly into LoyaltyCardsActivity here; all seven values are passed
    // through the base-class injector.
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance,
        localyticsTrackerProvider.get());
  }
}
