/*
 * Assigns LocationPreferences and LocationHelper into the package-visible fields of an existing
 * DeviceLocationUpdateObservableGenerator. injectMembers takes one value from each provider per
 * call and writes the preferences before the helper. The static inject methods let other code,
 * such as the factory, set a single field without an injector instance.
 */
package com.taltatia.common.location;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a member injector for {@link DeviceLocationUpdateObservableGenerator}
 * classes.
 *
 */
public final class DeviceLocationUpdateObservableGenerator_MembersInjector implements MembersInjector<DeviceLocationUpdateObservableGenerator> {
  private final Provider<LocationPreferences> locationPreferencesProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public DeviceLocationUpdateObservableGenerator_MembersInjector(Provider<LocationPreferences> locationPreferencesProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  /**
   * Each call asks the providers again, so whether the same objects are reused depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(DeviceLocationUpdateObservableGenerator instance) {
    injectLocationPreferences(instance, locationPreferencesProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  public static MembersInjector<DeviceLocationUpdateObservableGenerator> create(Provider<LocationPreferences> locationPreferencesProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new DeviceLocationUpdateObservableGenerator_MembersInjector(locationPreferencesProvider, locationHelperProvider);
  }

  public static void injectLocationPreferences(DeviceLocationUpdateObservableGenerator instance,
      LocationPreferences locationPreferences) {
    // Plain field write with no null check; a later call replaces the earlier value.
    instance.locationPreferences = locationPreferences;
  }

  public static void injectLocationHelper(DeviceLocationUpdateObservableGenerator instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
