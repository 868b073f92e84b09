/*
 * Supplies CheckAllSdkListUseCase instances, each built from the CoroutineContextProvider that the
 * stored provider yields at the moment get() runs.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase;

import com.taltatia.common.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAllSdkListUseCase_Factory implements Factory<CheckAllSdkListUseCase> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public CheckAllSdkListUseCase_Factory(
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CheckAllSdkListUseCase get() {
    // Every call constructs a new use case and nothing is cached here, so sharing one instance has
    // to be arranged outside this class.
    return newInstance(coroutineContextProvider.get());
  }

  public static CheckAllSdkListUseCase_Factory create(
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new CheckAllSdkListUseCase_Factory(coroutineContextProvider);
  }

  public static CheckAllSdkListUseCase newInstance(
      CoroutineContextProvider coroutineContextProvider) {
    return new CheckAllSdkListUseCase(coroutineContextProvider);
  }
}
