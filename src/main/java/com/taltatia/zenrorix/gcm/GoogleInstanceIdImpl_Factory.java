/*
 * Dagger factory that builds a GoogleInstanceIdImpl from a Context. get() asks the provider for a
 * Context on every call and hands it to newInstance, which callers can also use directly when they
 * already hold a Context.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleInstanceIdImpl_Factory implements Factory<GoogleInstanceIdImpl> {
  private final Provider<Context> contextProvider;

  public GoogleInstanceIdImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleInstanceIdImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleInstanceIdImpl_Factory create(Provider<Context> contextProvider) {
    return new GoogleInstanceIdImpl_Factory(contextProvider);
  }

  public static GoogleInstanceIdImpl newInstance(Context context) {
    return new GoogleInstanceIdImpl(context);
  }
}
