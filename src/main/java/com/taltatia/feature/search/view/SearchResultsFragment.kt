/*
 * Shows the search results Compose screen as a fragment. newInstance puts the query and history
 * flag into its arguments bundle. Content connects two screen callbacks: back is passed to the
 * host activity, and focusing the search field opens the suggestions screen and then closes the
 * host activity.
 */
package com.taltatia.feature.search.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.taltatia.navigation.NoTransition
import app.navigation.params.SearchSuggestionsParams
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import search.ui.SearchScreen
import app.ui.compose.BaseComposeFragment

private const val SEARCH_QUERY_PARAM = "searchQueryParam"
private const val SAVE_TO_HISTORY_PARAM = "saveToHistoryParam"

class SearchResultsFragment : BaseComposeFragment(), ComposeScreen {
    companion object {
        /**
         * A factory keeps the values in the arguments bundle, which the framework restores when it
         * recreates the fragment. Constructor parameters would be lost then.
         */
        fun newInstance(searchQuery: String, saveSearchToHistory: Boolean): Fragment =
            SearchResultsFragment().apply {
                arguments = bundleOf(
                    SEARCH_QUERY_PARAM to searchQuery,
                    SAVE_TO_HISTORY_PARAM to saveSearchToHistory,
                )
            }
    }

    override val component: PreferenceKey = createFullScreen("search_results")

    @Composable
    override fun Content() {
        val focusManager = LocalFocusManager.current

        // On a focus change the current query goes to the suggestions screen with no transition.
        // Focus is then cleared and the host activity finished, so the results screen does not
        // stay behind the suggestions.
        SearchScreen(
            onBackButtonClick = {
                activity?.onBackPressed()
            },
            onSearchFieldFocusChange = {
                navigatorController.navigateWithParams(
                    SearchSuggestionsParams(query = it),
                    SearchSuggestionsParams::class.java,
                    null,
                    null,
                    NoTransition,
                )

                focusManager.clearFocus()
                activity?.finish()
            },
        )
    }
}
