/*
 * Turns a network group of brochure search references into a BrochureGroupSearchResult. It copies
 * the group's id, type and label, and converts each reference through the shared
 * BrochureSearchResultMapperV2 singleton. The class holds no state and is reached only through
 * INSTANCE, since its constructor is private.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper;

import com.taltatia.zenrorix.api.destinations.model.BrochureSearchGroupNetworkModel;
import com.taltatia.zenrorix.api.destinations.model.BrochureSearchResultNetworkModel;
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult;
import com.taltatia.zenrorix.search.BrochureGroupSearchResult;
import com.taltatia.zenrorix.util.Mapper;

import java.util.ArrayList;

import l.t.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class BrochureGroupSearchResultMapperV2 implements Mapper<BrochureSearchGroupNetworkModel, BrochureGroupSearchResult> {
    public static final BrochureGroupSearchResultMapperV2 INSTANCE = new BrochureGroupSearchResultMapperV2();


    private BrochureGroupSearchResultMapperV2() {
    }

    @Override
    public BrochureGroupSearchResult map(BrochureSearchGroupNetworkModel from) {
        Intrinsics.checkNotNullParameter(from, "from");

        // The value from f_2.b only sets the ArrayList's initial capacity. The loop below adds
        // exactly one mapped result per reference, in input order, so an empty reference list
        // gives an empty results list.
        ArrayList<BrochureSearchResult> results = new ArrayList<>(f_2.b(from.getBrochureSearchReferences(), 10));
        for (BrochureSearchResultNetworkModel model : from.getBrochureSearchReferences()) {
            results.add(BrochureSearchResultMapperV2.INSTANCE.map(model));
        }

        return new BrochureGroupSearchResult(
                from.getId(),
                from.getType(),
                results,
                from.getLabel()
        );
    }
}
