/*
 * Injects the fields of a GdprSdkSelectionFragment from four providers: screen tracking, a
 * ViewModelProvider.Factory, a HomeSectionsProvider and ApplicationInfo. injectMembers hands the
 * first three to the injectors of BaseFragment and BaseMvvmFragment, so each inherited field is
 * set by its own class's injector. Only ApplicationInfo is assigned in this class. The order runs
 * from the outermost base class down to this fragment, and every provider is queried again on each
 * call.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GdprSdkSelectionFragment_MembersInjector
    implements MembersInjector<GdprSdkSelectionFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  /**
   * This field holds a provider of the ViewModelProvider.Factory, not the factory itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Despite its name, this field is a provider of HomeSectionsProvider and is resolved on each
   * injection.
   */
  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * The constructor only stores the providers and resolves none of them until injectMembers runs.
   */
  public GdprSdkSelectionFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  public static MembersInjector<GdprSdkSelectionFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new GdprSdkSelectionFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, applicationInfoProvider);
  }

  /**
   * The method writes the fragment's applicationInfo field directly, so that field must be
   * non-private and visible from this package. The annotation records which field the method
   * targets.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.gdpr.GdprSdkSelectionFragment.applicationInfo")
  public static void injectApplicationInfo(GdprSdkSelectionFragment instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }

  @Override
  public void injectMembers(GdprSdkSelectionFragment instance) {
    // The BaseFragment field is set first, then the two BaseMvvmFragment fields, then this
    // fragment's own field, which follows the class hierarchy from the top down.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
  }
}
