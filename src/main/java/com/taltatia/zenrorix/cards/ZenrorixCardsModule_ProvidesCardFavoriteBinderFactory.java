/*
 * Dagger factory behind the module's CardFavoriteBinder binding. get obtains a
 * CardFavoriteBinderImpl from its provider and passes it through the module method, so a request
 * for the interface yields that implementation.
 */
package com.taltatia.zenrorix.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZenrorixCardsModule_ProvidesCardFavoriteBinderFactory implements Factory<CardFavoriteBinder> {
  private final ZenrorixCardsModule module;

  private final Provider<CardFavoriteBinderImpl> implementationProvider;

  public ZenrorixCardsModule_ProvidesCardFavoriteBinderFactory(ZenrorixCardsModule module,
      Provider<CardFavoriteBinderImpl> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public CardFavoriteBinder get() {
    return providesCardFavoriteBinder(module, implementationProvider.get());
  }

  public static ZenrorixCardsModule_ProvidesCardFavoriteBinderFactory create(ZenrorixCardsModule module,
      Provider<CardFavoriteBinderImpl> implementationProvider) {
    return new ZenrorixCardsModule_ProvidesCardFavoriteBinderFactory(module, implementationProvider);
  }

  /**
   * Wraps the module call in a null check. A null return throws a NullPointerException with the
   * given message instead of injecting null.
   */
  public static CardFavoriteBinder providesCardFavoriteBinder(ZenrorixCardsModule instance,
      CardFavoriteBinderImpl implementation) {
    return Preconditions.checkNotNull(instance.providesCardFavoriteBinder(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
