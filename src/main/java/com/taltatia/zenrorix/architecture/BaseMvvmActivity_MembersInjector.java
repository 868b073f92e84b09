/*
 * Injects the fields of a BaseMvvmActivity: the five it inherits through BaseFragmentActivity
 * (FavoriteRepository, GcmManager, TrackingEventNotifier, AgofManager, AppSettings) and its
 * ViewModelProvider.Factory. It follows the same pattern as BaseMVPActivity_MembersInjector, with
 * a view-model factory in place of the presenter. The type parameter VM appears only in the target
 * type, because the factory provider is not typed by VM. injectMembers resolves each provider once
 * per call and hands the inherited fields to the static helpers of
 * BaseFragmentActivity_MembersInjector.
 */
package com.taltatia.zenrorix.architecture;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMvvmActivity_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseMvvmActivity<VM>> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Supplies a GcmManager despite its name, and is passed to injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * A single ViewModelProvider.Factory type serves every VM, so this provider takes no type
   * parameter.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseMvvmActivity_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseMvvmActivity<VM>> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseMvvmActivity_MembersInjector<VM>(
        favoriteRepositoryProvider,
        tokenProvider,
        trackingEventNotifierProvider,
        agofManagerProvider,
        appSettingsProvider,
        viewModelFactoryProvider);
  }

  /**
   * The inherited fields are written in the same order as in BaseMVPActivity_MembersInjector, with
   * viewModelFactory set last. Each provider's get is called exactly once per injection.
   */
  @Override
  public void injectMembers(BaseMvvmActivity<VM> instance) {
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes viewModelFactory directly, so the field must stay non-private and BaseMvvmActivity must
   * stay in this package for the assignment to compile. Injectors of BaseMvvmActivity subclasses
   * can call this public static method.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmActivity.viewModelFactory")
  public static <VM extends ViewModel> void injectViewModelFactory(BaseMvvmActivity<VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
