/*
 * Supplies MyLoyaltyCardsAdapter instances for injection, building each one from an ImageLoader
 * provider.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import com.taltatia.images.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLoyaltyCardsAdapter_Factory implements Factory<MyLoyaltyCardsAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public MyLoyaltyCardsAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MyLoyaltyCardsAdapter get() {
    // Each call takes an ImageLoader from the provider and returns a new adapter.
    return newInstance(imageLoaderProvider.get());
  }

  public static MyLoyaltyCardsAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new MyLoyaltyCardsAdapter_Factory(imageLoaderProvider);
  }

  public static MyLoyaltyCardsAdapter newInstance(ImageLoader imageLoader) {
    return new MyLoyaltyCardsAdapter(imageLoader);
  }
}
