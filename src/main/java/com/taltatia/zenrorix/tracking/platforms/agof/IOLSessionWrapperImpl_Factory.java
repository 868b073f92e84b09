/*
 * Dagger factory for IOLSessionWrapperImpl. get resolves the Context provider and builds a new
 * wrapper on each call, so two calls give wrappers whose session state is kept apart.
 */
package com.taltatia.zenrorix.tracking.platforms.agof;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IOLSessionWrapperImpl_Factory implements Factory<IOLSessionWrapperImpl> {
  private final Provider<Context> contextProvider;

  public IOLSessionWrapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IOLSessionWrapperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static IOLSessionWrapperImpl_Factory create(Provider<Context> contextProvider) {
    return new IOLSessionWrapperImpl_Factory(contextProvider);
  }

  /**
   * Takes a ready Context instead of a provider; get routes through here.
   */
  public static IOLSessionWrapperImpl newInstance(Context context) {
    return new IOLSessionWrapperImpl(context);
  }
}
