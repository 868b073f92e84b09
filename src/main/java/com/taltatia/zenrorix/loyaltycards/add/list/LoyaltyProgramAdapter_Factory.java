/*
 * Builds a LoyaltyProgramAdapter from an ImageLoader provider. get() pulls one ImageLoader and
 * calls the constructor through newInstance, so each call returns a new adapter; create wraps a
 * provider into a factory.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import com.taltatia.images.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyProgramAdapter_Factory implements Factory<LoyaltyProgramAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public LoyaltyProgramAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LoyaltyProgramAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static LoyaltyProgramAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new LoyaltyProgramAdapter_Factory(imageLoaderProvider);
  }

  public static LoyaltyProgramAdapter newInstance(ImageLoader imageLoader) {
    return new LoyaltyProgramAdapter(imageLoader);
  }
}
