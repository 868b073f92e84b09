/*
 * Maps a UnifiedContentResponseDto into UnifiedSearchContent. Each metadata list (recognized
 * entities, sorts, suggestions, filters) is mapped item by item, and the count range is converted.
 * Each embedded wrapper is dispatched on its ContentDto subtype, and the wrapper's format source
 * and external tracking are passed to the matching converter. Only offers use the price formatter.
 */
package app.catalog.dto

import app.brochure9.SearchSuggestionId
import app.search5.RecognizedEntity
import app.search5.SearchSuggestion
import app.search5.UnifiedSearchContent
import com.taltatia.model.formatting.PriceFormatter

internal fun UnifiedContentResponseDto.toUnifiedSearchResult(priceFormatter: PriceFormatter): UnifiedSearchContent {
    val recognizedEntities = metadata.recognizedEntities.map { it.toDomain() }
    val sorts = metadata.sorts.map { it.toSortModel() }
    val contentCount = metadata.contentCount.toValueRange()
    val searchSuggest = metadata.searchSuggestions.map { SearchSuggestion(id = SearchSuggestionId(it.id), type = it.type, value = it.value) }
    val filters = metadata.filters.map { it.toDomain() }
    // mapNotNull drops BrokenDto and null content, so three items with one unknown type yield two.
    // A missing embedded block or contents list yields an empty list rather than null.
    val contents = embedded?.contents?.mapNotNull { content ->
        when (val contentDto = content.content) {
            is ContentDto.OfferDto -> contentDto.toOffer(
                priceFormatter = priceFormatter,
                contentFormatSource = content.contentFormatSource,
                externalTracking = content.externalTracking,
            )
            is ContentDto.StaticBrochureDto -> contentDto.toStaticBrochure(
                contentFormatSource = content.contentFormatSource,
                externalTracking = content.externalTracking,
            )
            is ContentDto.DynamicBrochureDto -> contentDto.toDynamicBrochure(
                contentFormatSource = content.contentFormatSource,
                externalTracking = content.externalTracking,
            )
            is ContentDto.BrokenDto, null -> null
        }
    }.orEmpty()

    return UnifiedSearchContent(
        recognizedEntities = recognizedEntities,
        sorts = sorts,
        searchSuggestions = searchSuggest,
        filters = filters,
        contentCount = contentCount,
        contents = contents,
    )
}
