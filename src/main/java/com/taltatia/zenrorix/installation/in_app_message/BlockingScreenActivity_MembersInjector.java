/*
 * Fills the injected fields of a BlockingScreenActivity: five fields set through
 * BaseFragmentActivity_MembersInjector and the activity's own presenter. The constructor stores
 * six providers. injectMembers pulls one value from each, passes the first five to the base
 * injector's static methods, then sets the presenter. Reusing the base injector's methods means
 * these fields are filled by the same assignments that BaseFragmentActivity_MembersInjector uses
 * for them.
 */
package com.taltatia.zenrorix.installation.in_app_message;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BlockingScreenActivity_MembersInjector implements MembersInjector<BlockingScreenActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Provider of the GcmManager that injectMembers passes to injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Provider of the presenter interface type rather than the concrete presenter, so the binding
   * chosen in BlockingScreenModule decides what arrives here.
   */
  private final Provider<BlockingScreenContract.Presenter> presenterProvider;

  public BlockingScreenActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<BlockingScreenContract.Presenter> presenterProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlockingScreenActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider, Provider<BlockingScreenContract.Presenter> presenterProvider) {
    return new BlockingScreenActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BlockingScreenActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.installation.in_app_message.BlockingScreenActivity.presenter")
  public static void injectPresenter(BlockingScreenActivity instance, BlockingScreenContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
