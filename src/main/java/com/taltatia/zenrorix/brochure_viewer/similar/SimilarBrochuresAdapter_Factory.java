/*
 * Dagger factory for SimilarBrochuresAdapter, which needs an ImageLoader and a source string. get
 * reads one value from each provider, the image loader first, and passes both to newInstance,
 * which calls the package-private constructor. create only wraps the two providers in a new
 * factory, so neither is read until get runs.
 */
package com.taltatia.zenrorix.brochure_viewer.similar;

import com.taltatia.images.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarBrochuresAdapter_Factory implements Factory<SimilarBrochuresAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<String> sourceProvider;

  public SimilarBrochuresAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<String> sourceProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SimilarBrochuresAdapter get() {
    // Each call reads both providers again, so every adapter gets whatever the providers return at
    // that moment.
    return newInstance(imageLoaderProvider.get(), sourceProvider.get());
  }

  public static SimilarBrochuresAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<String> sourceProvider) {
    return new SimilarBrochuresAdapter_Factory(imageLoaderProvider, sourceProvider);
  }

  public static SimilarBrochuresAdapter newInstance(ImageLoader imageLoader, String source) {
    return new SimilarBrochuresAdapter(imageLoader, source);
  }
}
