/*
 * Dagger factory for LocationsPermissionHelperImpl. create returns a single shared factory from a
 * holder class that is initialized on first use, and every get or newInstance call builds a new
 * helper.
 */
package com.taltatia.common.utils;

import dagger.internal.Factory;

public final class LocationsPermissionHelperImpl_Factory implements Factory<LocationsPermissionHelperImpl> {
  @Override
  public LocationsPermissionHelperImpl get() {
    return newInstance();
  }

  public static LocationsPermissionHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationsPermissionHelperImpl newInstance() {
    return new LocationsPermissionHelperImpl();
  }

  private static final class InstanceHolder {
    private static final LocationsPermissionHelperImpl_Factory INSTANCE = new LocationsPermissionHelperImpl_Factory();
  }
}
