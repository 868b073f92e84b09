/*
 * Builds KrakenEventProviderImpl objects for Dagger from a Context and a DeviceUtils. Each get
 * call asks both stored providers for a value and passes the results to newInstance. Whether those
 * values are shared between calls depends on how the two providers are scoped, since this factory
 * caches nothing.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3;

import android.content.Context;

import com.taltatia.common.util.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KrakenEventProviderImpl_Factory implements Factory<KrakenEventProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public KrakenEventProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public KrakenEventProviderImpl get() {
    // Context is fetched before DeviceUtils, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), deviceUtilsProvider.get());
  }

  public static KrakenEventProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new KrakenEventProviderImpl_Factory(contextProvider, deviceUtilsProvider);
  }

  public static KrakenEventProviderImpl newInstance(Context context, DeviceUtils deviceUtils) {
    return new KrakenEventProviderImpl(context, deviceUtils);
  }
}
