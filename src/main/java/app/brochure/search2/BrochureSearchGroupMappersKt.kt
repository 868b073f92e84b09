/*
 * Converts a read group into the domain group, mapping each embedded brochure reference through
 * toContent in order.
 */
package app.brochure.search2

import ads.content.ContentWrapperWithExternalTrackingDto
import app.brochure9.BrochureGroupSearchResult as BrochureSearchGroup
import app.brochure9.BrochureGroupId as SearchGroupId

/**
 * A null id stays null rather than being wrapped, and no references give a group with no
 * brochures.
 */
internal fun BrochureSearchGroupDto.toGroup(): BrochureSearchGroup =
    BrochureSearchGroup(
        id = id?.let(::SearchGroupId),
        type = type,
        label = label,
        brochures = brochureSearchReferences.map(ContentWrapperWithExternalTrackingDto<BrochureSearchResultContentDto>::toContent)
    )
