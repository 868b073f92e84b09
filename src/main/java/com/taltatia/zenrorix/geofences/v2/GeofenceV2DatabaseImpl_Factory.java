/*
 * Dagger factory that builds a GeofenceV2DatabaseImpl from a Context provider: get() pulls a
 * Context on every call and hands it to newInstance, which constructs a new database wrapper each
 * time.
 */
package com.taltatia.zenrorix.geofences.v2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceV2DatabaseImpl_Factory implements Factory<GeofenceV2DatabaseImpl> {
  private final Provider<Context> contextProvider;

  public GeofenceV2DatabaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceV2DatabaseImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GeofenceV2DatabaseImpl_Factory create(Provider<Context> contextProvider) {
    return new GeofenceV2DatabaseImpl_Factory(contextProvider);
  }

  /**
   * Builds the wrapper straight from a Context, without going through the provider.
   */
  public static GeofenceV2DatabaseImpl newInstance(Context context) {
    return new GeofenceV2DatabaseImpl(context);
  }
}
