/*
 * Shows a shelf entry of stories as a horizontal carousel nested in the shelf list, acting as the
 * adapter delegate for that entry type. The delegate inflates a RecyclerListBinding and hands it
 * to StoryViewHolder, which owns a StoryBubbleAdapter for the bubbles. On every bind the stories
 * are reordered through the reorder use case in the lifecycle scope before being submitted. After
 * the first emission of the stub-count flow, each later emission re-sorts the bound item's stories
 * and scrolls back to the first bubble. When a bubble is reported seen, the ids of the whole
 * current list go to the add-stubs use case before the outer listener hears of it.
 */
package app.stories.carousel

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.brochure9.StoryId
import app.callbacks2.ItemSeenListener
import app.databinding.RecyclerListBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf.AddStoryStubsUseCase
import app.shelf.GetStoryStubCountUseCase
import app.shelf.ReorderStoryIdsUseCase
import app.R
import app.shelf2.GestureInterceptor
import app.shelf2.ShelfViewModel
import app.shelf3.ShelfItemBase
import app.story.tracking2.StoryTrackingData
import app.ui.postDelayed2
import app.ui.spacing.ItemSpacingDecoration
import com.taltatia.util.ItemViewHolder
import kotlinx.coroutines.launch

class StoryCarouselDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ShelfViewModel,
    private val onStoryItemClick: ItemSeenListener<ShelfItemBase.StoryItemModel>,
    private val impressionTracker: ImpressionTracker,
    private val observeStorySeenStateChangeUseCase: GetStoryStubCountUseCase,
    private val sortStoriesUseCase: ReorderStoryIdsUseCase,
    private val setLatestVisibleToUserSortingUseCase: AddStoryStubsUseCase,
) : AdapterDelegate<ShelfItemBase> {
    override fun isForModel(model: ShelfItemBase) = model is ShelfItemBase.StoriesItemModel

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        // Holders of any other type give null here.
        return (viewHolder as? StoryViewHolder)?.item
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoryViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        // A holder from another delegate fails this require, and the cast below throws for a model
        // that is not a StoriesItemModel.
        require(viewHolder is StoryViewHolder)
        val storiesItem = model as ShelfItemBase.StoriesItemModel
        viewHolder.bindItem(storiesItem)
        viewHolder.let {
            it.bindItem(storiesItem)
            it.trackWith(impressionTracker)
        }
    }

    inner class StoryViewHolder(private val binding: RecyclerListBinding) :
        ItemViewHolder<ShelfItemBase.StoriesItemModel>(binding.root),
        ImpressionViewHolder<StoryTrackingData> {

        /**
         * The wrapper records the visible story ids first and only then forwards the event to
         * onStoryItemClick.
         */
        private val carouselAdapter = StoryBubbleAdapter(
            object : ItemSeenListener<ShelfItemBase.StoryItemModel> {
                override fun onItemSeen(model: ShelfItemBase.StoryItemModel, position: Int, isVisible: Boolean) {
                    reportVisibleStories()
                    onStoryItemClick.onItemSeen(model, position, isVisible)
                }
            },
            impressionTracker
        )

        /**
         * Stays null until bindItem runs; the private setter means only bindItem changes it.
         */
        override var item: ShelfItemBase.StoriesItemModel? = null

            private set

        init {
            with(binding.recyclerView) {
                adapter = carouselAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Scroll-idle events are ignored while no item is bound.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && item != null) {
                            viewModel.onCarouselScrolled()
                        }
                    }
                })

                val gesturesDetector = GestureDetector(context, GestureInterceptor.ParentScrollListener(this))
                addOnItemTouchListener(GestureInterceptor(gesturesDetector))

                val itemSpacing = context.resources.getDimension(R.dimen.dimen16)
                val endSpacing = context.resources.getDimension(R.dimen.dimen16)

                val itemSpacingDecoration = ItemSpacingDecoration(
                    itemSpacing = 0f,
                    startSpacing = itemSpacing,
                    endSpacing = endSpacing
                )
                this.addItemDecoration(itemSpacingDecoration)
            }
            // One collector starts per holder and lives as long as the lifecycleOwner's scope, not
            // as long as the binding.
            lifecycleOwner.lifecycleScope.launch {
                // The first emission is the current state, only later changes re-sort the stories
                var isFirstEmission = true
                observeStorySeenStateChangeUseCase.getStubCount().collect {
                    if (isFirstEmission) {
                        isFirstEmission = false
                    } else {
                        // A nested launch keeps the collector free for the next emission; item
                        // must be bound by then, or item!! throws.
                        lifecycleOwner.lifecycleScope.launch {
                            launchSubmitStories(item!!.stories)
                            // launchSubmitStories only starts the sort, so this scroll is
                            // scheduled without waiting for the new list.
                            postScrollToStart()
                        }
                    }
                }
            }
        }

        fun bindItem(item: ShelfItemBase.StoriesItemModel?) {
            this.item = item
            item?.let {
                // The adapter is given the lifecycle owner before any list is submitted to it.
                carouselAdapter.lifecycleOwner = lifecycleOwner
                // A null item clears the field but leaves the previous list in the adapter.
                launchSubmitStories(it.stories)
            }
        }

        private fun postScrollToStart() {
            // The scroll runs 100 ms later instead of at once, and always jumps to position 0 with
            // no offset.
            postDelayed2(100L) {
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        }

        private fun reportVisibleStories() {
            // Every story in the current list is reported, not just the one seen: with five
            // bubbles, one seen event passes all five ids.
            setLatestVisibleToUserSortingUseCase.addStoryStubs(stories = carouselAdapter.currentList.map { StoryId(it.storyId) })
        }

        /**
         * Orders the stories by the id order returned from the sorting use case
         */
        private suspend fun sortStoriesSuspend(stories: List<ShelfItemBase.StoryItemModel>): List<ShelfItemBase.StoryItemModel> {
            // Example: stories a, b, c with sorted ids [c, a] give [c, a]; b is dropped.
            val sortedItems = sortStoriesUseCase.reorderStoryIds(stories.map { StoryId(it.storyId) })
            // The result follows the sorted ids: a missing id throws, and unlisted stories are dropped.
            return sortedItems.map { storyId -> stories.find { it.storyId == storyId.stringId }!! }
        }

        /**
         * Sorts the stories and submits the sorted list to the carousel adapter
         */
        private fun launchSubmitStories(stories: List<ShelfItemBase.StoryItemModel>) {
            // Each call starts its own coroutine, so two quick binds can submit their results in
            // either order.
            lifecycleOwner.lifecycleScope.launch { carouselAdapter.submitList(sortStoriesSuspend(stories)) }
        }

        /**
         * An item with id 7 gives "stories-carousel-7"; an unbound holder gives null.
         */
        override val impressionId get() = item?.let { "stories-carousel-${it.id}" }

        override val impressionView: View get() = itemView

        /**
         * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not bound to
         * an adapter.
         */
        override val trackingData get() = item?.let { StoryTrackingData(listPosition = bindingAdapterPosition) }

        override val debugInfo: Map<String, String> get() {
            val trackingData: StoryTrackingData? = trackingData
            // Without a bound item the value is the string "null".
            return mapOf( "listPosition" to trackingData?.listPosition.toString())
        }

    }
}
