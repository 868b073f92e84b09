/*
 * Dagger factory for GoogleAdvertiserIdProviderImpl. Each get call resolves the Context from its
 * provider and constructs a new instance, which starts its own id lookup thread. The static create
 * and newInstance helpers wrap the same two steps.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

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
    return newInstance(contextProvider.get());
  }

  public static GoogleAdvertiserIdProviderImpl_Factory create(
      Provider<Context> contextProvider) {
    return new GoogleAdvertiserIdProviderImpl_Factory(contextProvider);
  }

  public static GoogleAdvertiserIdProviderImpl newInstance(Context context) {
    return new GoogleAdvertiserIdProviderImpl(context);
  }
}
