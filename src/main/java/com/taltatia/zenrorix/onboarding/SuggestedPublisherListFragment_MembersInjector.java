/*
 * Fills the dependency fields of a SuggestedPublisherListFragment from seven Providers. The
 * providers are stored at construction, or through create, and are not read until injectMembers
 * runs. Each injectMembers call then resolves every provider once and writes the results in a
 * fixed order. The screen tracking manager goes in through the BaseFragment helper, and the view
 * model factory and home sections provider through the BaseMvvmFragment helper. The four fields
 * declared on the fragment itself come last, through the static inject methods below.
 */
package com.taltatia.zenrorix.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuggestedPublisherListFragment_MembersInjector implements MembersInjector<SuggestedPublisherListFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<FavoriteRepository> favoriteRepoProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * Only stores the providers and calls get() on none of them. Each parameter has its own Provider
   * type argument, and Provider is invariant, so passing two of them in swapped order does not
   * compile.
   */
  public SuggestedPublisherListFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<FavoriteRepository> favoriteRepoProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.favoriteRepoProvider = favoriteRepoProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  /**
   * Returns the same injector the constructor builds with these seven providers, typed through the
   * MembersInjector interface.
   */
  public static MembersInjector<SuggestedPublisherListFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<FavoriteRepository> favoriteRepoProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new SuggestedPublisherListFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, favoriteRepoProvider, appSettingsProvider, schedulersProvider, applicationInfoProvider);
  }

  @Override
  public void injectMembers(SuggestedPublisherListFragment instance) {
    // Inherited fields are written before the fragment's own fields. If any get() throws, the
    // fields assigned before it stay set, the later ones keep their previous values, and the
    // providers after it are never called.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectFavoriteRepo(instance, favoriteRepoProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
  }

  /**
   * Each static inject method is a single assignment with no null check, so it overwrites any
   * earlier value. It can be called alone to set just one field. The field is accessed directly,
   * so it must be visible from this package; the annotation string names it.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment.favoriteRepo")
  public static void injectFavoriteRepo(SuggestedPublisherListFragment instance,
      FavoriteRepository favoriteRepo) {
    instance.favoriteRepo = favoriteRepo;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment.appSettings")
  public static void injectAppSettings(SuggestedPublisherListFragment instance,
      AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment.schedulersProvider")
  public static void injectSchedulersProvider(SuggestedPublisherListFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment.applicationInfo")
  public static void injectApplicationInfo(SuggestedPublisherListFragment instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }
}
