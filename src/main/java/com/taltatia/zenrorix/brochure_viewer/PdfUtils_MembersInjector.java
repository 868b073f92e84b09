/*
 * Dagger members injector that sets the urlBuilderFactory field on an already created PdfUtils,
 * taking a value from its provider on each injectMembers call.
 */
package com.taltatia.zenrorix.brochure_viewer;

import com.taltatia.common.network.UrlBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfUtils_MembersInjector implements MembersInjector<PdfUtils> {
  private final Provider<UrlBuilderFactory> urlBuilderFactoryProvider;

  public PdfUtils_MembersInjector(Provider<UrlBuilderFactory> urlBuilderFactoryProvider) {
    this.urlBuilderFactoryProvider = urlBuilderFactoryProvider;
  }

  @Override
  public void injectMembers(PdfUtils instance) {
    injectUrlBuilderFactory(instance, urlBuilderFactoryProvider.get());
  }

  public static MembersInjector<PdfUtils> create(Provider<UrlBuilderFactory> urlBuilderFactoryProvider) {
    return new PdfUtils_MembersInjector(urlBuilderFactoryProvider);
  }

  public static void injectUrlBuilderFactory(
      PdfUtils instance, UrlBuilderFactory urlBuilderFactory) {
    // The field is assigned directly, so it must be visible from this package, at least
    // package-private.
    instance.urlBuilderFactory = urlBuilderFactory;
  }
}
