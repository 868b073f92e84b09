/*
 * Dagger factory where each get asks the provider for a Context and builds a new
 * HostAuthorizationConfig, which parses all four URLs again, and create only stores the provider.
 */
package com.taltatia.common.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostAuthorizationConfig_Factory implements Factory<HostAuthorizationConfig> {
  private final Provider<Context> contextProvider;

  public HostAuthorizationConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HostAuthorizationConfig get() {
    return newInstance(contextProvider.get());
  }

  public static HostAuthorizationConfig_Factory create(Provider<Context> contextProvider) {
    return new HostAuthorizationConfig_Factory(contextProvider);
  }

  /**
   * Constructs directly and bypasses the provider.
   */
  public static HostAuthorizationConfig newInstance(Context context) {
    return new HostAuthorizationConfig(context);
  }
}
