/*
 * Dagger factory for OpenStoreUseCase.StoreIntentProvider, whose only dependency is
 * ApplicationInfo. The provider is stored at construction and read only in get, which passes the
 * value to newInstance and so returns a new StoreIntentProvider on each call.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase;

import com.taltatia.common.app.ApplicationInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenStoreUseCase_StoreIntentProvider_Factory
    implements Factory<OpenStoreUseCase.StoreIntentProvider> {
  private final Provider<ApplicationInfo> applicationInfoProvider;

  public OpenStoreUseCase_StoreIntentProvider_Factory(
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public OpenStoreUseCase.StoreIntentProvider get() {
    return newInstance(applicationInfoProvider.get());
  }

  public static OpenStoreUseCase_StoreIntentProvider_Factory create(
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new OpenStoreUseCase_StoreIntentProvider_Factory(applicationInfoProvider);
  }

  /**
   * Direct constructor path for code that already holds an ApplicationInfo.
   */
  public static OpenStoreUseCase.StoreIntentProvider newInstance(
      ApplicationInfo applicationInfo) {
    return new OpenStoreUseCase.StoreIntentProvider(applicationInfo);
  }
}
