package com.taltatia.zenrorix.geofences;

import android.content.Context;

import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;

import i.d.d;

import k.a.a;

public final class ResourcesTimeSpamFilter_Factory implements d<ResourcesTimeSpamFilter> {
  private final a<GeofenceStorage> mStorageProvider;

  private final a<Context> mContextProvider;

  public ResourcesTimeSpamFilter_Factory(a<GeofenceStorage> mStorageProvider, a<Context> mContextProvider) {
    this.mStorageProvider = mStorageProvider;
    this.mContextProvider = mContextProvider;
  }

  public static ResourcesTimeSpamFilter_Factory create(a<GeofenceStorage> mStorageProvider, a<Context> mContextProvider) {
    return new ResourcesTimeSpamFilter_Factory(mStorageProvider, mContextProvider);
  }

  /**
   * Builds the filter directly from the given values and skips the providers.
   */
  public static ResourcesTimeSpamFilter newInstance(GeofenceStorage mStorage, Context mContext) {
    return new ResourcesTimeSpamFilter(mStorage, mContext);
  }

  @Override
  public ResourcesTimeSpamFilter get() {
    return newInstance(mStorageProvider.get(), mContextProvider.get());
  }
}
