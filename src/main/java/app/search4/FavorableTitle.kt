package app.search4

import app.brochure9.SearchTarget
import app.search5.RecognizedEntity

fun String.toFavorableTitle(recognizedEntities: List<RecognizedEntity>): UnifiedSearchFavorableTitleState {
    // Entity text is lowercased but not trimmed, so an entity with surrounding spaces never
    // matches.
    val query = trim().lowercase()
    val matching = recognizedEntities.find { it.text.lowercase() == query }
    val matches = recognizedEntities.filter {
        it.text.lowercase().equals(query)
    }

    val matchingSectorForQuery = matches.firstOrNull { it.type == "SECTOR" }
    val matchingPublisherForQuery = matches.firstOrNull { it.type == "RETAILER" }

    // SECTOR wins over RETAILER when both match. Without a typed match, " Shoes " against entity
    // "Shoes" gives SEARCH to "Shoes".
    val (favoriteType, favoriteValue) = when {
        // If one or more entities match the query and match the type SECTOR we
        // want to make the query a sector
        matchingSectorForQuery != null ->
            SearchTarget.SECTOR to matchingSectorForQuery.id

        // If one or more entities match the query and match the type RETAILER we
        // want to make the query a publisher
        matchingPublisherForQuery != null ->
            SearchTarget.PUBLISHER to matchingPublisherForQuery.id

        // Default case to make the query a traditional query
        else -> SearchTarget.SEARCH to (matching?.text ?: query)
    }

    // title keeps the untrimmed original casing.
    return UnifiedSearchFavorableTitleState(
        title = this,
        favoriteType = favoriteType,
        favoriteValue = favoriteValue
    )
}
