/*
 * Dagger factory for the module's Categories.Presenter binding. get takes a CategoriesPresenter
 * from its provider and returns it through provideCategoriesPresenter.
 */
package com.taltatia.zenrorix.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesModule_ProvideCategoriesPresenterFactory implements Factory<Categories.Presenter> {
  private final CategoriesModule module;

  private final Provider<CategoriesPresenter> implProvider;

  public CategoriesModule_ProvideCategoriesPresenterFactory(CategoriesModule module,
      Provider<CategoriesPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Categories.Presenter get() {
    return provideCategoriesPresenter(module, implProvider.get());
  }

  public static CategoriesModule_ProvideCategoriesPresenterFactory create(CategoriesModule module,
      Provider<CategoriesPresenter> implProvider) {
    return new CategoriesModule_ProvideCategoriesPresenterFactory(module, implProvider);
  }

  /**
   * The module method hands back the concrete presenter as the interface. If it returns null,
   * checkNotNull throws a NullPointerException with the given message, so null is never injected.
   */
  public static Categories.Presenter provideCategoriesPresenter(CategoriesModule instance,
      CategoriesPresenter impl) {
    return Preconditions.checkNotNull(instance.provideCategoriesPresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
