/*
 * Dagger factory that builds a CognitoRepositoryImpl from a Context provider; each get() reads the
 * provider and constructs a new repository, which sets up its Cognito clients in its constructor.
 */
package com.taltatia.zenrorix.repository.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CognitoRepositoryImpl_Factory implements Factory<CognitoRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public CognitoRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CognitoRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CognitoRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new CognitoRepositoryImpl_Factory(contextProvider);
  }

  public static CognitoRepositoryImpl newInstance(Context context) {
    return new CognitoRepositoryImpl(context);
  }
}
