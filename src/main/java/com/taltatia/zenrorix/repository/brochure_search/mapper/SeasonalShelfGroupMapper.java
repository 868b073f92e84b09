/*
 * Builds a BrochureGroupSearchResult from a seasonal shelf group. It converts each embedded
 * reference with the injected SeasonalShelfNetworkMapper and copies the group's id, type and
 * label. The element mapper arrives through the constructor, as SeasonalShelfGroupMapper_Factory
 * supplies it.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper;

import com.taltatia.zenrorix.api.destinations.model.SeasonalShelfGroups;
import com.taltatia.zenrorix.api.destinations.model.SeasonalShelfNetworkModel;
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult;
import com.taltatia.zenrorix.search.BrochureGroupSearchResult;
import com.taltatia.zenrorix.util.Mapper;

import java.util.ArrayList;

import l.t.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonalShelfGroupMapper implements Mapper<SeasonalShelfGroups, BrochureGroupSearchResult> {
    /**
     * Converts each embedded reference. It is set once in the constructor, which rejects null.
     */
    private final SeasonalShelfNetworkMapper seasonalShelfNetworkMapper;

    public SeasonalShelfGroupMapper(SeasonalShelfNetworkMapper seasonalShelfNetworkMapper) {
        Intrinsics.checkNotNullParameter(seasonalShelfNetworkMapper, "seasonalShelfNetworkMapper");

        this.seasonalShelfNetworkMapper = seasonalShelfNetworkMapper;
    }

    @Override
    public BrochureGroupSearchResult map(SeasonalShelfGroups from) {
        Intrinsics.checkNotNullParameter(from, "from");

        // The references are read from the embedded data rather than from the group itself. The
        // f_2.b value only sizes the list, and results keep the order of the input references.
        ArrayList<BrochureSearchResult> results = new ArrayList<>(f_2.b(from.getEmbeddedData().getBrochureSearchReferences(), 10));
        for (SeasonalShelfNetworkModel model : from.getEmbeddedData().getBrochureSearchReferences()) {
            results.add(seasonalShelfNetworkMapper.map(model));
        }

        return new BrochureGroupSearchResult(
                from.getId(),
                from.getType(),
                results,
                from.getLabel()
        );
    }
}
