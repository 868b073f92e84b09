/*
 * Dagger factory that creates a ManifestValidator from a Context. get() reads the Context provider
 * on each call, while the static newInstance builds one from a Context already in hand.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManifestValidator_Factory implements Factory<ManifestValidator> {
  private final Provider<Context> contextProvider;

  public ManifestValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ManifestValidator get() {
    return newInstance(contextProvider.get());
  }

  public static ManifestValidator_Factory create(Provider<Context> contextProvider) {
    return new ManifestValidator_Factory(contextProvider);
  }

  public static ManifestValidator newInstance(Context context) {
    return new ManifestValidator(context);
  }
}
