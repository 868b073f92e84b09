/*
 * Converts a seasonal shelf brochure network model into a ShelfBrochureItemModel as an RxJava
 * Function, so it can be used in a stream map. The ad format falls back to a default from
 * MediaPackagesManager, and the preview image URL comes from the brochure image, previewSize and
 * the ImageMapper. The remaining fields are copied from the content brochure and its publisher, or
 * filled with fixed constants.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.zenrorix.api.destinations.shelf.model.SeasonalShelfBrochureNetworkModel;
import com.taltatia.zenrorix.api.destinations.shelf.model.SeasonalShelfContentBrochure;
import com.taltatia.zenrorix.repository.brochures.ImageMapper;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.tracking.MediaPackagesManager;
import com.taltatia.zenrorix.util.ExtensionsKt;

import io.reactivex.functions.Function;

/**
 * Maps {@link SeasonalShelfBrochureNetworkModel} to {@link ShelfListItemModel.ShelfBrochureItemModel}.
 */
public final class SeasonalShelfBrochureMapper implements Function<SeasonalShelfBrochureNetworkModel, ShelfListItemModel.ShelfBrochureItemModel> {

    private final ImageMapper imageMapper;
    /**
     * The size passed to toPreviewUrls for every brochure this mapper converts.
     */
    private final String previewSize;

    public SeasonalShelfBrochureMapper(ImageMapper imageMapper, String previewSize) {
        this.imageMapper = imageMapper;
        this.previewSize = previewSize;
    }

    @Override
    public ShelfListItemModel.ShelfBrochureItemModel apply(SeasonalShelfBrochureNetworkModel seasonalShelfBrochureModel) {

        String adFormat = seasonalShelfBrochureModel.getAdFormat();
        // Only a null ad format is replaced, using brochureAdFormat with argument 0. An empty
        // string is kept as it is.
        if (null == adFormat) {
            adFormat = MediaPackagesManager.INSTANCE.brochureAdFormat(0);
        }
        // The content and its publisher must be non-null. Otherwise the reads below throw a
        // NullPointerException.
        SeasonalShelfContentBrochure contentBrochure = seasonalShelfBrochureModel.getContent();

        // If the mapper returns null, the raw brochure image string is used in its place.
        String mappedImageUrl = imageMapper.map(ExtensionsKt.toPreviewUrls(contentBrochure.getBrochureImage(), previewSize));
        // The arguments are positional. Apart from the copied values, the flags are false, the two
        // string slots are empty, the nullable slots are null, the trailing int is 0, and the
        // feature string comes from ThemedShelf.
        ShelfListItemModel.ShelfBrochureItemModel builder = new ShelfListItemModel.ShelfBrochureItemModel(
                contentBrochure.getId(),
                seasonalShelfBrochureModel.getPlacement(),
                contentBrochure.getPublisher().getDisplayName(),
                contentBrochure.getTitle(),
                null,
                mappedImageUrl == null ? contentBrochure.getBrochureImage() : mappedImageUrl,
                "",
                contentBrochure.getValidUntil(),
                false,
                false,
                false,
                false,
                adFormat,
                contentBrochure.getPublisher().getId(),
                FeatureNameKt.getKrakenString(FeatureName.ThemedShelf),
                contentBrochure.getPageCount(),
                false,
                "",
                null,
                false,
                seasonalShelfBrochureModel.getContentFormatSource(), 0);

        return builder;
    }

    public final ImageMapper getImageMapper() {
        return imageMapper;
    }

    public final String getPreviewSize() {
        return previewSize;
    }
}
