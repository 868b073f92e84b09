package com.taltatia.zenrorix.themedlanding.domain.mapper;

import com.taltatia.common.badges.Badge;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.DateHelper;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.zenrorix.repository.brochures.ImageMapper;
import com.taltatia.zenrorix.search.BrochureGroupVM;
import com.taltatia.zenrorix.search.SearchBrochureViewModel;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;
import com.taltatia.zenrorix.util.BrochureUtils;
import com.taltatia.zenrorix.util.Mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Flattens brochure groups into one list of brochure results, keeping group order and then
 * brochure order within each group.
 */
public final class BrochureGroupVMToCustomShelfListModelMapper implements Mapper<List<? extends BrochureGroupVM>, List<? extends CustomShelfListModel>> {

    private final ValidityFormatter validityFormatter;
    private final BrochureViewStatsSettings brochureViewStatsSettings;
    private final ImageMapper imageMapper;

    public BrochureGroupVMToCustomShelfListModelMapper(ValidityFormatter validityFormatter, BrochureViewStatsSettings brochureViewStatsSettings,
            ImageMapper imageMapper) {
        this.validityFormatter = validityFormatter;
        this.brochureViewStatsSettings = brochureViewStatsSettings;
        this.imageMapper = imageMapper;
    }

    @Override
    public List<CustomShelfListModel> map(List<? extends BrochureGroupVM> from) {
        var items = new ArrayList<CustomShelfListModel>();
        // The position runs across all groups and is not reset per group. For example, groups of 3
        // and 2 brochures get positions 0 to 4.
        var position = 0;
        for (var it : from) {
            for (var searchBrochureViewModel : it.getBrochures()) {
                items.add(map(searchBrochureViewModel, position++));
            }
        }
        return items;
    }

    /**
     * Builds one shelf item from a brochure. Any exception thrown while building it leaves the
     * whole list call, so no partial list is returned.
     */
    private CustomShelfListModel.BrochureSearchResultModel map(SearchBrochureViewModel searchBrochureViewModel, int position) {
        try {
            // Validity is formatted even when it will be hidden, so a date that fails to parse
            // still aborts the mapping.
            var validity = validityFormatter.format(
                    DateHelper.parseDateFromNetwork(searchBrochureViewModel.getValidFrom()).getTime(),
                    DateHelper.parseDateFromNetwork(searchBrochureViewModel.getValidUntil()).getTime()
            );
            var images = searchBrochureViewModel.getImages();
            var brochureImageUrl = imageMapper.map(images);
            // The image URL is looked up in order: the image mapper, then the 320x480 path, then a
            // pick from the image map values, then an empty string. The result is never null.
            if (brochureImageUrl == null) {
                //Fallback mechanism
                brochureImageUrl = searchBrochureViewModel.getImagePathForSize("320x480");
            }

            if (brochureImageUrl == null) {
                // The map is only passed on when it has entries. An empty map skips straight to
                // the empty-string default.
                brochureImageUrl = images.isEmpty() ? null : CollectionsKt.first(images.values());
            }
            if (brochureImageUrl == null) {
                brochureImageUrl = "";
            }

            // Only the first badge positioned "hover_center" is used. With no such badge the badge
            // URL is null.
            var badgeUrl = searchBrochureViewModel.getBadges()
                    .stream()
                    .filter(it -> Objects.equals(it.getPosition(), "hover_center"))
                    .findFirst()
                    .map(Badge::getUrl)
                    .orElse(null);

            // The unread flag is the negation of the read setting. The page with the result is
            // lowered by one, so 3 becomes 2 and 0 becomes -1.
            return new CustomShelfListModel.BrochureSearchResultModel(
                    searchBrochureViewModel.getId(),
                    searchBrochureViewModel.getTitle(),
                    brochureImageUrl,
                    searchBrochureViewModel.getPublisherName(),
                    badgeUrl,
                    searchBrochureViewModel.getLocationInfo(),
                    searchBrochureViewModel.hideValidityText() ? "" : validity,
                    !brochureViewStatsSettings.isReadBrochure(searchBrochureViewModel.getId()),
                    BrochureUtils.INSTANCE.isBrochureNew(
                            DateHelper.parseDateFromNetwork(searchBrochureViewModel.getPublishDate())),
                    false,
                    searchBrochureViewModel.isDynamicBrochure(),
                    searchBrochureViewModel.getPublisherId(),
                    FeatureName.ThemedShelf,
                    searchBrochureViewModel.getPageCount(),
                    searchBrochureViewModel.getPageWithResult() - 1,
                    searchBrochureViewModel.getPublisherType(),
                    position,
                    searchBrochureViewModel.getPlacement(),
                    searchBrochureViewModel.getFormat()
            );
        } catch (Throwable thrown) {
            // rethrow never returns. The throw here only lets the compiler see that this branch
            // ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception from date parsing unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
