package com.taltatia.zenrorix.brochure_viewer;

import com.taltatia.common.network.UrlBuilderFactory;

import i.b;

import k.a.a;

/**
 * Writes PdfUtils.urlBuilderFactory directly, so that field must stay visible from this package
 * and must not become private.
 */
public final class PdfUtils_MembersInjector implements b<PdfUtils> {
  private final a<UrlBuilderFactory> urlBuilderFactoryProvider;

  public PdfUtils_MembersInjector(a<UrlBuilderFactory> urlBuilderFactoryProvider) {
    this.urlBuilderFactoryProvider = urlBuilderFactoryProvider;
  }

  @Override
  public void injectMembers(PdfUtils instance) {
    // The provider is read again on every injection.
    injectUrlBuilderFactory(instance, urlBuilderFactoryProvider.get());
  }

  public static b<PdfUtils> create(a<UrlBuilderFactory> urlBuilderFactoryProvider) {
    return new PdfUtils_MembersInjector(urlBuilderFactoryProvider);
  }

  public static void injectUrlBuilderFactory(
      PdfUtils instance, UrlBuilderFactory urlBuilderFactory) {
    instance.urlBuilderFactory = urlBuilderFactory;
  }
}
