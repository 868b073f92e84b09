/*
 * Builds SharingCopyProviderImpl objects for Dagger, resolving a Context from the held provider on
 * each get call and passing it to the constructor.
 */
package com.taltatia.zenrorix.sharing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingCopyProviderImpl_Factory implements Factory<SharingCopyProviderImpl> {
  private final Provider<Context> contextProvider;

  public SharingCopyProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharingCopyProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SharingCopyProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new SharingCopyProviderImpl_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a Context.
   */
  public static SharingCopyProviderImpl newInstance(Context context) {
    return new SharingCopyProviderImpl(context);
  }
}
