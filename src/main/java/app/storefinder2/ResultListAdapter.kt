/*
 * Shows StoreBrochureState items in a RecyclerView. ListAdapter computes updates with DiffUtil,
 * while BrochureAdapter creates and binds every view holder using the click listeners and
 * impression tracker passed in here.
 */
package app.storefinder2

import analytics.ScreenName
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import brochure.list.BrochureAdapter
import brochure.list.BrochureAdapter.BrochureViewHolder
import image.ImageBinder
import listeners.ItemClickListener
import app.map.state.StoreBrochureState
import tracking.ImpressionTracker
import kotlin.collections.emptyList

internal class ResultListAdapter(
    onImageClickListener: ImageBinder<StoreBrochureState>,
    onLocationClickListener: ItemClickListener<StoreBrochureState>,
    impressionTracker: ImpressionTracker
) : ListAdapter<StoreBrochureState, BrochureViewHolder<StoreBrochureState>>(
    object : DiffUtil.ItemCallback<StoreBrochureState>() {

        /**
         * Items match by id. A matched item whose contents differ is rebound in place rather than
         * removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: StoreBrochureState, newItem: StoreBrochureState) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: StoreBrochureState, newItem: StoreBrochureState) =
            oldItem == newItem
    }
) {
    private val adapterDelegate = BrochureAdapter(
        onImageClickListener,
        onLocationClickListener,
        impressionTracker,
        ::getDetailsType
    )

    // Passed to BrochureAdapter as a function reference, so the delegate reads the screen name,
    // always StoreFinderDetails, when it needs it.
    private fun getDetailsType() = ScreenName.StoreFinderDetails

    override fun onBindViewHolder(holder: BrochureViewHolder<StoreBrochureState>, position: Int) {
        getItem(position).let { brochure ->
            adapterDelegate.bindViewHolder(holder, brochure, emptyList())
        }
    }

    // viewType is ignored, so every row uses the single holder type that the delegate creates.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrochureViewHolder<StoreBrochureState> =
        adapterDelegate.createViewHolder(parent)
}
