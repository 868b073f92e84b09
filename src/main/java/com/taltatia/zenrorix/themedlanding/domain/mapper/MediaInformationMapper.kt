/*
 * Rebuilds a search result so every brochure in every group gets the fixed shelf placement and an
 * ad format that MediaPackagesManager derives from that brochure's page. The groups and the result
 * are rebuilt with copy.
 */
package com.taltatia.zenrorix.themedlanding.domain.mapper

import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult
import com.taltatia.zenrorix.repository.brochure_search.model.SearchResult
import com.taltatia.zenrorix.search.BrochureGroupSearchResult
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.util.Mapper

/**
 * Maps [SearchResult] to itself, setting the ad placement and ad format of every brochure
 */
internal class MediaInformationMapper : Mapper<SearchResult, SearchResult> {

    override fun map(from: SearchResult): SearchResult {
        // Map keeps the order of the groups and of the brochures; an empty group list gives an
        // empty list.
        val brochureGroups = from.brochureGroups.map { brochureGroup ->
            val brochures = brochureGroup.brochures.map { brochure ->
                brochure.copy(
                    placement = "ad_placement__shelf_seasonal",
                    adFormat = MediaPackagesManager.brochureAdFormat(brochure.page)
                )
            }
            // Only the brochures field changes, and copy keeps the group's other fields.
            brochureGroup.copy(
                brochures = brochures
            )
        }
        return from.copy(brochureGroups = brochureGroups)
    }

}
