/*
 * Dagger factory that creates a new RegularPriceMapper on each get(), passing the PriceFormatter
 * its provider returns at that moment.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import com.taltatia.common.text.PriceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegularPriceMapper_Factory implements Factory<RegularPriceMapper> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  public RegularPriceMapper_Factory(Provider<PriceFormatter> priceFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public RegularPriceMapper get() {
    return newInstance(priceFormatterProvider.get());
  }

  /**
   * A new factory wraps the given provider; unlike the no-argument factories, no single shared
   * instance is kept.
   */
  public static RegularPriceMapper_Factory create(Provider<PriceFormatter> priceFormatterProvider) {
    return new RegularPriceMapper_Factory(priceFormatterProvider);
  }

  public static RegularPriceMapper newInstance(PriceFormatter priceFormatter) {
    return new RegularPriceMapper(priceFormatter);
  }
}
