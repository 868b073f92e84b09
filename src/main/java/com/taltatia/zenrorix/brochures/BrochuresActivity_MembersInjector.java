/*
 * Dagger members injector for BrochuresActivity. It holds one Provider per injected field, and
 * injectMembers pulls a value from each provider and writes it into the activity. The five fields
 * inherited from BaseFragmentActivity are filled first through
 * BaseFragmentActivity_MembersInjector, then the presenter and adapter declared on
 * BrochuresActivity itself. The static inject methods assign single fields without needing an
 * injector instance.
 */
package com.taltatia.zenrorix.brochures;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochuresActivity_MembersInjector implements MembersInjector<BrochuresActivity> {
  /**
   * Providers for the inherited BaseFragmentActivity fields, listed in the order injectMembers
   * uses them.
   */
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Providers for the two fields declared on BrochuresActivity. Each injectMembers call asks them
   * again, so the bindings' scope decides whether activities share a presenter or an adapter.
   */
  private final Provider<BrochuresPresenter> brochuresPresenterProvider;

  private final Provider<BrochuresRecyclerAdapter> brochuresRecyclerAdapterProvider;

  public BrochuresActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<BrochuresPresenter> brochuresPresenterProvider,
      Provider<BrochuresRecyclerAdapter> brochuresRecyclerAdapterProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.brochuresPresenterProvider = brochuresPresenterProvider;
    this.brochuresRecyclerAdapterProvider = brochuresRecyclerAdapterProvider;
  }

  /**
   * Equivalent to the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<BrochuresActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider, Provider<BrochuresPresenter> brochuresPresenterProvider,
      Provider<BrochuresRecyclerAdapter> brochuresRecyclerAdapterProvider) {
    return new BrochuresActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, brochuresPresenterProvider, brochuresRecyclerAdapterProvider);
  }

  @Override
  public void injectMembers(BrochuresActivity instance) {
    // Base-class fields are written first, so the inherited dependencies are in place before the
    // subclass fields.
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectBrochuresPresenter(instance, brochuresPresenterProvider.get());
    injectBrochuresRecyclerAdapter(instance, brochuresRecyclerAdapterProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified field this method writes. The field is
   * package-private, which lets this same-package class assign it directly.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.brochures.BrochuresActivity.brochuresPresenter")
  public static void injectBrochuresPresenter(BrochuresActivity instance,
      BrochuresPresenter brochuresPresenter) {
    instance.brochuresPresenter = brochuresPresenter;
  }

  /**
   * Same pattern for the adapter field, which onCreate configures and attaches to the
   * RecyclerView.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.brochures.BrochuresActivity.brochuresRecyclerAdapter")
  public static void injectBrochuresRecyclerAdapter(BrochuresActivity instance,
      BrochuresRecyclerAdapter brochuresRecyclerAdapter) {
    instance.brochuresRecyclerAdapter = brochuresRecyclerAdapter;
  }
}
