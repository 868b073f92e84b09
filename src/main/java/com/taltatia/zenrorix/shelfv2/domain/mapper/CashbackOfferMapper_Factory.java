/*
 * Supplies CashbackOfferMapper instances for Dagger: get() takes one
 * CashbackOfferNetworkModelMapper from the held provider and passes it to newInstance, which calls
 * the constructor.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashbackOfferMapper_Factory implements Factory<CashbackOfferMapper> {
  /**
   * Yields a CashbackOfferNetworkModelMapper, the mapper's only constructor argument; the provider
   * is asked again on every get() call.
   */
  private final Provider<CashbackOfferNetworkModelMapper> cashbackOfferContentMapperProvider;

  public CashbackOfferMapper_Factory(
      Provider<CashbackOfferNetworkModelMapper> cashbackOfferContentMapperProvider) {
    this.cashbackOfferContentMapperProvider = cashbackOfferContentMapperProvider;
  }

  @Override
  public CashbackOfferMapper get() {
    return newInstance(cashbackOfferContentMapperProvider.get());
  }

  public static CashbackOfferMapper_Factory create(
      Provider<CashbackOfferNetworkModelMapper> cashbackOfferContentMapperProvider) {
    return new CashbackOfferMapper_Factory(cashbackOfferContentMapperProvider);
  }

  public static CashbackOfferMapper newInstance(
      CashbackOfferNetworkModelMapper cashbackOfferContentMapper) {
    return new CashbackOfferMapper(cashbackOfferContentMapper);
  }
}
