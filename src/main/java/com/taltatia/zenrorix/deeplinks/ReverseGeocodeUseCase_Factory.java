/*
 * Builds a new ReverseGeocodeUseCase on each get call, passing the Context the provider currently
 * returns through newInstance to the constructor.
 */
package com.taltatia.zenrorix.deeplinks;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReverseGeocodeUseCase_Factory implements Factory<ReverseGeocodeUseCase> {
  private final Provider<Context> contextProvider;

  public ReverseGeocodeUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReverseGeocodeUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static ReverseGeocodeUseCase_Factory create(Provider<Context> contextProvider) {
    return new ReverseGeocodeUseCase_Factory(contextProvider);
  }

  /**
   * Can be called without a provider when a Context is already at hand, and gives the same result
   * as get.
   */
  public static ReverseGeocodeUseCase newInstance(Context context) {
    return new ReverseGeocodeUseCase(context);
  }
}
