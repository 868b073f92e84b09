/*
 * Renders category suggestions as header rows that show the query as a title and, when the model
 * asks for it, a debounced clear-all button that calls the callback given to the delegate. The
 * delegate passes that callback to each view holder it creates and binds models to those holders.
 * It also reads back the model a holder last bound. The adapter framework drives all of these
 * calls.
 */
package app.search.suggestions

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebouncedClickListener
import databinding.ClearAllHeaderBinding
import search.SearchItemType

class ClearAllHeaderAdapterDelegate(
    private val onDeleteHistoryAllClick: () -> Unit,
) : AdapterDelegate<AdapterSearchSuggestion> {

    /**
     * The unchecked cast throws if a holder from another delegate is passed in, whereas
     * bindViewHolder silently ignores such a holder.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdapterSearchSuggestion? =
        (viewHolder as ClearAllHeaderViewHolder).model

    // This delegate renders the category header rows.
    override fun isForModel(adapterModel: AdapterSearchSuggestion): Boolean {
        return adapterModel.suggestion.type == SearchItemType.CATEGORY
    }

    override fun createViewHolder(
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return ClearAllHeaderViewHolder(
            ClearAllHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onDeleteHistoryAllClick,
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: AdapterSearchSuggestion,
        payloads: List<Any>,
    ) { (viewHolder as? ClearAllHeaderViewHolder)?.bind(model) }

    class ClearAllHeaderViewHolder(
        private val binding: ClearAllHeaderBinding,
        private val onDeleteHistoryAllClick: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        var model: AdapterSearchSuggestion? = null
            private set

        private fun onClearAllClicked(view: View) {
            onDeleteHistoryAllClick()
        }

        /**
         * Binding null clears the stored model and leaves the views as they were. When the flag is
         * false the button is hidden, and a click listener is only attached when the button is
         * shown.
         */
        fun bind(model: AdapterSearchSuggestion?) {
            this.model = model
            if (model == null) return

            with(binding) {
                title.text = model.suggestion.query
                clearAll.visibility = if (model.hasDeleteAllButton) View.VISIBLE else View.GONE
                if (model.hasDeleteAllButton) {
                    clearAll.setDebouncedClickListener { view ->
                        onClearAllClicked(view)
                    }
                }
            }
        }
    }
}
