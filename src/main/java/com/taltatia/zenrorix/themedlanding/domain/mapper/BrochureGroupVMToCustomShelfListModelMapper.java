/*
 * Flattens a list of brochure groups into one list of shelf items, one BrochureSearchResultModel
 * per search brochure. The public map walks the groups in order and each group's brochures in
 * order, and hands each brochure to the private map together with a running position. The private
 * map builds the item from the brochure's fields, the validity formatter and the read state in
 * BrochureViewStatsSettings. Anything thrown while building an item reaches the caller unchanged
 * through rethrow.
 */
package com.taltatia.zenrorix.themedlanding.domain.mapper;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.DateHelper;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.zenrorix.search.BrochureGroupVM;
import com.taltatia.zenrorix.search.SearchBrochureViewModel;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;
import com.taltatia.zenrorix.util.BrochureUtils;
import com.taltatia.zenrorix.util.Mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


public final class BrochureGroupVMToCustomShelfListModelMapper implements Mapper<List<? extends BrochureGroupVM>, List<? extends CustomShelfListModel>> {

    /**
     * Turns each brochure's valid-from and valid-until values into the validity text shown on the
     * item.
     */
    private final ValidityFormatter validityFormatter;
    /**
     * Asked per brochure id whether it has been read; an item is flagged unread when this returns
     * false.
     */
    private final BrochureViewStatsSettings brochureViewStatsSettings;

    public BrochureGroupVMToCustomShelfListModelMapper(ValidityFormatter validityFormatter, BrochureViewStatsSettings brochureViewStatsSettings) {
        this.validityFormatter = validityFormatter;
        this.brochureViewStatsSettings = brochureViewStatsSettings;
    }

    @Override
    public List<CustomShelfListModel> map(List<? extends BrochureGroupVM> from) {
        var items = new ArrayList<CustomShelfListModel>();
        // Position counts across all groups and does not restart per group: groups of 2 and 3
        // brochures give positions 0 to 4. An empty input list yields an empty result.
        var position = 0;
        for (var it : from) {
            for (var searchBrochureViewModel : it.getBrochures()) {
                // Post-increment, so the first brochure gets position 0 and the next one 1.
                items.add(map(searchBrochureViewModel, position++));
            }
        }
        return items;
    }

    private CustomShelfListModel.BrochureSearchResultModel map(SearchBrochureViewModel searchBrochureViewModel, int position) {
        try {
            // Validity is formatted even when it will be hidden.
            var validity = validityFormatter.format(searchBrochureViewModel.getValidFrom(), searchBrochureViewModel.getValidUntil());
            // The search result's preview image (of the page with the result), sized for the
            // shelf; an empty string without one. Search results carry no badges.
            var brochureImageUrl = Objects.requireNonNullElse(searchBrochureViewModel.getPreviewImageUrl(), "");
            // Always null for search results, so every item is built without a badge URL.
            String badgeUrl = null;

            // The unread flag is the negation of isReadBrochure. The result page is shifted down
            // by one, so page 3 becomes 2. The feature name is fixed to ThemedShelf, and one flag
            // is always false. The new flag comes from the network publish date, parsed by
            // DateHelper.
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
                    searchBrochureViewModel.isDynamic(),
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
            // rethrow never returns normally; the throw keyword here only lets the compiler see
            // that this branch ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception from date parsing unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, propagates as is without being wrapped.
        throw (T) thrown;
    }
}
