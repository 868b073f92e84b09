/*
 * Dagger factory for GetUserLocationChangeUseCase: get reads the location helper provider on every
 * call and builds a new use case through newInstance, while create only wraps a provider in a
 * factory and newInstance builds from a helper already in hand.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.location.LocationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserLocationChangeUseCase_Factory implements Factory<GetUserLocationChangeUseCase> {
  private final Provider<LocationHelper> locationHelperProvider;

  public GetUserLocationChangeUseCase_Factory(Provider<LocationHelper> locationHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public GetUserLocationChangeUseCase get() {
    // A null helper from the provider is rejected by the use case constructor's null check.
    return newInstance(locationHelperProvider.get());
  }

  public static GetUserLocationChangeUseCase_Factory create(
      Provider<LocationHelper> locationHelperProvider) {
    return new GetUserLocationChangeUseCase_Factory(locationHelperProvider);
  }

  public static GetUserLocationChangeUseCase newInstance(LocationHelper locationHelper) {
    return new GetUserLocationChangeUseCase(locationHelper);
  }
}
