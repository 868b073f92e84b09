/*
 * Converts a themed landing page response into a CampaignModel. The device type decides whether
 * the phone or the tablet banner images are used. The chosen banners and the response tags then go
 * to the seasonal shelf use case, and its result becomes the model's last argument.
 */
package com.taltatia.zenrorix.themedlanding.domain.mapper;

import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.api.themed.ThemedLandingPageResponse;
import com.taltatia.zenrorix.themedlanding.domain.model.BannerImagesModel;
import com.taltatia.zenrorix.themedlanding.domain.model.CampaignModel;
import com.taltatia.zenrorix.themedlanding.domain.usecase.GetSeasonalShelfUseCaseV2;
import com.taltatia.zenrorix.util.Mapper;

public final class CampaignModelMapper implements Mapper<ThemedLandingPageResponse, CampaignModel> {

    private final DeviceUtils deviceUtils;
    private final GetSeasonalShelfUseCaseV2 getSeasonalShelfUseCase;

    public CampaignModelMapper(DeviceUtils deviceUtils, GetSeasonalShelfUseCaseV2 getSeasonalShelfUseCase) {
        this.deviceUtils = deviceUtils;
        this.getSeasonalShelfUseCase = getSeasonalShelfUseCase;
    }

    @Override
    public CampaignModel map(ThemedLandingPageResponse from) {
        var images = from.getImages();
        // Any device that is not a smartphone falls to the tablet portrait and landscape images.
        var bannerImages = deviceUtils.isSmartphone() ?
                new BannerImagesModel(images.getPhone().getPortrait(), images.getPhone().getLandscape()) :
                new BannerImagesModel(images.getTablet().getPortrait(), images.getTablet().getLandscape());
        // Both colours get a leading "#", so a colour of ff0000 becomes #ff0000. Two arguments are
        // always null and one is always false. The same bannerImages object is passed both to the
        // model and to the seasonal shelf use case.
        return new CampaignModel(
                from.getId(),
                from.getCampaignName(),
                from.getCampaignTitle(),
                bannerImages,
                null,
                "#" + from.getColor(),
                null,
                "#" + from.getFontColor(),
                from.getTags(),
                from.getRetailerId(),
                false,
                getSeasonalShelfUseCase.run(from.getTags(), bannerImages)
        );
    }
}
