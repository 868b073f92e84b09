/*
 * Builds GoogleAdvertiserIdProviderImpl objects for Dagger by taking a Context from the held
 * provider and passing it to the constructor.
 */
package com.taltatia.zenrorix.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAdvertiserIdProviderImpl_Factory implements Factory<GoogleAdvertiserIdProviderImpl> {
  private final Provider<Context> contextProvider;

  public GoogleAdvertiserIdProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAdvertiserIdProviderImpl get() {
    // Each call constructs a new instance and fetches the Context from the provider again; nothing
    // is cached here.
    return newInstance(contextProvider.get());
  }

  public static GoogleAdvertiserIdProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new GoogleAdvertiserIdProviderImpl_Factory(contextProvider);
  }

  public static GoogleAdvertiserIdProviderImpl newInstance(Context context) {
    return new GoogleAdvertiserIdProviderImpl(context);
  }
}
