package com.taltatia.zenrorix.util.price;

import android.content.Context;

import i.d.d;

import k.a.a;

public final class PriceFormatterImpl_Factory implements d<PriceFormatterImpl> {
  private final a<Context> contextProvider;

  public PriceFormatterImpl_Factory(a<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public PriceFormatterImpl get() {  
    // Every call fetches the context anew and returns a fresh formatter. Nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static PriceFormatterImpl_Factory create(a<Context> contextProvider) {
    return new PriceFormatterImpl_Factory(contextProvider);
  }

  /**
   * Direct construction for callers that already hold a context.
   */
  public static PriceFormatterImpl newInstance(Context context) {
    return new PriceFormatterImpl(context);
  }
}
