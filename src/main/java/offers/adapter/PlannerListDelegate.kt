/*
 * Shows a FiltersItemModel as a nested RecyclerView of filter buttons inside the outer list. Each
 * ListViewHolder owns an inner adapter driven by ButtonDelegate and resubmits the model's filters
 * on every bind. Scroll position lives in one companion-level savedState: whichever inner list
 * stops scrolling overwrites it, and every bind restores it, so all filter rows share one
 * position.
 */
package offers.adapter

import app.list.items.FilterState
import app.list.items.ListItemModel
import app.list.items.ListItemModel.FiltersItemModel
import app.ui.binding.RecyclerListBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

internal class PlannerListDelegate(private val itemClickListener: OnItemWithPositionClickListener<FilterState>) : AdapterDelegate<ListItemModel> {
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ListItemModel, payloads: List<Any>) {
        require(viewHolder is ListViewHolder)
        viewHolder.bind(model as FiltersItemModel)
    }

    override fun createViewHolder(parent: ViewGroup): ListViewHolder {
        val binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding, itemClickListener)
    }

    override fun isForModel(adapterModel: ListItemModel): Boolean {
        return adapterModel is FiltersItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ListItemModel? {
        viewHolder as? ListViewHolder ?: return null
        return viewHolder.item
    }

    class ListViewHolder(private val binding: RecyclerListBinding, onItemWithPositionClickListener: OnItemWithPositionClickListener<FilterState>) : RecyclerView.ViewHolder(binding.root) {

        var item: FiltersItemModel? = null
            private set

        /**
         * Created lazily but first touched in init when it is assigned to the list, so each holder
         * gets its own inner adapter from creation on.
         */
        private val adapter by lazy {
            val builder = AdapterDelegateManager(ButtonDelegate(onItemWithPositionClickListener))
            DelegateRecyclerViewAdapter(builder)
        }

        init {
            with(binding.list) {
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                adapter = this@ListViewHolder.adapter
                addOnScrollListener(ScrollStateSaver(this))
            }
        }

        private class ScrollStateSaver(private val listView: RecyclerView) : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Save the list position once scrolling stops; it is restored on rebind
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only the idle state is saved, so positions in the middle of a fling are
                    // never stored.
                    savedState = listView.layoutManager?.onSaveInstanceState()
                }
            }
        }

        fun bind(item: FiltersItemModel?) {
            this.item = item
            // A null model clears the inner list.
            adapter.submitList(item?.filters ?: emptyList())

            // restore the saved scroll position shared by all filter lists
            savedState?.let { binding.list.layoutManager?.onRestoreInstanceState(it) }
        }
    }

    companion object {
        /**
         * Null until some inner list first reaches idle; bind skips the restore until then.
         */
        private var savedState: Parcelable? = null

        const val RECYCLED_VIEW_LIMIT: Int = 8
    }
}
