package com.taltatia.zenrorix.searchv2.domain.mapper

import android.app.SearchManager
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.BaseColumns
import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestion
import com.taltatia.common.util.Mapper

/**
 * Maps grouped suggestions to a cursor in the SearchManager suggestion layout: the row index as
 * _ID, the name as text and the type's ordinal as flags, which the suggestions adapter reads as
 * the row's view type.
 */
class GroupedSearchSuggestionToCursorMapper : Mapper<List<GroupedSearchSuggestion>, Cursor> {

    override fun map(from: List<GroupedSearchSuggestion>): Cursor = from.toCursor()
}

fun List<GroupedSearchSuggestion>.toCursor(): Cursor =
    MatrixCursor(
        arrayOf(
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_FLAGS
        )
    ).apply {
        forEachIndexed { index, suggestion ->
            addRow(arrayOf<Any>(index, suggestion.name, suggestion.type.ordinal))
        }
    }
