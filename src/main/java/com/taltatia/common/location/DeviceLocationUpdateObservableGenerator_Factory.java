/*
 * Builds DeviceLocationUpdateObservableGenerator instances for Dagger from two provider pairs of
 * the same types. get() passes the first pair to the package-private constructor. It then hands
 * values from the second pair to the members injector, which overwrites the same two fields, so
 * the fields end up holding the second pair's values. create and newInstance are static entry
 * points that wrap the constructor calls.
 */
package com.taltatia.common.location;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is a factory to create {@link DeviceLocationUpdateObservableGenerator}
 * objects.
 *
 */
public final class DeviceLocationUpdateObservableGenerator_Factory implements Factory<DeviceLocationUpdateObservableGenerator> {
  private final Provider<LocationPreferences> locationPreferencesProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Used only for field injection after construction. If this provider returns a different object
   * than the first pair does, it replaces the constructor's value.
   */
  private final Provider<LocationPreferences> locationPreferencesProvider2;

  private final Provider<LocationHelper> locationHelperProvider2;

  public DeviceLocationUpdateObservableGenerator_Factory(Provider<LocationPreferences> locationPreferencesProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<LocationPreferences> locationPreferencesProvider2,
      Provider<LocationHelper> locationHelperProvider2) {
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.locationPreferencesProvider2 = locationPreferencesProvider2;
    this.locationHelperProvider2 = locationHelperProvider2;
  }

  @Override
  public DeviceLocationUpdateObservableGenerator get() {
    // Each get() asks all four providers, so every call builds a new generator and injects it
    // twice.
    DeviceLocationUpdateObservableGenerator instance = newInstance(locationPreferencesProvider.get(), locationHelperProvider.get());
    DeviceLocationUpdateObservableGenerator_MembersInjector.injectLocationPreferences(instance, locationPreferencesProvider2.get());
    DeviceLocationUpdateObservableGenerator_MembersInjector.injectLocationHelper(instance, locationHelperProvider2.get());
    return instance;
  }

  public static DeviceLocationUpdateObservableGenerator_Factory create(Provider<LocationPreferences> locationPreferencesProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<LocationPreferences> locationPreferencesProvider2,
      Provider<LocationHelper> locationHelperProvider2) {
    return new DeviceLocationUpdateObservableGenerator_Factory(locationPreferencesProvider, locationHelperProvider, locationPreferencesProvider2, locationHelperProvider2);
  }

  public static DeviceLocationUpdateObservableGenerator newInstance(LocationPreferences locationPreferences,
      LocationHelper locationHelper) {
    return new DeviceLocationUpdateObservableGenerator(locationPreferences, locationHelper);
  }
}
