/*
 * Builds BrochureViewStatsSettingsImpl objects for Dagger, passing a Context taken from the
 * provider. get asks the provider for a Context on every call and creates a new instance.
 * newInstance gives public access to the package-private constructor.
 */
package com.taltatia.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureViewStatsSettingsImpl_Factory implements Factory<BrochureViewStatsSettingsImpl> {
  private final Provider<Context> contextProvider;

  public BrochureViewStatsSettingsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrochureViewStatsSettingsImpl get() {  
    return newInstance(contextProvider.get());
  }

  public static BrochureViewStatsSettingsImpl_Factory create(Provider<Context> contextProvider) {
    return new BrochureViewStatsSettingsImpl_Factory(contextProvider);
  }

  /** Proxies {@link BrochureViewStatsSettingsImpl#BrochureViewStatsSettingsImpl} */
  public static BrochureViewStatsSettingsImpl newInstance(Context context) { 
    return new BrochureViewStatsSettingsImpl(context);
  }
}
