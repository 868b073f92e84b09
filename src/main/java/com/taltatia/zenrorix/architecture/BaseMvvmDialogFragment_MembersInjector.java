package com.taltatia.zenrorix.architecture;

import androidx.lifecycle.k0;
import androidx.lifecycle.m0;

import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import k.a.a;

/**
 * Sets the two injected fields of a BaseMvvmDialogFragment. One injector works for a fragment of
 * any type parameter.
 */
public final class BaseMvvmDialogFragment_MembersInjector<VM extends k0> implements MembersInjector<BaseMvvmDialogFragment<VM>> {
  private final a<m0.b> viewModelFactoryProvider;

  private final a<ScreenTrackingManager> screenTrackingManagerProvider;

  public BaseMvvmDialogFragment_MembersInjector(a<m0.b> viewModelFactoryProvider,
      a<ScreenTrackingManager> screenTrackingManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
  }

  public static <VM extends k0> MembersInjector<BaseMvvmDialogFragment<VM>> create(
      a<m0.b> viewModelFactoryProvider,
      a<ScreenTrackingManager> screenTrackingManagerProvider) {
    return new BaseMvvmDialogFragment_MembersInjector<VM>(viewModelFactoryProvider, screenTrackingManagerProvider);
  }

  @Override
  public void injectMembers(BaseMvvmDialogFragment<VM> instance) {
    // get() runs again on every injection. Whether fragments share a factory or tracking manager
    // therefore depends on the binding's scope, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmDialogFragment.viewModelFactory")
  public static <VM extends k0> void injectViewModelFactory(BaseMvvmDialogFragment<VM> instance,
      m0.b viewModelFactory) {
    // This is a direct field write, so the field must not be private and must stay visible from
    // this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmDialogFragment.screenTrackingManager")
  public static <VM extends k0> void injectScreenTrackingManager(
      BaseMvvmDialogFragment<VM> instance, ScreenTrackingManager screenTrackingManager) {
    instance.screenTrackingManager = screenTrackingManager;
  }
}
