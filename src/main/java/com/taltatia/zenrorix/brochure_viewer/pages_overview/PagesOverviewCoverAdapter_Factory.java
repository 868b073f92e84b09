/*
 * Dagger factory that builds a PagesOverviewCoverAdapter from an ImageLoader provider. get asks
 * the provider for an ImageLoader on each call and passes it to newInstance, which calls the
 * package-private constructor. create only wraps a provider in a new factory.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import com.taltatia.images.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagesOverviewCoverAdapter_Factory implements Factory<PagesOverviewCoverAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public PagesOverviewCoverAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PagesOverviewCoverAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static PagesOverviewCoverAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new PagesOverviewCoverAdapter_Factory(imageLoaderProvider);
  }

  public static PagesOverviewCoverAdapter newInstance(ImageLoader imageLoader) {
    return new PagesOverviewCoverAdapter(imageLoader);
  }
}
