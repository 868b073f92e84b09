package com.taltatia.zenrorix.themedlanding.domain.mapper;

import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.themedlanding.domain.usecase.GetSeasonalShelfUseCase;

import i.d.d;

import k.a.a;

/**
 * Passes the values of its two provider fields to the campaign mapper constructor.
 */
public final class CampaignModelMapper_Factory implements d<CampaignModelMapper> {
  private final a<DeviceUtils> deviceUtilsProvider;

  private final a<GetSeasonalShelfUseCase> getSeasonalShelfUseCaseProvider;

  public CampaignModelMapper_Factory(a<DeviceUtils> deviceUtilsProvider,
      a<GetSeasonalShelfUseCase> getSeasonalShelfUseCaseProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.getSeasonalShelfUseCaseProvider = getSeasonalShelfUseCaseProvider;
  }

  @Override
  public CampaignModelMapper get() {
    // Each call reads both providers again and returns a new mapper.
    return newInstance(deviceUtilsProvider.get(), getSeasonalShelfUseCaseProvider.get());
  }

  public static CampaignModelMapper_Factory create(a<DeviceUtils> deviceUtilsProvider,
      a<GetSeasonalShelfUseCase> getSeasonalShelfUseCaseProvider) {
    return new CampaignModelMapper_Factory(deviceUtilsProvider, getSeasonalShelfUseCaseProvider);
  }

  public static CampaignModelMapper newInstance(DeviceUtils deviceUtils,
      GetSeasonalShelfUseCase getSeasonalShelfUseCase) {
    return new CampaignModelMapper(deviceUtils, getSeasonalShelfUseCase);
  }
}
