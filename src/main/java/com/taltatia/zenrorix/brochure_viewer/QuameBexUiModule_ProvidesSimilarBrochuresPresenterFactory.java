/*
 * Supplies SimilarBrochures.Presenter by taking a SimilarBrochuresPresenter from presenterProvider
 * and routing it through the module's providesSimilarBrochuresPresenter. get() asks the provider
 * again on every call, so instance sharing depends on the presenter's own binding. The static
 * method performs the module call and throws if the module gives back null.
 */
package com.taltatia.zenrorix.brochure_viewer;

import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochures;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuameBexUiModule_ProvidesSimilarBrochuresPresenterFactory implements Factory<SimilarBrochures.Presenter> {
  private final QuameBexUiModule module;

  private final Provider<SimilarBrochuresPresenter> presenterProvider;

  public QuameBexUiModule_ProvidesSimilarBrochuresPresenterFactory(
      QuameBexUiModule module, Provider<SimilarBrochuresPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static QuameBexUiModule_ProvidesSimilarBrochuresPresenterFactory create(
      QuameBexUiModule module, Provider<SimilarBrochuresPresenter> presenterProvider) {
    return new QuameBexUiModule_ProvidesSimilarBrochuresPresenterFactory(module, presenterProvider);
  }

  public static SimilarBrochures.Presenter providesSimilarBrochuresPresenter(QuameBexUiModule instance,
      SimilarBrochuresPresenter presenter) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // the presenter binding never yields null.
    return Preconditions.checkNotNull(instance.providesSimilarBrochuresPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SimilarBrochures.Presenter get() {
    // The stored module instance is used, so a subclass of the module that overrides this method
    // changes the result.
    return providesSimilarBrochuresPresenter(module, presenterProvider.get());
  }
}
