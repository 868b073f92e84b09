/*
 * Converts one network brochure search reference into a BrochureSearchResult. Most fields come
 * from its content, the mall and store locations go through StoreLocationMapperV2, and the ad
 * format is chosen with a fallback. It is a stateless singleton exposed as INSTANCE.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper;

import com.taltatia.zenrorix.api.destinations.model.BrochureSearchResultNetworkModel;
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult;
import com.taltatia.zenrorix.tracking.MediaPackagesManager;
import com.taltatia.zenrorix.util.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureSearchResultMapperV2 implements Mapper<BrochureSearchResultNetworkModel, BrochureSearchResult> {
    public static final BrochureSearchResultMapperV2 INSTANCE = new BrochureSearchResultMapperV2();

    private BrochureSearchResultMapperV2() {
    }

    /**
     * Maps the given {@code from} to the target model.
     *
     * @param from the instance of the type which should be mapped
     * @return an instance of the target model
     */
    @Override
    public BrochureSearchResult map(BrochureSearchResultNetworkModel from) {
        // Fails with a NullPointerException on a null input, before any field is read.
        Intrinsics.checkNotNullParameter(from, "from");

        String adFormat;
        // A null or empty ad format falls back to the format MediaPackagesManager derives from the
        // content's page. For example, "" and null both take the fallback, while any non-empty
        // value, even a space, is kept unchanged.
        if (from.getAdFormat() == null || from.getAdFormat().length() == 0) {
            adFormat = MediaPackagesManager.INSTANCE.brochureAdFormat(from.getContent().getPage());
        } else {
            adFormat = from.getAdFormat();
        }

        return new BrochureSearchResult(
                from.getContent().getBrochureId(),
                from.getContent().getPage(),
                from.getContent().getPriority(),
                from.getContent().getPublishedFrom(),
                from.getContent().getDistanceToClosestStore(),
                StoreLocationMapperV2.INSTANCE.map(from.getContent().getMallLocation()),
                StoreLocationMapperV2.INSTANCE.map(from.getContent().getStoreLocation()),
                from.getContent().getPublisherId(),
                Intrinsics.areEqual(from.getContent().getType(), "DYNAMIC"),
                from.getPlacement(),
                adFormat,
                from.getContentFormatSource()
        );
    }
}
