/*
 * Creates InitializeGeofenceUseCase instances, pulling the wrapper from its provider only when get
 * is called.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.zenrorix.geofences.radar.RadarWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeGeofenceUseCase_Factory implements Factory<InitializeGeofenceUseCase> {
  private final Provider<RadarWrapper> radarWrapperProvider;

  public InitializeGeofenceUseCase_Factory(Provider<RadarWrapper> radarWrapperProvider) {
    this.radarWrapperProvider = radarWrapperProvider;
  }

  public static InitializeGeofenceUseCase_Factory create(Provider<RadarWrapper> radarWrapperProvider) {
    return new InitializeGeofenceUseCase_Factory(radarWrapperProvider);
  }

  /**
   * Builds a use case directly from a wrapper, without a provider; a null wrapper throws in the
   * constructor.
   */
  public static InitializeGeofenceUseCase newInstance(RadarWrapper radarWrapper) {
    return new InitializeGeofenceUseCase(radarWrapper);
  }

  @Override
  public InitializeGeofenceUseCase get() {
    return newInstance(radarWrapperProvider.get());
  }
}
