/*
 * Injects a GdprShelfSdkSelectionFragment's four fields from four providers. The screen tracking
 * manager goes through BaseFragment's injector, and the view model factory and home sections
 * provider go through BaseMvvmFragment's injector. Only the ApplicationInfo field, which the
 * fragment declares itself, is written here. Each provider's get runs once per injectMembers call,
 * in that order.
 */
package com.taltatia.zenrorix.shelf.gdpr;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GdprShelfSdkSelectionFragment_MembersInjector implements MembersInjector<GdprShelfSdkSelectionFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Holds a Provider of HomeSectionsProvider; despite the name, it is not itself the
   * HomeSectionsProvider.
   */
  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public GdprShelfSdkSelectionFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  public static MembersInjector<GdprShelfSdkSelectionFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new GdprShelfSdkSelectionFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, applicationInfoProvider);
  }

  /**
   * Base-class fields are filled before the fragment's own field; a failure in any get leaves
   * every later field unset.
   */
  @Override
  public void injectMembers(GdprShelfSdkSelectionFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
  }

  /**
   * Assigns the field directly, so applicationInfo on GdprShelfSdkSelectionFragment must stay
   * non-private and in this package for this to compile.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.gdpr.GdprShelfSdkSelectionFragment.applicationInfo")
  public static void injectApplicationInfo(GdprShelfSdkSelectionFragment instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }
}
