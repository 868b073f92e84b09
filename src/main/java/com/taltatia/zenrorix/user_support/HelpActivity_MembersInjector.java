/*
 * Fills the injectable fields of a HelpActivity from Dagger providers. The six providers are
 * stored when the injector is built and are only resolved when injectMembers runs. Five of them
 * feed fields declared by the base fragment activity, written through
 * BaseFragmentActivity_MembersInjector. The last one feeds the activity's own zendesk field, which
 * this class sets through its own static method.
 */
package com.taltatia.zenrorix.user_support;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Supplies the GcmManager that the base activity receives through injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Zendesk> zendeskProvider;

  public HelpActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Zendesk> zendeskProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.zendeskProvider = zendeskProvider;
  }

  /**
   * Static counterpart of the constructor. It keeps the providers unresolved, so building the
   * injector creates no dependency.
   */
  public static MembersInjector<HelpActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Zendesk> zendeskProvider) {
    return new HelpActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, zendeskProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Base-class fields are set before the activity's own field, and each provider is asked
    // exactly once per call. Injecting the same activity again resolves every provider anew and
    // overwrites all six fields.
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectZendesk(instance, zendeskProvider.get());
  }

  /**
   * Assigns the field directly, so HelpActivity.zendesk must be reachable from this package. The
   * annotation records the field this method fills, and the method can also be called on its own
   * to set a Zendesk instance without any provider.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.user_support.HelpActivity.zendesk")
  public static void injectZendesk(HelpActivity instance, Zendesk zendesk) {
    instance.zendesk = zendesk;
  }
}
