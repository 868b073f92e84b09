package com.taltatia.zenrorix.interests;

import androidx.lifecycle.B;

import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import i.b;

import k.a.a;

/**
 * Fills the fragment's inherited dependencies. Every field set here is declared in a base class,
 * so each call delegates to that base class's injector.
 */
public final class InterestPickerFragment_MembersInjector
    implements b<InterestPickerFragment> {
  private final a<ScreenTrackingManager> screenTrackingManagerProvider;

  private final a<B.b> viewModelFactoryProvider;

  private final a<HomeSectionsProvider> homeSectionsProvider;

  public InterestPickerFragment_MembersInjector(
      a<ScreenTrackingManager> screenTrackingManagerProvider,
      a<B.b> viewModelFactoryProvider,
      a<HomeSectionsProvider> homeSectionsProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
  }

  public static b<InterestPickerFragment> create(
      a<ScreenTrackingManager> screenTrackingManagerProvider,
      a<B.b> viewModelFactoryProvider,
      a<HomeSectionsProvider> homeSectionsProvider) {
    return new InterestPickerFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider);
  }

  @Override
  public void injectMembers(InterestPickerFragment instance) {
    // Each get() runs once per injection, so the instance gets whatever the provider yields at
    // that moment. The base-fragment field is set before the two MVVM fields.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
  }
}
