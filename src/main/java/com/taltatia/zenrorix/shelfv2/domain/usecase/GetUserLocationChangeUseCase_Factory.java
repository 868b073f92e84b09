package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.location.LocationHelper;

import i.d.d;

import k.a.a;

/**
 * Holds only the one location helper object; every get() creates a new
 * GetUserLocationChangeUseCase.
 */
public final class GetUserLocationChangeUseCase_Factory implements d<GetUserLocationChangeUseCase> {
  private final a<LocationHelper> locationHelperProvider;

  public GetUserLocationChangeUseCase_Factory(a<LocationHelper> locationHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public GetUserLocationChangeUseCase get() {
    return newInstance(locationHelperProvider.get());
  }

  public static GetUserLocationChangeUseCase_Factory create(
      a<LocationHelper> locationHelperProvider) {
    return new GetUserLocationChangeUseCase_Factory(locationHelperProvider);
  }

  public static GetUserLocationChangeUseCase newInstance(LocationHelper locationHelper) {
    return new GetUserLocationChangeUseCase(locationHelper);
  }
}
