/*
 * Dagger factory that builds a new GcmTokenObservableGeneratorImpl on each get() from the
 * GoogleInstanceId its provider returns. Through GcmModule, that GoogleInstanceId is a
 * GoogleInstanceIdImpl.
 */
package com.taltatia.zenrorix.gcm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmTokenObservableGeneratorImpl_Factory implements Factory<GcmTokenObservableGeneratorImpl> {
  private final Provider<GoogleInstanceId> googleInstanceIdProvider;

  public GcmTokenObservableGeneratorImpl_Factory(
      Provider<GoogleInstanceId> googleInstanceIdProvider) {
    this.googleInstanceIdProvider = googleInstanceIdProvider;
  }

  @Override
  public GcmTokenObservableGeneratorImpl get() {
    return newInstance(googleInstanceIdProvider.get());
  }

  public static GcmTokenObservableGeneratorImpl_Factory create(
      Provider<GoogleInstanceId> googleInstanceIdProvider) {
    return new GcmTokenObservableGeneratorImpl_Factory(googleInstanceIdProvider);
  }

  public static GcmTokenObservableGeneratorImpl newInstance(GoogleInstanceId googleInstanceIdImpl) {
    return new GcmTokenObservableGeneratorImpl(googleInstanceIdImpl);
  }
}
