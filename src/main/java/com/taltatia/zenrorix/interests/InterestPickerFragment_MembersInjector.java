/*
 * Sets the three injected dependencies of an InterestPickerFragment by delegating to the
 * base-class injectors. The constructor, or create, stores one Provider per dependency, and
 * injectMembers later pulls a value from each and hands it to the matching static setter on
 * BaseFragment_MembersInjector or BaseMvvmFragment_MembersInjector.
 */
package com.taltatia.zenrorix.interests;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestPickerFragment_MembersInjector
    implements MembersInjector<InterestPickerFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  public InterestPickerFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
  }

  public static MembersInjector<InterestPickerFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider) {
    return new InterestPickerFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so whether two fragments share an object or
   * get fresh ones depends only on how each provider was bound. The screen tracking manager is set
   * first, then the view model factory, then the home sections provider.
   */
  @Override
  public void injectMembers(InterestPickerFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
  }
}
