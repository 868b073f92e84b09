package com.taltatia.zenrorix.searchv2.domain.mapper

import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestion
import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestionType
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.home_search.ProductResult

/**
 * Maps a stored search history entry to a suggestion of the history group.
 */
class ProductResultToGroupedSearchSuggestionMapper : Mapper<ProductResult, GroupedSearchSuggestion> {

    override fun map(from: ProductResult): GroupedSearchSuggestion =
        GroupedSearchSuggestion(
            name = from.body.orEmpty(),
            type = GroupedSearchSuggestionType.HISTORY
        )
}
