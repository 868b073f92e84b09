/*
 * Creates CampaignModelMapper instances from a DeviceUtils provider and a
 * GetSeasonalShelfUseCaseV2 provider. create stores the providers, and get resolves both on each
 * call and builds a new mapper through newInstance.
 */
package com.taltatia.zenrorix.themedlanding.domain.mapper;

import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.themedlanding.domain.usecase.GetSeasonalShelfUseCaseV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignModelMapper_Factory implements Factory<CampaignModelMapper> {
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<GetSeasonalShelfUseCaseV2> getSeasonalShelfUseCaseProvider;

  public CampaignModelMapper_Factory(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<GetSeasonalShelfUseCaseV2> getSeasonalShelfUseCaseProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.getSeasonalShelfUseCaseProvider = getSeasonalShelfUseCaseProvider;
  }

  @Override
  public CampaignModelMapper get() {
    // Both providers are read again on every call, so this factory does not hold on to any mapper.
    return newInstance(deviceUtilsProvider.get(), getSeasonalShelfUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved at this point.
   */
  public static CampaignModelMapper_Factory create(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<GetSeasonalShelfUseCaseV2> getSeasonalShelfUseCaseProvider) {
    return new CampaignModelMapper_Factory(deviceUtilsProvider, getSeasonalShelfUseCaseProvider);
  }

  /**
   * Calls the constructor directly with dependencies the caller has already resolved.
   */
  public static CampaignModelMapper newInstance(DeviceUtils deviceUtils,
      GetSeasonalShelfUseCaseV2 getSeasonalShelfUseCase) {
    return new CampaignModelMapper(deviceUtils, getSeasonalShelfUseCase);
  }
}
