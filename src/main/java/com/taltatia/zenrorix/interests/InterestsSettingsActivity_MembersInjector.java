/*
 * Populates an InterestsSettingsActivity with seven dependencies, each written through a static
 * setter of BaseFragmentActivity_MembersInjector. The providers are captured once when the
 * injector is built, either directly or through create, and are read only when injectMembers runs,
 * so building the injector does not create any of the dependencies.
 */
package com.taltatia.zenrorix.interests;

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

public final class InterestsSettingsActivity_MembersInjector
    implements MembersInjector<InterestsSettingsActivity> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Supplies a GcmManager, which reaches the activity through injectTokenProvider; the field takes
   * that setter's name rather than the type's.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  public InterestsSettingsActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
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
   * Static entry point that only calls the constructor with the same seven providers in the same
   * order. Arguments are positional, so a new dependency must be added in the same slot in both
   * signatures.
   */
  public static MembersInjector<InterestsSettingsActivity> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    return new InterestsSettingsActivity_MembersInjector(appSettingsProvider, favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider, localyticsTrackerProvider);
  }

  /**
   * Runs one get() per provider per call, in declaration order from app settings through the
   * Localytics tracker, so each provider is queried again for every activity instance injected. A
   * provider that throws stops injection partway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(InterestsSettingsActivity instance) {
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
  }
}
