/*
 * Injects a WebActivity in two stages. First the five fields inherited from BaseFragmentActivity
 * are set through the static setters of BaseFragmentActivity_MembersInjector, then the activity's
 * own optOutHandler and webUrlParametersMapper are assigned. Every field has its own Provider,
 * each resolved once per injectMembers call in the order listed, and the results are written
 * straight into the fields.
 */
package com.taltatia.zenrorix.navigation;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.network.WebUrlParametersMapper;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.OptOutHandler;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * This provider and the next hold the two dependencies that only WebActivity declares; the five
   * above mirror the base injector's providers one for one and are passed to its setters in the
   * same order.
   */
  private final Provider<OptOutHandler> optOutHandlerProvider;

  private final Provider<WebUrlParametersMapper> webUrlParametersMapperProvider;

  public WebActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<OptOutHandler> optOutHandlerProvider,
      Provider<WebUrlParametersMapper> webUrlParametersMapperProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.optOutHandlerProvider = optOutHandlerProvider;
    this.webUrlParametersMapperProvider = webUrlParametersMapperProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider, Provider<OptOutHandler> optOutHandlerProvider,
      Provider<WebUrlParametersMapper> webUrlParametersMapperProvider) {
    return new WebActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, optOutHandlerProvider, webUrlParametersMapperProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // The inherited sequence is copied rather than delegated, so any change to the base injector's
    // field list needs the matching constructor parameter, create parameter and call added here.
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    // Subclass fields come after the inherited ones; a provider that throws here leaves the base
    // fields set but these two, or only the mapper, unset.
    injectOptOutHandler(instance, optOutHandlerProvider.get());
    injectWebUrlParametersMapper(instance, webUrlParametersMapperProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.WebActivity.optOutHandler")
  public static void injectOptOutHandler(WebActivity instance, OptOutHandler optOutHandler) {
    instance.optOutHandler = optOutHandler;
  }

  /**
   * Like injectOptOutHandler, this writes the field directly, so the field cannot be private in
   * WebActivity and the method can be called without an injector instance.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.WebActivity.webUrlParametersMapper")
  public static void injectWebUrlParametersMapper(WebActivity instance,
      WebUrlParametersMapper webUrlParametersMapper) {
    instance.webUrlParametersMapper = webUrlParametersMapper;
  }
}
