/*
 * Fills three fields of a BaseMvvmFragment: screen tracking manager, view-model factory and home
 * sections provider. injectMembers pulls one value from each stored provider and hands it to a
 * static setter. The tracking manager goes through BaseFragment_MembersInjector's setter instead
 * of one in this class, so that field is declared and written through the BaseFragment side. The
 * other two fields use this class's own setters.
 */
package com.taltatia.zenrorix.architecture;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMvvmFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseMvvmFragment<VM>> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Despite the field name, this is a Provider of HomeSectionsProvider. Calling get() returns the
   * HomeSectionsProvider instance that is stored on the fragment.
   */
  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  public BaseMvvmFragment_MembersInjector(Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseMvvmFragment<VM>> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider) {
    return new BaseMvvmFragment_MembersInjector<VM>(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragment<VM> instance) {
    // Setting the tracking field through BaseFragment_MembersInjector only compiles because a
    // BaseMvvmFragment is accepted wherever that setter's fragment type is expected. Injection
    // order is tracking manager, then factory, then home sections.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmFragment.viewModelFactory")
  public static <VM extends ViewModel> void injectViewModelFactory(BaseMvvmFragment<VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmFragment.homeSectionsProvider")
  public static <VM extends ViewModel> void injectHomeSectionsProvider(BaseMvvmFragment<VM> instance,
      HomeSectionsProvider homeSectionsProvider) {
    // Stores the value as given, with no null check, in the fragment's field of the same name.
    instance.homeSectionsProvider = homeSectionsProvider;
  }
}
