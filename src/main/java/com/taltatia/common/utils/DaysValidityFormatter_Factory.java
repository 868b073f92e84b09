/*
 * Supplies DaysValidityFormatter objects, each built with a Context taken from the provider when
 * get is called. create wraps a provider in a new factory, and newInstance builds a formatter
 * directly from a given Context.
 */
package com.taltatia.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaysValidityFormatter_Factory implements Factory<DaysValidityFormatter> {
  private final Provider<Context> contextProvider;

  public DaysValidityFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DaysValidityFormatter get() {  
    return newInstance(contextProvider.get());
  }

  public static DaysValidityFormatter_Factory create(Provider<Context> contextProvider) {
    return new DaysValidityFormatter_Factory(contextProvider);
  }

  /** Proxies {@link DaysValidityFormatter#DaysValidityFormatter} */
  public static DaysValidityFormatter newInstance(Context context) { 
    return new DaysValidityFormatter(context);
  }
}
