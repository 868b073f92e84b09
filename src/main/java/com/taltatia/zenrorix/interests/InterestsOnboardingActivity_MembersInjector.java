package com.taltatia.zenrorix.interests;

import androidx.lifecycle.m0;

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

import k.a.a;

/**
 * Fills the injected fields of InterestsOnboardingActivity from seven held a fields. Fields
 * belonging to BaseFragmentActivity and BaseMvvmActivity are set through those classes' own
 * injectors.
 */
public final class InterestsOnboardingActivity_MembersInjector implements MembersInjector<InterestsOnboardingActivity> {
  private final a<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * The field is named tokenProvider but holds a GcmManager. It feeds injectTokenProvider below.
   */
  private final a<GcmManager> tokenProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AgofManager> agofManagerProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<m0.b> viewModelFactoryProvider;

  private final a<HomeSectionsProvider> homeSectionsProvider;

  public InterestsOnboardingActivity_MembersInjector(
      a<FavoriteRepository> favoriteRepositoryProvider, a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider, a<AppSettings> appSettingsProvider,
      a<m0.b> viewModelFactoryProvider,
      a<HomeSectionsProvider> homeSectionsProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
  }

  public static MembersInjector<InterestsOnboardingActivity> create(
      a<FavoriteRepository> favoriteRepositoryProvider, a<GcmManager> tokenProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AgofManager> agofManagerProvider, a<AppSettings> appSettingsProvider,
      a<m0.b> viewModelFactoryProvider,
      a<HomeSectionsProvider> homeSectionsProvider) {
    return new InterestsOnboardingActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, viewModelFactoryProvider, homeSectionsProvider);
  }

  /**
   * Sets the five BaseFragmentActivity fields first, then the BaseMvvmActivity view-model factory,
   * then this class's own field. Every value is fetched by get() at this point, so a second
   * injectMembers call fetches and overwrites all seven.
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
   * Writes the field directly, so homeSectionsProvider must not be private in
   * InterestsOnboardingActivity. The string in the annotation names that field and has to change
   * if the field is renamed or moved.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.interests.InterestsOnboardingActivity.homeSectionsProvider")
  public static void injectHomeSectionsProvider(InterestsOnboardingActivity instance,
      HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }
}
