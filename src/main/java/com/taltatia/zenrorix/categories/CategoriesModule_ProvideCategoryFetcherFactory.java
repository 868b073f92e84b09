/*
 * Dagger factory for the module's CategoryFetcher binding. get takes a CategoryFetcherImpl from
 * its provider and returns it through provideCategoryFetcher.
 */
package com.taltatia.zenrorix.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesModule_ProvideCategoryFetcherFactory implements Factory<CategoryFetcher> {
  private final CategoriesModule module;

  private final Provider<CategoryFetcherImpl> implProvider;

  public CategoriesModule_ProvideCategoryFetcherFactory(CategoriesModule module,
      Provider<CategoryFetcherImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CategoryFetcher get() {
    return provideCategoryFetcher(module, implProvider.get());
  }

  public static CategoriesModule_ProvideCategoryFetcherFactory create(CategoriesModule module,
      Provider<CategoryFetcherImpl> implProvider) {
    return new CategoriesModule_ProvideCategoryFetcherFactory(module, implProvider);
  }

  /**
   * The module method passes the implementation through unchanged. If it returns null,
   * checkNotNull throws a NullPointerException with the given message, so null is never injected.
   */
  public static CategoryFetcher provideCategoryFetcher(CategoriesModule instance,
      CategoryFetcherImpl impl) {
    return Preconditions.checkNotNull(instance.provideCategoryFetcher(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
