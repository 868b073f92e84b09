/*
 * Adapts HomeModule's presenter method into a Factory for HomeExtraMenuContract.Presenter. get
 * takes a HomeExtraMenuPresenterImpl from its provider and passes it through the module, and the
 * static method runs the same path for a caller that already has both objects. A null from the
 * module raises a NullPointerException with a fixed message. Since the binding has no scope, each
 * get yields whatever the implementation provider gives.
 */
package com.taltatia.zenrorix.navigation.home;

import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuContract;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesHomeExtraMenuContractPresenterFactory implements Factory<HomeExtraMenuContract.Presenter> {
  private final HomeModule module;

  /**
   * Source of the concrete presenter; it is asked once per get call.
   */
  private final Provider<HomeExtraMenuPresenterImpl> implProvider;

  public HomeModule_ProvidesHomeExtraMenuContractPresenterFactory(HomeModule module,
      Provider<HomeExtraMenuPresenterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static HomeModule_ProvidesHomeExtraMenuContractPresenterFactory create(HomeModule module,
      Provider<HomeExtraMenuPresenterImpl> implProvider) {
    return new HomeModule_ProvidesHomeExtraMenuContractPresenterFactory(module, implProvider);
  }

  public static HomeExtraMenuContract.Presenter providesHomeExtraMenuContractPresenter(HomeModule instance,
      HomeExtraMenuPresenterImpl impl) {
    // Rejects a null presenter at once instead of letting it reach an injection point.
    return Preconditions.checkNotNull(instance.providesHomeExtraMenuContractPresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeExtraMenuContract.Presenter get() {
    return providesHomeExtraMenuContractPresenter(module, implProvider.get());
  }
}
