package com.taltatia.zenrorix.architecture;

import androidx.lifecycle.k0;
import androidx.lifecycle.m0;

import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import k.a.a;

/**
 * Sets a BaseMvvmFragment's own fields and its inherited tracking field. The inherited field is
 * written through BaseFragment_MembersInjector rather than here.
 */
public final class BaseMvvmFragment_MembersInjector<VM extends k0> implements MembersInjector<BaseMvvmFragment<VM>> {
  private final a<ScreenTrackingManager> screenTrackingManagerProvider;

  private final a<m0.b> viewModelFactoryProvider;

  private final a<HomeSectionsProvider> homeSectionsProvider;

  public BaseMvvmFragment_MembersInjector(a<ScreenTrackingManager> screenTrackingManagerProvider,
      a<m0.b> viewModelFactoryProvider, a<HomeSectionsProvider> homeSectionsProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
  }

  public static <VM extends k0> MembersInjector<BaseMvvmFragment<VM>> create(
      a<ScreenTrackingManager> screenTrackingManagerProvider,
      a<m0.b> viewModelFactoryProvider, a<HomeSectionsProvider> homeSectionsProvider) {
    return new BaseMvvmFragment_MembersInjector<VM>(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragment<VM> instance) {
    // The inherited field is set before this class's own fields, which follows Dagger's order of
    // supertype members first.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    // Each call to get() happens once per injected fragment. Nothing is cached between fragments
    // by this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmFragment.viewModelFactory")
  public static <VM extends k0> void injectViewModelFactory(BaseMvvmFragment<VM> instance,
      m0.b viewModelFactory) {
    // Both setters write the fields directly, so those fields must not be private and must stay
    // visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmFragment.homeSectionsProvider")
  public static <VM extends k0> void injectHomeSectionsProvider(BaseMvvmFragment<VM> instance,
      HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }
}
