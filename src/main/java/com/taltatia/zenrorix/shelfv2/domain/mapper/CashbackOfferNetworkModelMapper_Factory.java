/*
 * Creates CashbackOfferNetworkModelMapper objects for Dagger, each built from a Context that get()
 * pulls from the held provider and hands to newInstance.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashbackOfferNetworkModelMapper_Factory implements Factory<CashbackOfferNetworkModelMapper> {
  private final Provider<Context> contextProvider;

  public CashbackOfferNetworkModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CashbackOfferNetworkModelMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each call returns a new factory around the given provider; no mapper is cached here.
   */
  public static CashbackOfferNetworkModelMapper_Factory create(Provider<Context> contextProvider) {
    return new CashbackOfferNetworkModelMapper_Factory(contextProvider);
  }

  public static CashbackOfferNetworkModelMapper newInstance(Context context) {
    return new CashbackOfferNetworkModelMapper(context);
  }
}
