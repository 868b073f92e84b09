/*
 * Shows a search field in a ComposeView above a RecyclerView of suggestions. The starting text
 * comes from saved state or the fragment arguments. Each edit stores the text in query and asks
 * SearchSuggestionsViewModel to load suggestions. The view model's suggestions flow is filtered
 * and submitted to the adapter. Choosing a suggestion or submitting the field opens unified search
 * with history saving and finishes the host activity. The query field is shared by the Compose
 * callbacks, the adapter callbacks and onSaveInstanceState, and each reads it at the moment it
 * runs.
 */
package com.taltatia.zenrorix.searchsuggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.R
import com.taltatia.navigation.NoTransition
import ui.components.SearchField
import app.databinding.ComposeListBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import app.ui.compose.KoinFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.params.UnifiedSearchParams
import search2.SearchSuggestionsViewModel
import app.search.suggestions.AdapterSearchSuggestion
import app.search.suggestions.ClearAllHeaderAdapterDelegate
import app.search.suggestions.SuggestionAdapterDelegate
import app.ui.setComposeContent
import app.util.KeyboardHelper

open class SearchSuggestionsFragment : KoinFragment() {

    companion object {
        fun newInstance(currentQuery: String): SearchSuggestionsFragment =
            SearchSuggestionsFragment().apply {
                // The "query" key must match the one read in onViewCreated.
                arguments = Bundle().apply { putString("query", currentQuery) }
            }
    }

    private val viewModel by viewModel<SearchSuggestionsViewModel>()

    /**
     * Cleared in onDestroyView, so later code reaches the views only through safe calls that do
     * nothing once the view is gone.
     */
    private var binding: ComposeListBinding? = null

    /**
     * The value is untrimmed and updated on every keystroke, so click and delete callbacks always
     * see the latest text.
     */
    private var query: String = ""
    /**
     * Assigned in onViewCreated before setupRecyclerView and observeSuggestions use it.
     */
    private lateinit var adapter: DelegateRecyclerViewAdapter<AdapterSearchSuggestion>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeListBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the edited text lets recreation restore it instead of the original argument.
        outState.putString("query", query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments: launched with "cat", edited to "cats", rotated →
        // "cats".
        query = savedInstanceState?.getString("query") ?: arguments?.getString("query").orEmpty()

        adapter = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                ClearAllHeaderAdapterDelegate {
                    // The current query is passed along with the clear-all request.
                    viewModel.deleteSearchHistory(query)
                },
                SuggestionAdapterDelegate(
                    onItemClick = { suggestion, _, isManual ->
                        viewModel.trackManualEntry(suggestion.suggestion.query, isManual)
                        openSearchResults(suggestion.suggestion.query)
                    },
                    onDeleteHistoryItemClick = { suggestion ->
                        viewModel.deleteSearchHistoryItem(query, suggestion.id)
                    }
                )
            )
        )

        // The adapter must exist first, and suggestions are requested before collection of the
        // flow starts.
        setupRecyclerView()
        setupComposeView()
        submitQuery()
        observeSuggestions()
    }

    private fun submitQuery() {
        viewModel.loadSuggestions(query)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.apply {
            this.layoutManager = layoutManager
            // With no animator, list updates replace rows without item animations.
            itemAnimator = null
            adapter = this@SearchSuggestionsFragment.adapter
            // Any insertion or removal of rows scrolls back to position 0, so fresh results are
            // shown from the top.
            this@SearchSuggestionsFragment.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    scrollToTop()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    scrollToTop()
                }
            })
        }
    }

    private fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    private fun setupComposeView() {
        binding?.composeView?.let { composeView: ComposeView ->
            composeView.setComposeContent {
                // rememberSaveable restores the field text across recreation. The initial value is
                // trimmed while query is not, so " cat " shows "cat" but query stays " cat " until
                // the next edit.
                var textFieldValue by rememberSaveable {
                    mutableStateOf(query.trim())
                }

                // Each edit updates both query and the field state, then reloads. The icon hides
                // the keyboard and closes the activity.
                SearchField(
                    text = textFieldValue,
                    label = stringResource(R.string.search_field_hint_text),
                    onValueChange = { newValue ->
                        query = newValue
                        textFieldValue = newValue
                        submitQuery()
                    },
                    onIconClick = {
                        KeyboardHelper.hideKeyboard(composeView)
                        activity?.finish()
                    },
                    onSearch = {
                        if (query.isNotEmpty()) {
                            // isNotEmpty is checked on the untrimmed text, so a query of only
                            // spaces is still tracked and searched.
                            viewModel.trackManualEntryClick(query)
                            openSearchResults(query)
                        }
                    },
                    icon = R.drawable.ic_arrow_back
                )
            }
        }
    }

    private fun openSearchResults(searchQuery: String) {
        // The target screen gets the query with saveToHistory set and no transition animation.
        navigatorController.navigateWithParams(
            UnifiedSearchParams(searchQuery = searchQuery, saveToHistory = true),
            UnifiedSearchParams::class.java,
            null,
            null,
            NoTransition,
        )
        // Finishing keeps the suggestions screen off the stack behind the results.
        activity?.finish()
    }

    private fun observeSuggestions() {
        val flow = viewModel.suggestions
        // Collection uses the fragment's lifecycleScope, so it stops when the fragment is
        // destroyed.
        lifecycleScope.launch {
            flow.collect { list ->
                val filteredList = list.filter { it.suggestion.query.trim().isNotEmpty() }
                // Entries whose query is blank after trimming, such as "  ", are dropped, so fewer
                // rows may show than the flow emitted.
                adapter.submitList(filteredList)
            }
        }
    }

}
