/*
 * Dagger factory where create stores the CognitoRepository provider, and every get pulls a
 * repository and wraps it in a new LoyaltyProgramHeaderParams.
 */
package com.taltatia.common.network;

import com.taltatia.zenrorix.repository.login.CognitoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyProgramHeaderParams_Factory implements Factory<LoyaltyProgramHeaderParams> {
  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  public LoyaltyProgramHeaderParams_Factory(Provider<CognitoRepository> cognitoRepositoryProvider) {
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
  }

  @Override
  public LoyaltyProgramHeaderParams get() {
    return newInstance(cognitoRepositoryProvider.get());
  }

  public static LoyaltyProgramHeaderParams_Factory create(Provider<CognitoRepository> cognitoRepositoryProvider) {
    return new LoyaltyProgramHeaderParams_Factory(cognitoRepositoryProvider);
  }

  /**
   * Builds the params object from a repository already in hand and skips the provider, with no
   * null check made here.
   */
  public static LoyaltyProgramHeaderParams newInstance(CognitoRepository cognitoRepository) {
    return new LoyaltyProgramHeaderParams(cognitoRepository);
  }
}
