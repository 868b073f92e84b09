/*
 * Renders every non-category suggestion as a tappable row showing its query, with a debounced
 * delete button on history rows. The name's click listener is set once, when the view holder is
 * created, and reads the model that was last bound. Each tap therefore reports the current model,
 * its adapter position and whether it is a history item. The delete listener is set at bind time
 * instead and captures the model bound then.
 */
package app.search.suggestions

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebouncedClickListener
import databinding.SuggestionItemBinding
import search.SearchItemType
import java.util.Locale

class SuggestionAdapterDelegate(
    private val onItemClick: (AdapterSearchSuggestion, Int, Boolean) -> Unit,
    private val onDeleteHistoryItemClick: (AdapterSearchSuggestion) -> Unit,
) : AdapterDelegate<AdapterSearchSuggestion> {

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdapterSearchSuggestion? =
        (viewHolder as SuggestionViewHolder).model

    // This delegate renders every row that is not a category header.
    override fun isForModel(adapterModel: AdapterSearchSuggestion): Boolean {
        return adapterModel.suggestion.type != SearchItemType.CATEGORY
    }

    override fun createViewHolder(
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return SuggestionViewHolder(
            SuggestionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onItemClick,
            onDeleteHistoryItemClick,
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: AdapterSearchSuggestion,
        payloads: List<Any>,
    ) { (viewHolder as? SuggestionViewHolder)?.bind(model) }

    class SuggestionViewHolder(
        private val binding: SuggestionItemBinding,
        private val onItemClick: (AdapterSearchSuggestion, Int, Boolean) -> Unit,
        private val onDeleteHistoryItemClick: (AdapterSearchSuggestion) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        var model: AdapterSearchSuggestion? = null
            private set

        init {
            with(binding) {
                suggestionName.setDebouncedClickListener {
                    onSuggestionClicked(it)
                }
            }
        }

        private fun onSuggestionClicked(view: View) {
            // A tap before any bind, or after binding null, does nothing because model is null.
            model?.let {
                onItemClick(
                    it,
                    bindingAdapterPosition,
                    it.suggestion.type == SearchItemType.HISTORY,
                )
            }
        }

        /**
         * Receives the model captured when the delete listener was set, not the holder's current
         * model.
         */
        private fun onDeleteClicked(model: AdapterSearchSuggestion, view: View) {
            onDeleteHistoryItemClick(model)
        }

        fun bind(model: AdapterSearchSuggestion?) {
            // The model is stored before the null check, so the name listener and
            // getModelForViewHolder see the latest bind, including null.
            this.model = model
            if (model == null) return

            with(binding) {
                suggestionName.text = model.suggestion.query
                // The tag joins "suggestion", the type name in lower case with its first letter
                // title-cased in the default locale, and the position; for example, a HISTORY
                // model at position 3 gets "suggestionHistory3".
                suggestionName.tag =
                    "suggestion${model.suggestion.type.name.lowercase().replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString() }}$bindingAdapterPosition"
                val isHistory = (model.suggestion.type == SearchItemType.HISTORY)
                deleteHistoryItemButton.visibility = if (isHistory) View.VISIBLE else View.GONE
                if (isHistory) {
                    deleteHistoryItemButton.setDebouncedClickListener { view ->
                        onDeleteClicked(model, view)
                    }
                }
            }
        }
    }
}
