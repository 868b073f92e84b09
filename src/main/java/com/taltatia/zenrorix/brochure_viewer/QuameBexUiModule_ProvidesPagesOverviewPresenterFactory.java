/*
 * Supplies PagesOverview.Presenter by taking a PagesOverviewPresenter from presenterProvider and
 * passing it through the module's providesPagesOverviewPresenter method. get() asks the provider
 * again on every call, with no caching here. The static providesPagesOverviewPresenter can be
 * called without a factory instance, and it rejects a null result from the module.
 */
package com.taltatia.zenrorix.brochure_viewer;

import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverview;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuameBexUiModule_ProvidesPagesOverviewPresenterFactory implements Factory<PagesOverview.Presenter> {
  private final QuameBexUiModule module;

  private final Provider<PagesOverviewPresenter> presenterProvider;

  public QuameBexUiModule_ProvidesPagesOverviewPresenterFactory(
      QuameBexUiModule module, Provider<PagesOverviewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static QuameBexUiModule_ProvidesPagesOverviewPresenterFactory create(
      QuameBexUiModule module, Provider<PagesOverviewPresenter> presenterProvider) {
    return new QuameBexUiModule_ProvidesPagesOverviewPresenterFactory(module, presenterProvider);
  }

  public static PagesOverview.Presenter providesPagesOverviewPresenter(QuameBexUiModule instance,
      PagesOverviewPresenter presenter) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.providesPagesOverviewPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PagesOverview.Presenter get() {
    // The stored module instance is used, so a subclass of the module that overrides the method
    // changes what get() returns.
    return providesPagesOverviewPresenter(module, presenterProvider.get());
  }
}
