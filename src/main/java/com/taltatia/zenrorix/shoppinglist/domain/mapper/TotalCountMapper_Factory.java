package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import android.content.Context;

import com.taltatia.common.text.PriceFormatter;

import dagger.internal.Factory;

import k.a.a;

/**
 * Each get() reads both providers and builds a new TotalCountMapper; nothing is cached.
 */
public final class TotalCountMapper_Factory implements Factory<TotalCountMapper> {
  private final a<Context> contextProvider;

  private final a<PriceFormatter> priceFormatterProvider;

  public TotalCountMapper_Factory(a<Context> contextProvider,
      a<PriceFormatter> priceFormatterProvider) {
    this.contextProvider = contextProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public TotalCountMapper get() {
    return newInstance(contextProvider.get(), priceFormatterProvider.get());
  }

  public static TotalCountMapper_Factory create(a<Context> contextProvider,
      a<PriceFormatter> priceFormatterProvider) {
    return new TotalCountMapper_Factory(contextProvider, priceFormatterProvider);
  }

  /**
   * The order (Context, then PriceFormatter) must match the TotalCountMapper constructor.
   */
  public static TotalCountMapper newInstance(Context context, PriceFormatter priceFormatter) {
    return new TotalCountMapper(context, priceFormatter);
  }
}
