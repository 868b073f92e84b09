/*
 * Draws one advertisement as a card with a title and a description. The row whose adapter position
 * equals selectedPosition gets the selected background, and every other row gets the default one.
 * A tap moves selectedPosition to the tapped row, reports that position through onClick, and
 * redraws the old and new rows so that only one looks selected. SectionAdapter.selectIndex also
 * writes selectedPosition, so whoever writes it from outside must trigger the redraw.
 */
package app.ui.adapters

import advertising.AdvertisingListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.util.ItemViewHolder
import databinding.SelectableBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import drawables.DrawableRes

class SelectableAdapter(private val onClick: (Int) -> Unit) : AdapterDelegate<AdvertisingListItem> {

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    var selectedPosition = 0

    inner class SelectableViewHolder(
        private val binding: SelectableBinding
    ) : ItemViewHolder<AdvertisingListItem.AdvertisementItem>(binding.root) {

        override var item: AdvertisingListItem.AdvertisementItem? = null
            private set

        init {
            // The listener is set once per holder and reads the position at click time rather than
            // at bind time.
            binding.root.setOnClickListener { view ->
                onItemClicked(this, this@SelectableAdapter, view)
            }
        }

        private fun bindItem(item: AdvertisingListItem.AdvertisementItem) {
            // For example, with selectedPosition 2 only the row at position 2 gets
            // selectedBackground.
            val backgroundId = if (selectedPosition == absoluteAdapterPosition) DrawableRes.selectedBackground else DrawableRes.defaultBackground
            binding.container.background = ResourcesCompat.getDrawable(
                binding.root.context.resources,
                backgroundId,
                binding.root.context.theme
            )
            binding.titleText.text = item.advertisementInfo.title
            binding.descriptionText.text = item.advertisementInfo.description
        }

        fun bind(value: AdvertisingListItem.AdvertisementItem?) {
            item = value
            if (value != null) {
                bindItem(value)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SelectableBinding.inflate(inflater, parent, false)

        return SelectableViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: AdvertisingListItem,
        payloads: List<Any>
    ) {
        (viewHolder as? SelectableViewHolder)?.bind(model as? AdvertisingListItem.AdvertisementItem)
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem? =
        (viewHolder as? SelectableViewHolder)?.item

    override fun isForModel(adapterModel: AdvertisingListItem): Boolean =
        adapterModel is AdvertisingListItem.AdvertisementItem

    companion object {
        private fun onItemClicked(
            viewHolder: SelectableViewHolder,
            adapter: SelectableAdapter,
            view: View
        ) {
            // Ignores taps on a holder that is removed or not yet laid out, whose position is
            // NO_POSITION.
            if (viewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return

            // Saved before it is overwritten so that the old row can be redrawn with the default
            // background.
            val previousPosition = adapter.selectedPosition
            adapter.selectedPosition = viewHolder.absoluteAdapterPosition
            // onClick runs before the redraw requests, so a listener that reads selectedPosition
            // already sees the new value.
            adapter.onClick(viewHolder.absoluteAdapterPosition)

            // Rebinds just the two affected rows. Tapping the selected row notifies the same
            // position twice, and a null bindingAdapter skips the redraw.
            viewHolder.bindingAdapter?.notifyItemChanged(previousPosition)
            viewHolder.bindingAdapter?.notifyItemChanged(adapter.selectedPosition)
        }
    }
}
