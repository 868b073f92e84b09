/*
 * Converts one seasonal shelf reference into a BrochureSearchResult, much like
 * BrochureSearchResultMapperV2. It differs in using StoreLocationMapper for locations, boxing the
 * distance with Double.valueOf, and passing no content format source. It holds no state, and
 * instances come from its public constructor.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper;

import com.taltatia.zenrorix.api.destinations.model.SeasonalShelfNetworkModel;
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult;
import com.taltatia.zenrorix.tracking.MediaPackagesManager;
import com.taltatia.zenrorix.util.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonalShelfNetworkMapper implements Mapper<SeasonalShelfNetworkModel, BrochureSearchResult> {

    public SeasonalShelfNetworkMapper() {
    }

    @Override
    public BrochureSearchResult map(SeasonalShelfNetworkModel from) {
        // The ad format falls back to the page-derived MediaPackagesManager value only when it is
        // null; an empty string is kept as is. BrochureSearchResultMapperV2, by contrast, replaces
        // empty values too. The dynamic flag is true only for a content type exactly equal to
        // "DYNAMIC".
        Intrinsics.checkNotNullParameter(from, "from");

        // contentFormatSource is not passed on: dataFormatSource stays null
        return new BrochureSearchResult(
                from.getContent().getBrochureId(),
                from.getContent().getPage(),
                from.getContent().getPriority(),
                from.getContent().getPublishedFrom(),
                Double.valueOf(from.getContent().getDistanceToClosestStore()),
                StoreLocationMapper.INSTANCE.map(from.getContent().getMallLocation()),
                StoreLocationMapper.INSTANCE.map(from.getContent().getStoreLocation()),
                from.getContent().getPublisherId(),
                Intrinsics.areEqual(from.getContent().getType(), "DYNAMIC"),
                from.getPlacement(),
                from.getAdFormat() != null ? from.getAdFormat() : MediaPackagesManager.INSTANCE.brochureAdFormat(from.getContent().getPage()),
                null
        );
    }
}
