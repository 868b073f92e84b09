/*
 * Dagger factory that builds a new DiscountedPriceMapper on each get(), taking a PriceFormatter
 * from its provider at that moment, so how often formatters are shared depends on the provider,
 * not on this class.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import com.taltatia.common.text.PriceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountedPriceMapper_Factory implements Factory<DiscountedPriceMapper> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  public DiscountedPriceMapper_Factory(Provider<PriceFormatter> priceFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public DiscountedPriceMapper get() {
    return newInstance(priceFormatterProvider.get());
  }

  public static DiscountedPriceMapper_Factory create(Provider<PriceFormatter> priceFormatterProvider) {
    return new DiscountedPriceMapper_Factory(priceFormatterProvider);
  }

  /**
   * Builds the mapper straight from an already obtained formatter, without going through the
   * provider.
   */
  public static DiscountedPriceMapper newInstance(PriceFormatter priceFormatter) {
    return new DiscountedPriceMapper(priceFormatter);
  }
}
