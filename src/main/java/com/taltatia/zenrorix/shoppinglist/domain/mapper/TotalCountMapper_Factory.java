/*
 * Dagger factory that builds a TotalCountMapper from a Context and a PriceFormatter. Both
 * providers are kept from construction and queried on every get() call, so each mapper gets
 * whatever instances the providers return at that moment. Scoping is decided by those providers,
 * not here.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import android.content.Context;

import com.taltatia.common.text.PriceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalCountMapper_Factory implements Factory<TotalCountMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  public TotalCountMapper_Factory(Provider<Context> contextProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    this.contextProvider = contextProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public TotalCountMapper get() {
    // Context is passed first and the formatter second, matching the mapper's constructor order.
    return newInstance(contextProvider.get(), priceFormatterProvider.get());
  }

  public static TotalCountMapper_Factory create(Provider<Context> contextProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    return new TotalCountMapper_Factory(contextProvider, priceFormatterProvider);
  }

  public static TotalCountMapper newInstance(Context context, PriceFormatter priceFormatter) {
    return new TotalCountMapper(context, priceFormatter);
  }
}
