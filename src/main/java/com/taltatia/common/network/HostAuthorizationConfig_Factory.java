package com.taltatia.common.network;

import android.content.Context;

import i.d.d;

import k.a.a;

/**
 * Each get call reads the string resources again and builds a new host list.
 */
public final class HostAuthorizationConfig_Factory implements d<HostAuthorizationConfig> {
  private final a<Context> contextProvider;

  public HostAuthorizationConfig_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HostAuthorizationConfig get() {
    return newInstance(contextProvider.get());
  }

  public static HostAuthorizationConfig_Factory create(a<Context> contextProvider) {
    return new HostAuthorizationConfig_Factory(contextProvider);
  }

  /**
   * Takes the Context directly; a new config is built per call.
   */
  public static HostAuthorizationConfig newInstance(Context context) {
    return new HostAuthorizationConfig(context);
  }
}
