/*
 * Shows search suggestions in a RecyclerView and diffs each submitted list by suggestion id and
 * then by equality. Each view holder inflates its own binding and keeps the suggestion last bound
 * to it. On a debounced tap, the holder reports that suggestion to the click listener passed to
 * the adapter. The listener is wired once in the holder's init block, so rebinding only swaps the
 * stored suggestion and never stacks listeners.
 */
package app.search3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.brochure.search.SearchItem
import app.common.ItemClickListener
import app.databinding.SearchSuggestionItemBinding
import app.ui.setDebouncedClickListener

class SearchSuggestionsAdapter(
    private val onItemClickListener: ItemClickListener<SearchItem.SearchSuggestionItem>
) : ListAdapter<SearchItem.SearchSuggestionItem, SearchSuggestionsAdapter.SuggestionViewHolder>(
    object : DiffUtil.ItemCallback<SearchItem.SearchSuggestionItem>() {
        /**
         * The same id means the same row, so DiffUtil can move or update the row instead of
         * removing it and inserting a new one.
         */
        override fun areItemsTheSame(
            oldItem: SearchItem.SearchSuggestionItem,
            newItem: SearchItem.SearchSuggestionItem
        ): Boolean = oldItem.id == newItem.id

        /**
         * Full equals comparison; when it is false, the row is rebound with the new item.
         */
        override fun areContentsTheSame(
            oldItem: SearchItem.SearchSuggestionItem,
            newItem: SearchItem.SearchSuggestionItem
        ): Boolean = oldItem == newItem
    }
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionViewHolder {
        val viewBinding = SearchSuggestionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SuggestionViewHolder(viewBinding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class SuggestionViewHolder(
        private val binding: SearchSuggestionItemBinding,
        private val onItemClickListener: ItemClickListener<SearchItem.SearchSuggestionItem>
    ) : RecyclerView.ViewHolder(binding.root) {

        // Null until the first bind; taps before then, or after null is bound, are ignored.
        private var suggestion: SearchItem.SearchSuggestionItem? = null

        init {
            binding.searchSuggestionsItem.setDebouncedClickListener {
                onSuggestionClicked(it)
            }
        }

        private fun onSuggestionClicked(view: View) {
            suggestion?.let {
                onItemClickListener.onItemClick(it)
            }
        }

        fun bind(suggestion: SearchItem.SearchSuggestionItem?) {
            this.suggestion = suggestion
            if (suggestion == null) return
            binding.searchSuggestionsItem.text = suggestion.searchSuggestionText
        }
    }
}
