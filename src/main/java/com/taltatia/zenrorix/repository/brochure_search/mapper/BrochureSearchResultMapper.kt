/*
 * Turns one wrapped brochure search hit into a BrochureSearchResult, filling most fields from the
 * wrapped content and placement and content format source from the wrapper. The ad format comes
 * from the wrapper unless it is null or empty, in which case MediaPackagesManager derives it from
 * the page. Mall and store locations go through StoreLocationMapper, which passes null through.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper

import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.api.destinations.data.model.search.BrochureSearchResultContentNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult
import com.taltatia.zenrorix.tracking.MediaPackagesManager

internal object BrochureSearchResultMapper : Mapper<ContentWrapperNetworkModel<BrochureSearchResultContentNetworkModel>, BrochureSearchResult> {

    override fun map(from: ContentWrapperNetworkModel<BrochureSearchResultContentNetworkModel>): BrochureSearchResult {
        with(from) {
            val adFormatFinal = if (adFormat.isNullOrEmpty()) {
                MediaPackagesManager.brochureAdFormat(content.page)
            } else {
                adFormat
            }
            // The boolean argument is true only when content.type equals "DYNAMIC" exactly, case
            // included; any other value gives false.
            return BrochureSearchResult(
                content.brochureId,
                content.page,
                content.priority,
                content.publishedFrom,
                content.distanceToClosestStore,
                StoreLocationMapper.map(content.mallLocation),
                StoreLocationMapper.map(content.storeLocation),
                content.publisherId,
                content.type == "DYNAMIC",
                placement,
                adFormatFinal,
                contentFormatSource
            )
        }
    }
}
