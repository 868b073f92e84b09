/*
 * Renders the expand/collapse toggle row of a favorites list and reports its toggles and
 * impressions. createViewHolder inflates the button layout, and bindViewHolder binds the model and
 * then registers the holder with the impression tracker. The holder's checked-change listener
 * turns the checked state into a collapsed flag, passes it with the bound model to the click
 * handler, and then swaps the button's text and icon. The item field also acts as a guard, because
 * the listener does nothing while item is null.
 */
package app.brochure.delegate

import analytics.ScreenName
import analytics.krakenString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ButtonBinding2 as ButtonBinding
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteSearchMoreButtonState
import app.favorites.tracking.FavoriteMoreButtonImpression
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.ItemClickHandler

/**
 * Dispatch depends on isForModel: bindViewHolder and getModelForViewHolder use hard casts, so a
 * holder or model of another type throws ClassCastException.
 */
class FavoritesExpandCollapseDelegate constructor(
    private val onMoreButtonClickListener: ItemClickHandler<FavoriteState.FavoriteSearchMoreButtonState>,
    private val impressionTracker: ImpressionTracker,
) : AdapterDelegate<FavoriteState> {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExpandCollapseViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FavoriteState,
        payloads: List<Any>
    ) {
        (viewHolder as ExpandCollapseViewHolder).apply {
            bindItem(model as FavoriteSearchMoreButtonState)
            // Registration follows bindItem, so impressionId and trackingData already reflect the
            // new item if the tracker reads them during this call.
            trackWith(impressionTracker)
        }
    }

    /**
     * Returns null for a holder that has not been bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? =
        (viewHolder as ExpandCollapseViewHolder).item

    override fun isForModel(adapterModel: FavoriteState): Boolean =
        adapterModel is FavoriteSearchMoreButtonState

    inner class ExpandCollapseViewHolder(
        private val binding: ButtonBinding,
    ) : ItemViewHolder<FavoriteSearchMoreButtonState>(binding.root),
        ImpressionViewHolder<FavoriteMoreButtonImpression> {

        override var item: FavoriteSearchMoreButtonState? = null
        /**
         * Fixed for this delegate and used only as the prefix of impressionId.
         */
        private val trackingSource: ScreenName = ScreenName.FavoritesExpandCollapseButton
        override val impressionView: View = itemView

        init {
            // Registered once per holder. It fires for programmatic changes as well as user taps,
            // which is why the item null check matters.
            binding.button.addOnCheckedChangeListener { _, isChecked ->
                item?.let {
                    // an unchecked button means the list is collapsed
                    val isCollapsed = !isChecked
                    // The handler is told first, then the visuals follow. For example, checking
                    // the button gives isChecked true, so isCollapsed is false; the handler
                    // receives false and the button switches to the less-products label and
                    // collapse icon.
                    onMoreButtonClickListener.onClick(it, isCollapsed)
                    updateButtonState(isCollapsed)
                }
            }
        }

        /**
         * When isCollapsed is true the button shows the more-products label and expand icon; when
         * it is false it shows the less-products label and collapse icon.
         */
        private fun updateButtonState(isCollapsed: Boolean) {
            binding.button.apply {
                setText(
                    when (isCollapsed) {
                        true -> R.string.favorites_more_products_button
                        false -> R.string.favorites_less_products_button
                    }
                )
                icon = ResourcesCompat.getDrawable(resources, when (isCollapsed) {
                    true -> R.drawable.ic_button_expand_products
                    else -> R.drawable.ic_button_collapse_products
                }, null)
            }
        }

        /**
         * Keyed by position rather than by favorite, so the id changes when the row moves; while
         * unattached, bindingAdapterPosition is NO_POSITION (-1), giving a "-1" suffix.
         */
        override val impressionId: String
            get() = "${trackingSource.krakenString()}-$bindingAdapterPosition"

        /**
         * With no item, the id entry is the string "null", because toString is called on a null
         * value.
         */
        override val debugInfo: Map<String, String>
            get() = mapOf(
                "id" to item?.favoriteId.toString(),
                "title" to "Favorites Expand Collapse Button"
            )

        /**
         * Built anew on each access; null while no item is bound.
         */
        override val trackingData: FavoriteMoreButtonImpression?
            get() = item?.run {
                FavoriteMoreButtonImpression(
                    id = favoriteId,
                    entityName = entityName,
                    lat = lat,
                    lng = lng,
                )
            }

        /**
         * Visibility, label and checked state follow the model on each bind; the holder is unbound
         * while the checked state is set, so that reports no click. A null value leaves the views
         * unchanged. A hidden button keeps its old text and icon.
         */
        fun bindItem(value: FavoriteSearchMoreButtonState?) {
            item = null
            // The checked state is the inverse of the model flag: isCollapsed true leaves the
            // button unchecked.
            value?.let { binding.button.isChecked = !it.isCollapsed }
            item = value
            item?.let {
                // Rows in a filtered list never show the toggle, whatever their collapsed state.
                if (it.isInFilteredList) {
                    binding.button.isVisible = false
                } else {
                    binding.button.isVisible = true
                    updateButtonState(it.isCollapsed)
                }
            }
        }

    }
}
