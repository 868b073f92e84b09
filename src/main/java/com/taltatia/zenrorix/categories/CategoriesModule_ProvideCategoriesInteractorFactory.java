/*
 * Dagger factory for the module's Categories.Interactor binding. get takes a CategoriesInteractor
 * from its provider and returns it through provideCategoriesInteractor.
 */
package com.taltatia.zenrorix.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesModule_ProvideCategoriesInteractorFactory implements Factory<Categories.Interactor> {
  private final CategoriesModule module;

  private final Provider<CategoriesInteractor> implProvider;

  public CategoriesModule_ProvideCategoriesInteractorFactory(CategoriesModule module,
      Provider<CategoriesInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Categories.Interactor get() {
    return provideCategoriesInteractor(module, implProvider.get());
  }

  public static CategoriesModule_ProvideCategoriesInteractorFactory create(CategoriesModule module,
      Provider<CategoriesInteractor> implProvider) {
    return new CategoriesModule_ProvideCategoriesInteractorFactory(module, implProvider);
  }

  /**
   * The module method returns its argument unchanged. Preconditions.checkNotNull turns a null
   * result into a NullPointerException with the given message, so null is never injected.
   */
  public static Categories.Interactor provideCategoriesInteractor(CategoriesModule instance,
      CategoriesInteractor impl) {
    return Preconditions.checkNotNull(instance.provideCategoriesInteractor(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
