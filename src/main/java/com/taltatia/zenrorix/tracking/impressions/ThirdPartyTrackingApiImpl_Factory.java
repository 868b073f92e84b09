/*
 * Connects Dagger's providers for an HTTP client and application information to the
 * ThirdPartyTrackingApiImpl constructor. The two providers live in final fields; get() resolves
 * them and delegates to newInstance, and the static create does the same wiring as the public
 * constructor.
 */
package com.taltatia.zenrorix.tracking.impressions;

import com.taltatia.common.app.ApplicationInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger Factory for ThirdPartyTrackingApiImpl, built from an OkHttpClient and an ApplicationInfo. Each get()
 * constructs a new instance.
 */
public final class ThirdPartyTrackingApiImpl_Factory implements Factory<ThirdPartyTrackingApiImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public ThirdPartyTrackingApiImpl_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationInfo> applicationInfoProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public ThirdPartyTrackingApiImpl get() {
    // The OkHttpClient is fetched from its provider on every call, so whether separate API
    // instances share one client and its connection pool depends on how that provider is scoped.
    return newInstance(okHttpClientProvider.get(), applicationInfoProvider.get());
  }

  /**
   * Equivalent to the public constructor and keeps the providers in the same order.
   */
  public static ThirdPartyTrackingApiImpl_Factory create(Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationInfo> applicationInfoProvider) {
    return new ThirdPartyTrackingApiImpl_Factory(okHttpClientProvider, applicationInfoProvider);
  }

  /**
   * Argument order, OkHttpClient then ApplicationInfo, must match the ThirdPartyTrackingApiImpl constructor.
   */
  public static ThirdPartyTrackingApiImpl newInstance(OkHttpClient okHttpClient, ApplicationInfo applicationInfo) {
    return new ThirdPartyTrackingApiImpl(okHttpClient, applicationInfo);
  }
}
