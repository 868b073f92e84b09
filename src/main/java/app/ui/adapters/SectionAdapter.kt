/*
 * Shows an advertisement carousel as a nested list. Each carousel entry is wrapped as an
 * AdvertisementItem and submitted to one DelegateRecyclerViewAdapter that draws rows through
 * SelectableAdapter. Taps in the nested list go straight to onItemClick with the tapped index.
 * selectIndex pushes a selection into the inner adapter, remembers it as the scroll target, and
 * redraws the nested list.
 */
package app.ui.adapters

import advertising.AdvertisingListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.util.ItemViewHolder
import databinding.SectionBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager

class SectionAdapter(private val onItemClick: (Int) -> Unit) : AdapterDelegate<AdvertisingListItem> {

    /**
     * Forwards the nested row position unchanged to onItemClick.
     */
    private val innerAdapter = SelectableAdapter { index -> onItemClick(index) }
    /**
     * One instance serves every GroupViewHolder this delegate creates, so each bind replaces the
     * list that all of them display.
     */
    private val listAdapter = DelegateRecyclerViewAdapter<AdvertisingListItem>(AdapterDelegateManager(innerAdapter))
    /**
     * Changed only by selectIndex; taps in the nested list report through onItemClick and do not
     * update it.
     */
    var selectedIndex = 0
        private set

    inner class GroupViewHolder(
        private val binding: SectionBinding
    ) : ItemViewHolder<AdvertisingListItem.AdvertisementCarousel>(binding.root) {

        override var item: AdvertisingListItem.AdvertisementCarousel? = null
            private set

        /**
         * The shared adapter is attached once per holder, so rebinding only has to submit new
         * data.
         */
        init {
            binding.advertisementList.adapter = listAdapter
        }

        private fun bindItem(item: AdvertisingListItem.AdvertisementCarousel) {
            val items = item.items.map { AdvertisingListItem.AdvertisementItem(it) }
            listAdapter.submitList(items)
            // Scrolls to the last index given to selectIndex, which is 0 before any call.
            binding.advertisementList.scrollToPosition(selectedIndex)
        }

        fun bind(value: AdvertisingListItem.AdvertisementCarousel?) {
            item = value
            if (value != null) {
                bindItem(value)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SectionBinding.inflate(inflater, parent, false)

        return GroupViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: AdvertisingListItem,
        payloads: List<Any>
    ) {
        (viewHolder as? GroupViewHolder)?.bind(model as? AdvertisingListItem.AdvertisementCarousel)
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem? =
        (viewHolder as? GroupViewHolder)?.item

    override fun isForModel(adapterModel: AdvertisingListItem): Boolean =
        adapterModel is AdvertisingListItem.AdvertisementCarousel

    /**
     * Sets the highlight in SelectableAdapter and the scroll target together. notifyDataSetChanged
     * rebinds every nested row so that both the old and the new highlight redraw. There is no
     * range check, so an index past the list matches no row.
     */
    fun selectIndex(index: Int) {
        innerAdapter.selectedPosition = index
        selectedIndex = index
        listAdapter.notifyDataSetChanged()
    }
}
