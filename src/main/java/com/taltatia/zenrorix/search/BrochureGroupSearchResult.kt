/*
 * Holds one group of brochure search results, with an optional id and label, a type string and the
 * group's brochures.
 */
package com.taltatia.zenrorix.search

import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult

data class BrochureGroupSearchResult(val id: Long?, val type: String,
                                     val brochures: List<BrochureSearchResult>,
                                     val label: String?)
