/*
 * Dagger factory that creates CategoriesPresenter from the categories interactor, an Android
 * Context, a schedulers provider and a brochure view model mapper. create stores the four
 * providers. Each get resolves them and calls the constructor through newInstance, giving a new
 * presenter per call.
 */
package com.taltatia.zenrorix.categories;

import android.content.Context;

import com.taltatia.zenrorix.brochures.BrochureViewModelMapper;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  /**
   * Typed by the Categories.Interactor interface, so it receives whatever CategoriesModule binds,
   * which is CategoriesInteractor.
   */
  private final Provider<Categories.Interactor> interactorProvider;

  private final Provider<Context> contextProvider;

  /**
   * This is a javax Provider that yields a SchedulersProvider, and get below calls it once for
   * each presenter.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BrochureViewModelMapper> brochureViewModelMapperProvider;

  public CategoriesPresenter_Factory(Provider<Categories.Interactor> interactorProvider,
      Provider<Context> contextProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochureViewModelMapper> brochureViewModelMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.brochureViewModelMapperProvider = brochureViewModelMapperProvider;
  }

  @Override
  public CategoriesPresenter get() {
    return newInstance(interactorProvider.get(), contextProvider.get(), schedulersProvider.get(), brochureViewModelMapperProvider.get());
  }

  public static CategoriesPresenter_Factory create(Provider<Categories.Interactor> interactorProvider,
      Provider<Context> contextProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochureViewModelMapper> brochureViewModelMapperProvider) {
    return new CategoriesPresenter_Factory(interactorProvider, contextProvider, schedulersProvider, brochureViewModelMapperProvider);
  }

  /**
   * The argument order mirrors the presenter constructor: interactor, context, schedulers, mapper.
   * It can also be called directly with ready-made dependencies.
   */
  public static CategoriesPresenter newInstance(Categories.Interactor interactor, Context context,
      SchedulersProvider schedulersProvider, BrochureViewModelMapper brochureViewModelMapper) {
    return new CategoriesPresenter(interactor, context, schedulersProvider, brochureViewModelMapper);
  }
}
