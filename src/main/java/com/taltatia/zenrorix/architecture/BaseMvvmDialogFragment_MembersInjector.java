/*
 * Fills the view-model factory and screen tracking manager fields of a BaseMvvmDialogFragment from
 * two providers. injectMembers takes one value from each provider and passes it to the matching
 * static setter. The setters write straight into the fragment's fields, so they can also be called
 * on their own, for example to set one field in a test. The injector keeps no values of its own:
 * every injectMembers call asks both providers again.
 */
package com.taltatia.zenrorix.architecture;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMvvmDialogFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseMvvmDialogFragment<VM>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  public BaseMvvmDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseMvvmDialogFragment<VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
    return new BaseMvvmDialogFragment_MembersInjector<VM>(viewModelFactoryProvider, screenTrackingManagerProvider);
  }

  @Override
  public void injectMembers(BaseMvvmDialogFragment<VM> instance) {
    // The factory is set before the tracking manager. Each call to get() here may return a shared
    // or a fresh instance, depending on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmDialogFragment.viewModelFactory")
  public static <VM extends ViewModel> void injectViewModelFactory(BaseMvvmDialogFragment<VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write with no null check. A null from the provider is stored as null, so the
    // field must be visible within this package and not private.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMvvmDialogFragment.screenTrackingManager")
  public static <VM extends ViewModel> void injectScreenTrackingManager(
      BaseMvvmDialogFragment<VM> instance, ScreenTrackingManager screenTrackingManager) {
    instance.screenTrackingManager = screenTrackingManager;
  }
}
