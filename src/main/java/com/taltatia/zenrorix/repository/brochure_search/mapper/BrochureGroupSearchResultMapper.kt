/*
 * Converts a network brochure search group into the domain result by copying id, type and label
 * and mapping each brochure reference through BrochureSearchResultMapper, keeping their order.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper

import com.taltatia.api.destinations.data.model.search.BrochureSearchGroupNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.search.BrochureGroupSearchResult

/**
 * Mapper for a [BrochureSearchGroupNetworkModel] to a [BrochureGroupSearchResult]
 */
internal object BrochureGroupSearchResultMapper :
    Mapper<BrochureSearchGroupNetworkModel, BrochureGroupSearchResult> {

    override fun map(from: BrochureSearchGroupNetworkModel): BrochureGroupSearchResult {
        with(from) {
            // Arguments are positional, so their order must match the BrochureGroupSearchResult
            // constructor.
            return BrochureGroupSearchResult(
                id,
                type,
                brochureSearchReferences.map(BrochureSearchResultMapper::map),
                label,
            )
        }
    }
}
