/*
 * Builds AggregatedStoresAdapter instances from an ImageLoader provider; get() resolves the loader
 * on every call and returns a new adapter, and newInstance does the same construction with a
 * loader already in hand.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.images.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AggregatedStoresAdapter_Factory implements Factory<AggregatedStoresAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public AggregatedStoresAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static AggregatedStoresAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new AggregatedStoresAdapter_Factory(imageLoaderProvider);
  }

  public static AggregatedStoresAdapter newInstance(ImageLoader imageLoader) {
    return new AggregatedStoresAdapter(imageLoader);
  }

  @Override
  public AggregatedStoresAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }
}
