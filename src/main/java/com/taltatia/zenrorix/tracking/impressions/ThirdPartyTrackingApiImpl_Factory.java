package com.taltatia.zenrorix.tracking.impressions;

import com.taltatia.common.app.ApplicationInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.b0;

/**
 * Dagger Factory for ThirdPartyTrackingApiImpl, built from a b0 and an ApplicationInfo. Each get()
 * constructs a new instance.
 */
public final class ThirdPartyTrackingApiImpl_Factory implements Factory<ThirdPartyTrackingApiImpl> {
  private final Provider<b0> okHttpClientProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public ThirdPartyTrackingApiImpl_Factory(Provider<b0> okHttpClientProvider, Provider<ApplicationInfo> applicationInfoProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public ThirdPartyTrackingApiImpl get() {
    return newInstance(okHttpClientProvider.get(), applicationInfoProvider.get());
  }

  public static ThirdPartyTrackingApiImpl_Factory create(Provider<b0> okHttpClientProvider, Provider<ApplicationInfo> applicationInfoProvider) {
    return new ThirdPartyTrackingApiImpl_Factory(okHttpClientProvider, applicationInfoProvider);
  }

  /**
   * Argument order, b0 then ApplicationInfo, must match the ThirdPartyTrackingApiImpl constructor.
   */
  public static ThirdPartyTrackingApiImpl newInstance(b0 okHttpClient, ApplicationInfo applicationInfo) {
    return new ThirdPartyTrackingApiImpl(okHttpClient, applicationInfo);
  }
}
