/*
 * Injects a GdprShelfLocationFragment with the same three dependencies, built the same way as for
 * GdprFragment. A screen tracking manager goes through the BaseFragment setter, while a view model
 * factory and a home sections provider go through the BaseMvvmFragment setters. The providers are
 * held from construction and are asked for values only inside injectMembers.
 */
package com.taltatia.zenrorix.shelf.gdpr;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprShelfLocationFragment_MembersInjector implements MembersInjector<GdprShelfLocationFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  public GdprShelfLocationFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
  }

  /**
   * Equivalent to calling the constructor; nothing is cached between calls.
   */
  public static MembersInjector<GdprShelfLocationFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider) {
    return new GdprShelfLocationFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider);
  }

  @Override
  public void injectMembers(GdprShelfLocationFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
  }
}
