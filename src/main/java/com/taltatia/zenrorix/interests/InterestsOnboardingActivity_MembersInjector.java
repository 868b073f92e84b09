/*
 * Fills the injectable fields of an InterestsOnboardingActivity after the activity already exists,
 * because the activity is not built through a constructor here. The injector holds seven
 * providers, given once through create. injectMembers reads each provider one time per call and
 * writes the values into the activity. It delegates to the static inject methods of the
 * BaseFragmentActivity and BaseMvvmActivity injectors, and it sets homeSectionsProvider itself.
 */
package com.taltatia.zenrorix.interests;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseMvvmActivity_MembersInjector;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InterestsOnboardingActivity_MembersInjector implements MembersInjector<InterestsOnboardingActivity> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * The field keeps the name tokenProvider but holds a provider of GcmManager. Its value is passed
   * to injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * This provider supplies the ViewModelProvider.Factory that BaseMvvmActivity_MembersInjector
   * writes into the activity.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  public InterestsOnboardingActivity_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
  }

  /**
   * This returns the MembersInjector interface rather than the concrete class, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<InterestsOnboardingActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider) {
    return new InterestsOnboardingActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, viewModelFactoryProvider, homeSectionsProvider);
  }

  /**
   * The seven fields are written in the order shown: the five BaseFragmentActivity fields, then
   * the view model factory, then homeSectionsProvider last. If a provider throws partway through,
   * the fields before it stay set and the ones after it do not.
   */
  @Override
  public void injectMembers(InterestsOnboardingActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The direct assignment
   * below requires that field to be accessible from this package, so making it private would stop
   * this code compiling.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.interests.InterestsOnboardingActivity.homeSectionsProvider")
  public static void injectHomeSectionsProvider(InterestsOnboardingActivity instance,
      HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }
}
