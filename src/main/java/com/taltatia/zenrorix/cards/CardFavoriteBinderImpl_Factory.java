/*
 * Dagger factory for CardFavoriteBinderImpl, which needs no dependencies. create always returns
 * one shared factory, held in a lazily initialized holder class, while each get builds a new
 * binder.
 */
package com.taltatia.zenrorix.cards;

import dagger.internal.Factory;

public final class CardFavoriteBinderImpl_Factory implements Factory<CardFavoriteBinderImpl> {
  @Override
  public CardFavoriteBinderImpl get() {
    return newInstance();
  }

  public static CardFavoriteBinderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardFavoriteBinderImpl newInstance() {
    return new CardFavoriteBinderImpl();
  }

  private static final class InstanceHolder {
    private static final CardFavoriteBinderImpl_Factory INSTANCE = new CardFavoriteBinderImpl_Factory();
  }
}
