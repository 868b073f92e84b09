/*
 * Builds LoyaltyProgramsHeaderInterceptor instances for dependency injection: get() pulls the
 * current LoyaltyProgramHeaderParams from its provider and hands them to newInstance, which calls
 * the constructor, so each get() yields a new interceptor.
 */
package com.taltatia.common.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyProgramsHeaderInterceptor_Factory implements Factory<LoyaltyProgramsHeaderInterceptor> {
  private final Provider<LoyaltyProgramHeaderParams> headerParamsProvider;

  public LoyaltyProgramsHeaderInterceptor_Factory(Provider<LoyaltyProgramHeaderParams> headerParamsProvider) {
    this.headerParamsProvider = headerParamsProvider;
  }

  @Override
  public LoyaltyProgramsHeaderInterceptor get() {
    // The params are fetched at each call rather than in the constructor, so each interceptor
    // receives whatever the provider returns at that moment.
    return newInstance(headerParamsProvider.get());
  }

  public static LoyaltyProgramsHeaderInterceptor_Factory create(
      Provider<LoyaltyProgramHeaderParams> headerParamsProvider) {
    return new LoyaltyProgramsHeaderInterceptor_Factory(headerParamsProvider);
  }

  public static LoyaltyProgramsHeaderInterceptor newInstance(
      LoyaltyProgramHeaderParams headerParams) {
    return new LoyaltyProgramsHeaderInterceptor(headerParams);
  }
}
