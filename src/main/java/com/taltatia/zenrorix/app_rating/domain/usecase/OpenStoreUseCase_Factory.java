/*
 * Builds OpenStoreUseCase objects for Dagger from four providers: a Context, an ApplicationInfo, a
 * StoreIntentProvider and a ComponentProvider. The constructor and create only store the
 * providers, and nothing is resolved until get. get pulls one value from each provider in
 * constructor order and passes them to newInstance. newInstance skips the providers and calls the
 * use case constructor directly, so code that already holds the four values can use it.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase;

import android.content.Context;

import com.taltatia.common.app.ApplicationInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenStoreUseCase_Factory implements Factory<OpenStoreUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<OpenStoreUseCase.StoreIntentProvider> storeIntentProvider;

  private final Provider<OpenStoreUseCase.ComponentProvider> componentProvider;

  public OpenStoreUseCase_Factory(
      Provider<Context> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<OpenStoreUseCase.StoreIntentProvider> storeIntentProvider,
      Provider<OpenStoreUseCase.ComponentProvider> componentProvider) {
    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.storeIntentProvider = storeIntentProvider;
    this.componentProvider = componentProvider;
  }

  /**
   * Each call builds a new OpenStoreUseCase; whether its arguments are shared between calls
   * depends only on what each provider returns.
   */
  @Override
  public OpenStoreUseCase get() {
    return newInstance(
        contextProvider.get(),
        applicationInfoProvider.get(),
        storeIntentProvider.get(),
        componentProvider.get());
  }

  public static OpenStoreUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<OpenStoreUseCase.StoreIntentProvider> storeIntentProvider,
      Provider<OpenStoreUseCase.ComponentProvider> componentProvider) {
    return new OpenStoreUseCase_Factory(
        contextProvider,
        applicationInfoProvider,
        storeIntentProvider,
        componentProvider);
  }

  public static OpenStoreUseCase newInstance(Context context, ApplicationInfo applicationInfo,
      OpenStoreUseCase.StoreIntentProvider storeIntentProvider,
      OpenStoreUseCase.ComponentProvider componentProvider) {
    return new OpenStoreUseCase(context, applicationInfo, storeIntentProvider, componentProvider);
  }
}
