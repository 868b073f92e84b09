/*
 * Fills the injectable fields of a StoreFinderActivity after the platform has created it. The
 * injector holds seven Providers, and injectMembers pulls one value from each and writes them in a
 * fixed order. The five fields set through BaseFragmentActivity_MembersInjector come first, then
 * the presenter through BaseMVPActivity_MembersInjector, then the activity's own
 * search-suggestions adapter. Only the last is set by code in this class; the others go through
 * the parent injectors' static methods.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseMVPActivity_MembersInjector;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreFinderActivity_MembersInjector implements MembersInjector<StoreFinderActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Supplies GcmManager objects, which injectMembers passes to injectTokenProvider on the base
   * injector.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Typed to the contract interface, so whatever the graph binds for
   * StoreFinderContainerContract.Presenter becomes the activity's presenter.
   */
  private final Provider<StoreFinderContainerContract.Presenter> presenterProvider;

  private final Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider;

  public StoreFinderActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<StoreFinderContainerContract.Presenter> presenterProvider,
      Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.presenterProvider = presenterProvider;
    this.searchSuggestionsAdapterProvider = searchSuggestionsAdapterProvider;
  }

  /**
   * Static entry point that wraps the constructor with the same seven providers in the same order.
   */
  public static MembersInjector<StoreFinderActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<StoreFinderContainerContract.Presenter> presenterProvider,
      Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider) {
    return new StoreFinderActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, presenterProvider, searchSuggestionsAdapterProvider);
  }

  /**
   * Each call fetches from every provider anew, so calling it twice can replace the fields with
   * different objects unless the bindings are scoped.
   */
  @Override
  public void injectMembers(StoreFinderActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    // Parent-injector fields are written before the activity's own field; if any provider throws,
    // the fields after it stay unset.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; the annotation
   * names the exact field it targets.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderActivity.searchSuggestionsAdapter")
  public static void injectSearchSuggestionsAdapter(StoreFinderActivity instance,
      SearchSuggestionsAdapter searchSuggestionsAdapter) {
    instance.searchSuggestionsAdapter = searchSuggestionsAdapter;
  }
}
