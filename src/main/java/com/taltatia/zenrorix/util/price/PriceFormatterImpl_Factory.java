/*
 * Dagger factory that builds a PriceFormatterImpl from a Context; get asks the Context provider on
 * each call, so every call yields a new instance.
 */
package com.taltatia.zenrorix.util.price;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceFormatterImpl_Factory implements Factory<PriceFormatterImpl> {
  private final Provider<Context> contextProvider;

  public PriceFormatterImpl_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public PriceFormatterImpl get() {  
    return newInstance(contextProvider.get());
  }

  public static PriceFormatterImpl_Factory create(Provider<Context> contextProvider) {
    return new PriceFormatterImpl_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a Context.
   */
  public static PriceFormatterImpl newInstance(Context context) {
    return new PriceFormatterImpl(context);
  }
}
