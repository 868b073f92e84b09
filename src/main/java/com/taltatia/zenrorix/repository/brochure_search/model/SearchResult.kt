/*
 * Wraps the brochure groups returned by one search in one value.
 */
package com.taltatia.zenrorix.repository.brochure_search.model

import com.taltatia.zenrorix.search.BrochureGroupSearchResult

data class SearchResult(
        val brochureGroups: List<BrochureGroupSearchResult>)
