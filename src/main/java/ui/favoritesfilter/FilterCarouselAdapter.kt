/*
 * Shows filter items as checkable buttons and updates the list by diffing on id and equality. Each
 * bind sets the button's text and checked state, then passes the holder to the impression tracker
 * if one is present. A click reports the bound item together with the button's checked state at
 * that moment. All holders share one pending flag, so only the first tracking read yields
 * impression data until resetImpressionPending is called.
 */
package ui.favoritesfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import analytics.ScreenName
import analytics.krakenString
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.model.item.NamedActivatableItem
import app.tracking.event.BasicUiImpression
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import com.google.android.material.button.MaterialButton
import de.zenrorix.android.R

/**
* An adapter of checkable filter buttons.
*
* @param itemLayout defines the button layout.
*/
internal class FilterCarouselAdapter(
    private val impressionTracker: () -> ImpressionTracker?,
    private val featureName: () -> ScreenName?,
    private var itemLayout: Int,
    private val onFilterSelected: (NamedActivatableItem, Boolean) -> Unit
) : ListAdapter<NamedActivatableItem, FilterCarouselAdapter.FilterViewHolder>(
    object : DiffUtil.ItemCallback<NamedActivatableItem>() {
        /**
         * Identity is the id alone, so a renamed or toggled filter counts as the same row and
         * areContentsTheSame decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: NamedActivatableItem, newItem: NamedActivatableItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NamedActivatableItem, newItem: NamedActivatableItem): Boolean {
            return oldItem == newItem
        }
    }
) {
    // Shared by every holder because FilterViewHolder is inner; it starts true so the first
    // trackingData read produces an impression.
    private var impressionPending = true

    override fun onBindViewHolder(viewHolder: FilterViewHolder, position: Int) {
        viewHolder.bindItem(getItem(position))
        // The tracker is read again on each bind; when the lambda returns null the holder is not
        // registered.
        impressionTracker()?.let { viewHolder.trackWith(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(itemLayout, parent, false)
            .apply { (this as MaterialButton).isCheckable = true }
            .let { FilterViewHolder(it as MaterialButton, featureName) }

    // After this runs, the next trackingData read from any holder reports one impression again.
    fun resetImpressionPending() {
        impressionPending = true
    }

    inner class FilterViewHolder(
        private val button: MaterialButton,
        private val featureName: () -> ScreenName?
    ) : ItemViewHolder<NamedActivatableItem>(button),
        ImpressionViewHolder<BasicUiImpression> {
        init {
            button.setDebouncedClickListener {
                // A click before the first bind finds no item and is ignored.
                item?.also { onFilterSelected(it, button.isChecked) }
            }
        }

        fun bindItem(value: NamedActivatableItem) {
            // item simply returns boundItem, so this must be assigned before item is read.
            boundItem = value
            item?.let {
                // A null name falls back to the generic filter-name string resource.
                button.text = it.name ?: button.resources.getString(R.string.auto_generated_filter_name)
                button.isChecked = it.isActive
            }
        }

        private var boundItem: NamedActivatableItem? = null
        override val item: NamedActivatableItem?
            get() = boundItem

        /**
         * Empty until an item is bound; the title is the same for every entry.
         */
        override val debugInfo: Map<String, String>
            get() = item?.let { mapOf("id" to it.id, "title" to "Favorites Filter Carousel") } ?: emptyMap()

        /**
         * Uses the adapter position at read time, so position 3 gives the feature string followed
         * by -3; null when there is no feature name.
         */
        override val impressionId: String?
            get() = featureName()?.let { "${it.krakenString()}-$bindingAdapterPosition" }

        override val impressionView: View
            get() = itemView

        // Only one impression is reported per carousel until resetImpressionPending is called.
        override val trackingData: BasicUiImpression?
            get() = featureName()
                .takeIf { impressionPending }
                ?.also { impressionPending = false }
                ?.let(::BasicUiImpression)
    }
}
