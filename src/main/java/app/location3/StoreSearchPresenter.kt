/*
 * Sets up the toolbar SearchView for the store finder and turns submitted queries and suggestion
 * taps into MapUiEvent values. The menu item's action view is cast safely, so if it is not a
 * SearchView, onReady configures nothing. Both actions collapse the action view before the event
 * is sent.
 */
package app.location3

import android.widget.EditText
import androidx.appcompat.widget.SearchView
import app.map.state.MapUiEvent
import app.map.state.MapViewState
import app.mvi.BaseView
import app.resources.ColorRes
import resources.ResourceProvider
import app.resources.StringRes
import app.resources.ViewIds
import app.storefinder.ui.StorefinderViewHolder
import app.storefinder2.PublisherSuggestionsAdapter
import kotlinx.coroutines.runBlocking

class StoreSearchPresenter(
    private val suggestionsAdapter: PublisherSuggestionsAdapter,
    private val resourceProvider: ResourceProvider,
) : BaseView<MapUiEvent, MapViewState, StorefinderViewHolder>() {

    override fun onReady() {
        (requireViewKit().menuItem.actionView as? SearchView)?.apply {
            // Blocks the calling thread until the hint string is resolved.
            queryHint = runBlocking { resourceProvider.getString(StringRes.SEARCH_HINT) }
            setSuggestionsAdapter(suggestionsAdapter)

            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        requireViewKit().menuItem.collapseActionView()
                        sendEvent(MapUiEvent.SearchPressed(query))
                        // Returning true marks the submit as handled, so SearchView does not run
                        // its default action.
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Returning false leaves typing to SearchView's own handling; no event is
                        // sent per keystroke.
                        return false
                    }
                },
            )
            setOnSuggestionListener(
                object : SearchView.OnSuggestionListener {
                    override fun onSuggestionSelect(position: Int): Boolean {
                        return false
                    }

                    override fun onSuggestionClick(position: Int): Boolean {
                        // An out-of-range position gives null. The view is still collapsed in that
                        // case, but no event is sent and false is returned.
                        val selectedSuggestion =
                            suggestionsAdapter.suggestions.getOrNull(position)
                        requireViewKit().menuItem.collapseActionView()
                        selectedSuggestion ?: return false
                        sendEvent(MapUiEvent.PublisherSuggestionPressed(selectedSuggestion))
                        return true
                    }
                },
            )

            // The query field is looked up by its view id so its text colour can be set from
            // resources.
            val searchEditText = findViewById<EditText>(ViewIds.SEARCH_SRC_TEXT)
            searchEditText.setTextColor(resourceProvider.getColor(ColorRes.SEARCH_TEXT))
        }
    }
}
