/*
 * Builds CategoryFetcherImpl objects from four providers: a Context, a String preview size, a
 * Categories.Interactor and a BrochureViewModelMapper. The constructor only stores the providers.
 * They are queried inside get(), which hands the four values to newInstance, so each get() call
 * resolves its dependencies again and returns a fresh CategoryFetcherImpl.
 */
package com.taltatia.zenrorix.categories;

import android.content.Context;

import com.taltatia.zenrorix.brochures.BrochureViewModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryFetcherImpl_Factory implements Factory<CategoryFetcherImpl> {
  /**
   * The Context is not resolved up front; it is fetched from this provider on every get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<String> previewSizeProvider;

  private final Provider<Categories.Interactor> interactorProvider;

  private final Provider<BrochureViewModelMapper> brochureViewModelMapperProvider;

  public CategoryFetcherImpl_Factory(Provider<Context> contextProvider,
      Provider<String> previewSizeProvider, Provider<Categories.Interactor> interactorProvider,
      Provider<BrochureViewModelMapper> brochureViewModelMapperProvider) {
    this.contextProvider = contextProvider;
    this.previewSizeProvider = previewSizeProvider;
    this.interactorProvider = interactorProvider;
    this.brochureViewModelMapperProvider = brochureViewModelMapperProvider;
  }

  @Override
  public CategoryFetcherImpl get() {
    // Providers are queried left to right in constructor-argument order, and none of the values is
    // checked for null before it is passed on.
    return newInstance(contextProvider.get(), previewSizeProvider.get(), interactorProvider.get(), brochureViewModelMapperProvider.get());
  }

  public static CategoryFetcherImpl_Factory create(Provider<Context> contextProvider,
      Provider<String> previewSizeProvider, Provider<Categories.Interactor> interactorProvider,
      Provider<BrochureViewModelMapper> brochureViewModelMapperProvider) {
    return new CategoryFetcherImpl_Factory(contextProvider, previewSizeProvider, interactorProvider, brochureViewModelMapperProvider);
  }

  /**
   * Builds a CategoryFetcherImpl directly from ready values, with no providers involved.
   */
  public static CategoryFetcherImpl newInstance(Context context, String previewSize,
      Categories.Interactor interactor, BrochureViewModelMapper brochureViewModelMapper) {
    return new CategoryFetcherImpl(context, previewSize, interactor, brochureViewModelMapper);
  }
}
