/*
 * Backs a search-suggestion dropdown with retailer results from SearchProvider plus one extra row
 * at the end showing a fixed text. getCount adds one to the cursor's rows, and getView and
 * getDropDownView inflate that trailing row themselves whenever the position equals the cursor's
 * row count, handing every other position to CursorAdapter. Clicking the trailing row calls the
 * supplied OnSuggestionClickListener. Filter queries run on a background thread through
 * runQueryOnBackgroundThread, which falls back to the superclass result when the search throws.
 */
package com.taltatia.zenrorix.navigation.adapter;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltatia.common.location.LocationNotSetException;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.search.SearchProvider;

import fr.taltatia.android.R;

import androidx.cursoradapter.widget.CursorAdapter;

import java.io.IOException;

import org.json.JSONException;

public class RequestRetailerSuggestionsAdapter extends CursorAdapter {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final String staticSuggestion;
    private final OnSuggestionClickListener onSuggestionClickListener;

    /**
     * One listener is shared by every trailing row the adapter inflates; it ignores which view was
     * clicked and just notifies the callback.
     */
    private final View.OnClickListener lastItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSuggestionClickListener.onSuggestionClicked();
        }
    };

    public RequestRetailerSuggestionsAdapter(Context context,
                                             Cursor cursor,
                                             boolean autoRequery,
                                             String staticSuggestion,
                                             final OnSuggestionClickListener onSuggestionClickListener) {
        super(context, cursor, autoRequery);
        AppDependencyInjection.getComponent(context).inject(this);

        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.staticSuggestion = staticSuggestion;
        this.onSuggestionClickListener = onSuggestionClickListener;

        this.getFilter();
    }

    /**
     * Inflates a new row on every call rather than reusing a convertView, and fills it with
     * staticSuggestion.
     */
    private View getLastSuggestionView(ViewGroup parent) {

        View itemView = layoutInflater.inflate(R.layout.list_item_suggestion_last, parent, false);

        TextView textViewView = (TextView) itemView.findViewById(R.id.suggestionLastItemTitle);
        textViewView.setText(staticSuggestion);
        itemView.setOnClickListener(lastItemClickListener);

        return itemView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Expects the cursor to carry SearchManager.SUGGEST_COLUMN_TEXT_1, the standard suggestion
        // text column, and shows it in the more_text view of list_item_search.
        String suggestion = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));

        TextView textView = (TextView) view.findViewById(R.id.more_text);
        textView.setText(suggestion);
    }

    @Override
    public int getCount() {
        // With no cursor the list is empty, so the trailing row appears only once a cursor exists;
        // a cursor with 3 rows gives a count of 4, positions 0 to 2 bound from the cursor and
        // position 3 the static row.
        int count = 0;

        if (getCursor() != null) {
            count = super.getCount() + 1;
        }

        return count;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;

        // A position equal to the cursor's row count is the extra row that getCount appended.
        if (getCursor() != null && position == getCursor().getCount()) {
            view = getLastSuggestionView(parent);
        } else {
            // A recycled view with the trailing row's root id has a different layout from
            // list_item_search, so it is discarded to make the superclass create a fresh row
            // instead of binding into it.
            if (convertView != null && convertView.getId() == R.id.suggestionLastItemRoot) {
                convertView = null;
            }

            view = super.getDropDownView(position, convertView, parent);
        }

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // Unlike getDropDownView, a null cursor yields a null view here; getCount is then 0, so no
        // position is normally requested.
        if (getCursor() != null && position == getCursor().getCount()) {
            view = getLastSuggestionView(parent);
        } else if (getCursor() != null) {
            if (convertView != null && convertView.getId() == R.id.suggestionLastItemRoot) {
                convertView = null;
            }

            view = super.getView(position, convertView, parent);
        }

        return view;
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.list_item_search, parent, false);

        return itemView;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.list_item_search, parent, false);

        return itemView;
    }

    /**
     * Cursor could be <code>null</code> but shouldn't throw an exception
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A null constraint, such as after the text is cleared, is searched as an empty string.
        String query = constraint == null ? "" : constraint.toString();

        Cursor cursor;
        try {
            cursor = SearchProvider.getRetailerSearchCursor(context, query);
            if (cursor != null) {
                // getCount is called only for its side effect; on cursors that fill lazily, this
                // makes the fill happen on this background thread rather than later on the UI
                // thread.
                cursor.getCount();
            }
            return cursor;
        } catch (IOException | LocationNotSetException | JSONException e) {
            // return super's default cursor on exception
            Hipster.e(e);
            // CursorAdapter's default returns the result of its filter query provider, or the
            // current cursor when no provider is set.
            return super.runQueryOnBackgroundThread(constraint);
        }
    }

    /**
     * Listener interface to cover click event on static entry in search suggestions
     */
    @FunctionalInterface
    public interface OnSuggestionClickListener {
        void onSuggestionClicked();
    }
}
