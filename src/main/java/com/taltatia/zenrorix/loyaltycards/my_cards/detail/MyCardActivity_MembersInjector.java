/*
 * Fills a MyCardActivity's injected fields: first the five declared in BaseFragmentActivity, set
 * through that class's injector, then its own presenter. Each injectMembers call takes a value
 * from every provider, so whether instances are shared between activities depends on how the
 * providers are scoped. The constructor and create only store the providers.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyCardActivity_MembersInjector implements MembersInjector<MyCardActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Named tokenProvider but supplies a GcmManager, which goes to injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<MyCardContract.Presenter> presenterProvider;

  public MyCardActivity_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MyCardContract.Presenter> presenterProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCardActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MyCardContract.Presenter> presenterProvider) {
    return new MyCardActivity_MembersInjector(
        favoriteRepositoryProvider,
        tokenProvider,
        trackingEventNotifierProvider,
        agofManagerProvider,
        appSettingsProvider,
        presenterProvider);
  }

  /**
   * Base-class fields are set before the presenter. All six are in place once this returns, and
   * that must happen before onCreate calls presenter.onViewCreated.
   */
  @Override
  public void injectMembers(MyCardActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-private presenter field directly; the annotation names the field this
   * method fills.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity.presenter")
  public static void injectPresenter(MyCardActivity instance, MyCardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
