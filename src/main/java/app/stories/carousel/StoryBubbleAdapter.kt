/*
 * Shows story bubbles from a list of StoryItemModel, with changes computed by ListAdapter diffing.
 * Each bound holder fills the publisher name and bubble view from its item, forwards clicks to the
 * ItemSeenListener, and exposes impression data to the ImpressionTracker it is registered with on
 * every bind. Both clicks and impressions read the seen state from the bubble view's isUnseen at
 * that moment, not from the model.
 */
package app.stories.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ItemSeenListener
import com.taltatia.util.ItemViewHolder
import app.databinding.StoryBubbleItemBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase.StoryItemModel
import app.story.tracking2.StoryImpression
import app.ui.setDebouncedClickListener

class StoryBubbleAdapter(
    private val onStoryItemWithPositionClickListener: ItemSeenListener<StoryItemModel>,
    private val impressionTracker: ImpressionTracker
) : ListAdapter<StoryItemModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<StoryItemModel>() {
        /**
         * Identity is the id alone, so an item whose other fields change is treated as an update
         * in place rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: StoryItemModel, newItem: StoryItemModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents are compared with the model's equals, so any field difference makes the item
         * bind again.
         */
        override fun areContentsTheSame(oldItem: StoryItemModel, newItem: StoryItemModel): Boolean {
            return oldItem == newItem
        }
    },
) {

    lateinit var lifecycleOwner: LifecycleOwner

    inner class StoryBubbleViewHolder(
        private val binding: StoryBubbleItemBinding,
        private val onStoryItemWithPositionClickListener: ItemSeenListener<StoryItemModel>,
    ) : ItemViewHolder<StoryItemModel>(binding.root), ImpressionViewHolder<StoryImpression> {

        /**
         * Setting item rebinds the views at once. Setting null clears the name text and the
         * bubble's publisher and storyId.
         */
        override var item: StoryItemModel? = null
            set(value) {
                field = value

                binding.textView.text = item?.publisher?.name

                binding.storyBubble.publisher = item?.publisher

                binding.storyBubble.storyId = item?.storyId
            }

        init {
            binding.root.setDebouncedClickListener { view ->
                onItemClick(this, binding, view)
            }
        }

        private fun onItemClick(
            holder: StoryBubbleViewHolder,
            binding: StoryBubbleItemBinding,
            view: View,
        ) {
            // Clicks on a holder with no item are dropped. The listener gets a one-based position,
            // so adapter position 0 is reported as 1.
            holder.item?.let {
                holder.onStoryItemWithPositionClickListener.onItemSeen(
                    model = it,
                    position = holder.bindingAdapterPosition + 1,
                    isSeen = !binding.storyBubble.isUnseen()
                )
            }
        }

        override val impressionView: View = itemView

        override val trackingData: StoryImpression?
            get() {
                // Impressions use the zero-based bindingAdapterPosition, unlike clicks, and a
                // holder with no item produces no impression data.
                val publisherModel = item ?: return null
                return StoryImpression(
                    publisherId = publisherModel.publisher.id,
                    position = bindingAdapterPosition,
                    isSeen = !binding.storyBubble.isUnseen(),
                )
            }

        /**
         * With no item, both values become the string "null".
         */
        override val debugInfo: Map<String, String>
            get() = mapOf(
                "position" to trackingData?.position.toString(),
                "publisher" to trackingData?.publisherId.toString(),
            )

        override val impressionId: String?
            get() = item?.let { "story-bubble-" + it.id }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoryBubbleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StoryBubbleItemBinding.inflate(inflater, parent, false)
        return StoryBubbleViewHolder(binding, onStoryItemWithPositionClickListener)
    }

    // Holders of any other type are left unbound. The item is set before trackWith, so the tracker
    // sees the new item's data.
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? StoryBubbleViewHolder)?.apply {
            item = getItem(position)
            trackWith(impressionTracker)
        }
    }

}
