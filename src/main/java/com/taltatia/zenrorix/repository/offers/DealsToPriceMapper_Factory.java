/*
 * Builds DealsToPriceMapper instances for Dagger by taking a PriceFormatter from the held provider
 * on each get() call and passing it to the constructor. create() wraps a provider, and
 * newInstance() accepts a formatter the caller already has.
 */
package com.taltatia.zenrorix.repository.offers;

import com.taltatia.common.text.PriceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsToPriceMapper_Factory implements Factory<DealsToPriceMapper> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  public DealsToPriceMapper_Factory(Provider<PriceFormatter> priceFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public DealsToPriceMapper get() {
    // The provider is asked again on every call, and each call constructs a new mapper.
    return newInstance(priceFormatterProvider.get());
  }

  public static DealsToPriceMapper_Factory create(Provider<PriceFormatter> priceFormatterProvider) {
    return new DealsToPriceMapper_Factory(priceFormatterProvider);
  }

  public static DealsToPriceMapper newInstance(PriceFormatter priceFormatter) {
    return new DealsToPriceMapper(priceFormatter);
  }
}
