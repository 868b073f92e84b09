/*
 * Supplies search suggestions to a cursor-based list, one row per suggestion. Filtering calls
 * runQueryOnBackgroundThread, which blocks on the suggestions use case and turns every emitted
 * list into one cursor. Each row's SUGGEST_COLUMN_FLAGS value holds an ordinal of
 * GroupedSearchSuggestionType, and that value alone decides the view type, the layout, whether the
 * row is a disabled category label and whether it counts as history.
 */
package com.taltatia.zenrorix.search

import android.app.SearchManager
import android.content.Context
import android.database.AbstractCursor
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestionType
import com.taltatia.zenrorix.searchv2.domain.mapper.toCursor
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchSuggestionsUseCase

import fr.taltatia.android.R

/**
 * Implementation of [SearchCursorAdapter] used for displaying search suggestions. Suggestions
 * are fetched based on the user input.
 */
class SearchSuggestionsAdapter(
    context: Context, private val getSearchSuggestions: GetSearchSuggestionsUseCase
) : SearchCursorAdapter(context) {

    init {
        // creates the adapter's filter up front
        filter
    }

    private fun getLayoutRes(cursor: Cursor) =
        if (isCategoryLabel(cursor)) R.layout.list_item_search_category else R.layout.list_item_search

    /**
     * Row types come straight from the flags column, so they must lie between 0 and the enum size
     * minus one to match getViewTypeCount, as list view recycling requires.
     */
    override fun getItemViewType(position: Int) = getItemViewType(getItem(position) as Cursor)

    override fun getViewTypeCount() = GroupedSearchSuggestionType.values().size

    /**
     * Category label rows act as headers and cannot be clicked or selected.
     */
    override fun isEnabled(position: Int) = !isCategoryLabel(position)

    override fun getItemText(position: Int): String =
        (getItem(position) as AbstractCursor).run {
            getString(getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1))
        }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(getLayoutRes(cursor), parent, false)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val suggestText = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1))

        // The TextView is looked up as optional, so a layout without more_text binds nothing;
        // compound drawables on it are cleared and their padding set to zero.
        view.findViewById<TextView?>(R.id.more_text)?.apply {
            text = suggestText

            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            compoundDrawablePadding = 0
        }
    }

    /**
     * blockingIterable waits on the calling background thread, and flatten keeps reading until the
     * stream completes, merging every emitted list in order; a null constraint reaches the use
     * case as null.
     */
    override fun runQueryOnBackgroundThread(constraint: CharSequence?): Cursor = getSearchSuggestions.run(constraint?.toString())
        .blockingIterable().flatten().toCursor()

    override fun convertToString(cursor: Cursor): CharSequence =
        cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1))

    /**
     * History rows are told apart only by their flags value equalling the HISTORY ordinal.
     */
    override fun isItemFromHistory(position: Int) =
        getItemViewType(position) == GroupedSearchSuggestionType.HISTORY.ordinal

    private fun getItemViewType(cursor: Cursor) =
        cursor.getInt(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_FLAGS))

    private fun isCategoryLabel(position: Int) = isCategoryLabel(getItem(position) as Cursor)
    private fun isCategoryLabel(cursor: Cursor) =
        getItemViewType(cursor) == GroupedSearchSuggestionType.CATEGORY.ordinal

    override fun hasStableIds() = false
}
