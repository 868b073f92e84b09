/*
 * Sets the injectable fields of an AppWidgetConfigureActivity from Dagger providers. Five
 * providers feed fields inherited from the base fragment activity, written through
 * BaseFragmentActivity_MembersInjector. The sixth feeds the activity's own schedulersProvider
 * field. All providers stay unresolved until injectMembers, which asks each one once per call and
 * assigns the fields in a fixed order, base fields first.
 */
package com.taltatia.zenrorix.widget;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppWidgetConfigureActivity_MembersInjector implements MembersInjector<AppWidgetConfigureActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Named like the other provider fields, but it holds a Provider of SchedulersProvider, and its
   * get returns the SchedulersProvider object itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores references; no provider is called here.
   */
  public AppWidgetConfigureActivity_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static counterpart of the constructor with the same argument order. It returns the
   * MembersInjector interface type, so callers need not depend on this class.
   */
  public static MembersInjector<AppWidgetConfigureActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AppWidgetConfigureActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(AppWidgetConfigureActivity instance) {
    // Calling injectMembers again on the same activity resolves every provider anew and overwrites
    // all six fields.
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Assigns the field directly, so AppWidgetConfigureActivity.schedulersProvider must be
   * non-private and reachable from this package. The annotation string records which field this
   * method fills.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.widget.AppWidgetConfigureActivity.schedulersProvider")
  public static void injectSchedulersProvider(AppWidgetConfigureActivity instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
