/*
 * Turns text typed into a search field into a cursor of publisher suggestions. The adapter's
 * filter calls runQueryOnBackgroundThread, which runs the publisher search, keeps the resulting
 * list in suggestions and converts it with SuggestionCursorFactory. newView and bindView then show
 * each row's TEXT_1 column in a TextView.
 */
package app.storefinder2

import android.app.SearchManager
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import kotlinx.coroutines.runBlocking
import app.brochure9.PublisherSuggestion
import app.publishers.PublisherSearchUseCase

internal class PublisherSuggestionsAdapter(
    context: Context,
    private val getPublisherSuggestionsUseCase: PublisherSearchUseCase,
) : CursorAdapter(context, null, false) {

    /**
     * Row i of a cursor from a successful query is suggestions[i], because both are built from the
     * same list. Only this adapter can replace the list.
     */
    var suggestions = emptyList<PublisherSuggestion>()
        private set

    init {
        // Reading filter runs CursorAdapter.getFilter, which creates the filter now rather than on
        // first use. The returned value itself is not used.
        filter
    }

    override fun convertToString(cursor: Cursor): CharSequence =
        cursor.getString(
            cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)
        )

    override fun runQueryOnBackgroundThread(constraint: CharSequence?): Cursor {
        // runBlocking holds the filter's worker thread until the suspend search finishes. A failed
        // search yields an empty cursor and leaves suggestions at its previous value.
        return runBlocking {
            val query = constraint?.toString().orEmpty()
            val suggestions = getPublisherSuggestionsUseCase.searchPublishers(query).getOrNull()
            if (suggestions == null) {
                SuggestionCursorFactory.toCursor(emptyList())
            } else {
                this@PublisherSuggestionsAdapter.suggestions = suggestions
                SuggestionCursorFactory.toCursor(suggestions)
            }
        }
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.publisher_suggestion_item, parent, false)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val suggestionText = cursor.getString(
            cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)
        )
        // The cast needs the root of publisher_suggestion_item to be a TextView; any other root
        // throws ClassCastException.
        val textView = view as TextView
        textView.text = suggestionText
    }

    override fun hasStableIds() = false
}
