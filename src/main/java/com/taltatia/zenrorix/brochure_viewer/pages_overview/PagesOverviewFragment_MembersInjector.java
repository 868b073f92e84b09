/*
 * Dagger members injector that fills the presenter and adapter fields of a PagesOverviewFragment.
 * injectMembers asks each provider for a value and assigns it directly to the fragment's field,
 * presenter first, then adapter. This means those fields must be reachable from this package. The
 * static inject methods can also be called on their own to set a single field.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PagesOverviewFragment_MembersInjector implements MembersInjector<PagesOverviewFragment> {
  private final Provider<PagesOverview.Presenter> presenterProvider;

  private final Provider<PagesOverviewCoverAdapter> adapterProvider;

  public PagesOverviewFragment_MembersInjector(Provider<PagesOverview.Presenter> presenterProvider,
      Provider<PagesOverviewCoverAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Builds the injector from the two providers. No provider is read until injectMembers runs.
   */
  public static MembersInjector<PagesOverviewFragment> create(
      Provider<PagesOverview.Presenter> presenterProvider,
      Provider<PagesOverviewCoverAdapter> adapterProvider) {
    return new PagesOverviewFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PagesOverviewFragment instance) {
    // Each injection reads both providers again, so injecting a second time may replace the
    // fragment's presenter and adapter.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The annotation records which fragment field this method writes.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewFragment.presenter")
  public static void injectPresenter(PagesOverviewFragment instance,
      PagesOverview.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewFragment.adapter")
  public static void injectAdapter(PagesOverviewFragment instance,
      PagesOverviewCoverAdapter adapter) {
    instance.adapter = adapter;
  }
}
