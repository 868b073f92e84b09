/*
 * Builds the cursor of publisher suggestions that PublisherSuggestionsAdapter reads, with one row
 * per suggestion in list order.
 */
package app.storefinder2

import android.app.SearchManager
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.BaseColumns
import app.brochure9.PublisherId
import app.brochure9.PublisherSuggestion

object SuggestionCursorFactory {

    fun toCursor(suggestions: List<PublisherSuggestion>): Cursor {
        return buildSuggestionCursor(suggestions)
    }

    private fun buildSuggestionCursor(
        publisherSuggestions: List<PublisherSuggestion>,
    ): Cursor {
        // Columns use SearchManager's suggestion names. _ID holds the list index, not the
        // publisher id, so a list [x, y] gives rows 0 and 1, and an empty list gives a cursor with
        // these columns and no rows.
        return MatrixCursor(
            arrayOf(
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA,
                SearchManager.SUGGEST_COLUMN_FLAGS
            )
        ).apply {
            publisherSuggestions.forEachIndexed { index, publisherSuggestion ->
                addRow(
                    arrayOf(
                        index,
                        publisherSuggestion.name,
                        PublisherId(publisherSuggestion.id),
                        0
                    )
                )
            }
        }
    }
}
