/*
 * Renders the header rows of search results. isSupported routes every SearchItem.HeaderItem here,
 * and bind then splits on the header kind. A MoreBrochuresHeaderItem shows the additional-result
 * row. A ClickableHeaderItem fills the favorite button and the result text. Bind then wires the
 * three click targets to the constructor callbacks; the header row and the more-about link appear
 * only for a clickable header at adapter position 0. The holder keeps the bound item so
 * getItemFromViewHolder can hand it back.
 */
package search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.brochure.search.SearchItem
import app.brochure9.SimpleFavorable
import app.impression.ImpressionSection
import app.search.databinding.InformationCenterBinding
import app.session2.SessionTokens
import delegates.AdapterDelegate

class InformationCenterDelegate(
    private val searchIdManager: SessionTokens,
    private val onInformationCenterClick: () -> Unit,
    private val onMoreAboutSearchClicked: () -> Unit,
) : AdapterDelegate<SearchItem> {

    override fun createViewHolder(parent: ViewGroup) = InformationViewHolder(
        binding = InformationCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    /**
     * Payloads are ignored, so every bind redraws the whole header; only models that isSupported
     * accepted may arrive here, or the casts throw.
     */
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: SearchItem,
        payloads: List<Any>,
    ) {
        (viewHolder as InformationViewHolder).bind(model as SearchItem.HeaderItem)
    }

    override fun getItemFromViewHolder(viewHolder: RecyclerView.ViewHolder): SearchItem? {
        return (viewHolder as InformationViewHolder).item
    }

    override fun isSupported(adapterModel: SearchItem) = adapterModel is SearchItem.HeaderItem

    inner class InformationViewHolder(
        private val binding: InformationCenterBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the last bound header, including null; read back by getItemFromViewHolder.
         */
        var item: SearchItem.HeaderItem? = null
            private set

        @Suppress("UNUSED_PARAMETER")
        private fun onInformationCenterClicked(view: View) {
            onInformationCenterClick()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onInformationRowClicked(view: View) {
            onInformationCenterClick()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onMoreAboutSearchViewClicked(view: View) {
            onMoreAboutSearchClicked()
        }

        private fun hideAdditionalInfo() {
            with(binding.favoriteButton) {
                isVisible = false
                isClickable = false
            }
        }

        /**
         * Example: a ClickableHeaderItem at position 0 shows the header row and the more-about
         * link, while at position 3 both hide. An additional result hides both whatever its
         * position.
         */
        private fun updateVisibility(isAdditionalResult: Boolean, position: Int) {
            binding.additionalResult.root.isVisible = isAdditionalResult
            binding.headerRow.root.isVisible = !isAdditionalResult && position == 0
            binding.moreAboutSearch.isVisible = !isAdditionalResult && position == 0 // Only first position
        }

        /**
         * A null item is stored, but views and listeners stay as the previous bind left them.
         */
        fun bind(item: SearchItem.HeaderItem?) {
            this.item = item
            if (item != null) {
                with(binding) {
                    when (item) {
                        is SearchItem.MoreBrochuresHeaderItem -> {
                            // Quantity is fixed at 2, so the plural form for two is used whatever
                            // the number of brochures.
                            resultsText.text = root.context.resources.getQuantityString(R.plurals.more_brochures_found, 2)
                            // Only this branch hides the favorite button. The clickable header
                            // branch makes it visible and clickable again.
                            hideAdditionalInfo()
                            updateVisibility(true, absoluteAdapterPosition)
                        }
                        is SearchItem.ClickableHeaderItem -> {
                            favoriteButton.isVisible = true
                            favoriteButton.isClickable = true
                            favoriteButton.setFavorable(SimpleFavorable(item.favoriteType, item.favoriteValue))
                            favoriteButton.setFavorableName(item.text)
                            favoriteButton.source = ImpressionSection.SearchResultsHeader
                            // The token is read at bind time; a later token change reaches the
                            // button only after a rebind.
                            favoriteButton.sourceId = searchIdManager.currentToken
                            resultsText.text = item.text
                            additionalResult.root.visibility = View.GONE
                            updateVisibility(false, absoluteAdapterPosition)
                        }
                    }
                    // Listeners are reattached on every bind, so a recycled holder never keeps
                    // stale ones; the header row and the additional-result row both lead to the
                    // information center callback.
                    headerRow.root.setOnClickListener(::onInformationCenterClicked)
                    additionalResult.root.setOnClickListener(::onInformationRowClicked)
                    moreAboutSearch.setOnClickListener(::onMoreAboutSearchViewClicked)
                    headerRow.root.setTextAppearance(R.style.TextAppearance_MaterialComponents_Body2)
                }
            }
        }
    }
}
