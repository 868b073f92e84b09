/*
 * Builds ResourcesTimeSpamFilter instances for Dagger from a storage provider and a context
 * provider. Each get call pulls fresh values from both providers and passes them to newInstance,
 * so every get yields a new filter. The static create method wraps providers, and the static
 * newInstance method builds a filter directly from concrete values.
 */
package com.taltatia.zenrorix.geofences;

import android.content.Context;

import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesTimeSpamFilter_Factory implements Factory<ResourcesTimeSpamFilter> {
  private final Provider<GeofenceStorage> mStorageProvider;

  private final Provider<Context> mContextProvider;

  public ResourcesTimeSpamFilter_Factory(Provider<GeofenceStorage> mStorageProvider, Provider<Context> mContextProvider) {
    this.mStorageProvider = mStorageProvider;
    this.mContextProvider = mContextProvider;
  }

  public static ResourcesTimeSpamFilter_Factory create(Provider<GeofenceStorage> mStorageProvider, Provider<Context> mContextProvider) {
    return new ResourcesTimeSpamFilter_Factory(mStorageProvider, mContextProvider);
  }

  public static ResourcesTimeSpamFilter newInstance(GeofenceStorage mStorage, Context mContext) {
    return new ResourcesTimeSpamFilter(mStorage, mContext);
  }

  @Override
  public ResourcesTimeSpamFilter get() {
    // Providers are queried in constructor argument order: storage first, then context.
    return newInstance(mStorageProvider.get(), mContextProvider.get());
  }
}
