package app.ui.adapters

import advertising.AdvertisingListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.util.ItemViewHolder
import databinding.SectionBinding
import delegates.AdapterDelegate
import delegates.DelegateAdapter
import delegates.DelegateManager

class SectionAdapter(private val onItemClick: (Int) -> Unit) : AdapterDelegate<AdvertisingListItem> {

    /**
     * One inner adapter and one list adapter exist per SectionAdapter. Every GroupViewHolder
     * attaches the same listAdapter, so all carousels share one list and one selection.
     */
    private val innerAdapter = SelectableAdapter { index -> onItemClick(index) }
    private val listAdapter = DelegateAdapter<AdvertisingListItem>(DelegateManager(innerAdapter))
    /**
     * This is set only through selectIndex, which also sets innerAdapter.selectedPosition.
     */
    var selectedIndex = 0
        private set

    inner class GroupViewHolder(
        private val binding: SectionBinding
    ) : ItemViewHolder<AdvertisingListItem.AdvertisementCarouselItem>(binding.root) {

        private var item: AdvertisingListItem.AdvertisementCarouselItem? = null

        init {
            binding.advertisementList.adapter = listAdapter
        }

        override fun getItem(): AdvertisingListItem.AdvertisementCarouselItem? = item

        private fun bindItem(item: AdvertisingListItem.AdvertisementCarouselItem) {
            // Each entry is wrapped as AdvertisementItem, the only type
            // SelectableAdapter.isForViewType accepts.
            val items = item.items.map { AdvertisingListItem.AdvertisementItem(it) }
            listAdapter.submitList(items)
            // After every rebind the list scrolls back to the selected entry.
            binding.advertisementList.scrollToPosition(selectedIndex)
        }

        fun bind(value: AdvertisingListItem.AdvertisementCarouselItem?) {
            item = value
            if (value != null) {
                bindItem(value)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SectionBinding.inflate(inflater, parent, false)

        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: AdvertisingListItem,
        payloads: List<Any>
    ) {
        (viewHolder as? GroupViewHolder)?.bind(model as? AdvertisingListItem.AdvertisementCarouselItem)
    }

    override fun getModel(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem? =
        (viewHolder as? GroupViewHolder)?.getItem()

    override fun isForViewType(adapterModel: AdvertisingListItem): Boolean =
        adapterModel is AdvertisingListItem.AdvertisementCarouselItem

    fun selectIndex(index: Int) {
        innerAdapter.selectedPosition = index
        selectedIndex = index
        // Every entry is rebound, because each one picks its background by comparing its position
        // with selectedPosition.
        listAdapter.notifyDataSetChanged()
    }
}
