package com.taltatia.common.network;

import com.taltatia.zenrorix.repository.login.CognitoRepository;

import i.d.d;

import k.a.a;

/**
 * Each get call creates a new LoyaltyProgramHeaderParams around the current repository value.
 */
public final class LoyaltyProgramHeaderParams_Factory implements d<LoyaltyProgramHeaderParams> {
  private final a<CognitoRepository> cognitoRepositoryProvider;

  public LoyaltyProgramHeaderParams_Factory(a<CognitoRepository> cognitoRepositoryProvider) {
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
  }

  @Override
  public LoyaltyProgramHeaderParams get() {
    return newInstance(cognitoRepositoryProvider.get());
  }

  public static LoyaltyProgramHeaderParams_Factory create(a<CognitoRepository> cognitoRepositoryProvider) {
    return new LoyaltyProgramHeaderParams_Factory(cognitoRepositoryProvider);
  }

  /**
   * Takes the repository directly. No instance is shared between calls.
   */
  public static LoyaltyProgramHeaderParams newInstance(CognitoRepository cognitoRepository) {
    return new LoyaltyProgramHeaderParams(cognitoRepository);
  }
}
