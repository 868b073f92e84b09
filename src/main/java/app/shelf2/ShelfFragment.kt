package app.shelf2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.BlogCarouselDismissHandler
import app.home.BlogCarouselNotificationPrompt
import app.home.BlogTileCloseHandler
import app.home.BlogTileNotificationPrompt
import com.taltatia.model.formatting.PriceFormatter
import databinding.FragmentShelfBinding
import app.deeplink2.DeeplinkResolver
import app.experiments.AbTestManager
import feedback.FeedbackDisplay
import app.shelf3.ShelfItemBase
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.di5.KoinComponent
import org.koin.core.component.inject
import app.dornetec.ScrollConfigFactory
import app.session.SessionIdHolder
import sorting.GetShelfSortingUseCase
import app.shelf.AddStoryStubsUseCase
import app.shelf.GetStoryStubCountUseCase
import app.shelf.ReorderStoryIdsUseCase
import support.zendesk.SupportNavigator

class ShelfFragment : Fragment(), KoinComponent {

    private val addStoryStubs by inject<AddStoryStubsUseCase>()
    private val reorderStoryIds by inject<ReorderStoryIdsUseCase>()
    private val getShelfSorting by inject<GetShelfSortingUseCase>()
    private val getStoryStubCount by inject<GetStoryStubCountUseCase>()
    private val supportNavigator by inject<SupportNavigator>()
    private val abTestManager by inject<AbTestManager>()
    private val deeplinkResolver by inject<DeeplinkResolver>()
    private val feedbackDisplay by inject<FeedbackDisplay>()
    private val sessionIdHolder by inject<SessionIdHolder>()
    private val priceFormatter by inject<PriceFormatter>()
    private val scrollConfigFactory by inject<ScrollConfigFactory>()
    private val blogTileCloseHandler by inject<BlogTileCloseHandler>()
    private val blogTileNotificationPrompt by inject<BlogTileNotificationPrompt>()
    private val blogCarouselNotificationPrompt by inject<BlogCarouselNotificationPrompt>()
    private val blogCarouselDismissHandler by inject<BlogCarouselDismissHandler>()

    private val viewModel: ShelfViewModel by viewModel()

    private lateinit var binding: FragmentShelfBinding
    private lateinit var adapter: ListAdapter<ShelfItemBase, RecyclerView.ViewHolder>

    /**
     * A stored lambda hands out the same instance on every read.
     */
    val reloadAction: () -> Unit = { reload() }

    fun supportFlowRequested() {
        // Both support flows throw IllegalStateException if the fragment is detached when the
        // coroutine runs; lifecycleScope cancels them once the fragment is destroyed.
        lifecycleScope.launch { supportNavigator.startSupportFlow(requireContext(), null) }
    }

    fun premiumFeatureSupportFlowRequested() {
        lifecycleScope.launch { supportNavigator.startSupportFlow(requireActivity(), null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shelfList = binding.recyclerView
        shelfList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only once scrolling has settled, so a fling produces one report rather
                // than one per state change.
                if (shelfList.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
                // A layout manager that is not a GridLayoutManager falls back to position 0.
                val position = (recyclerView.layoutManager as? GridLayoutManager)
                    ?.findFirstCompletelyVisibleItemPosition() ?: 0
                // NO_POSITION means no item is fully visible, for example an empty list or an item
                // taller than the viewport.
                if (position == RecyclerView.NO_POSITION) return
                val item = adapter.currentList[position]
                // For stories, the first article of the first story identifies the visible item
                val itemId = if (item is ShelfItemBase.StoriesItemModel &&
                    item.stories.isNotEmpty() &&
                    item.stories.first().items.isNotEmpty()
                ) {
                    item.stories.first().items.first().id
                } else {
                    adapter.currentList[position].id
                }
                onFirstVisibleItemChanged(itemId)
            }
        })
    }

    /**
     * Keeps the list scrolled to the top when items are inserted above [position]
     * while the list is showing its first items.
     */
    fun registerScrollToTopObserver(position: Int) {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart < position) {
                    val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager ?: return
                    // Worked example: with position 3, inserting two items at 0 scrolls to the top
                    // only while the first visible index is 3 or lower, so a user scrolled further
                    // down keeps their place.
                    if (layoutManager.findFirstVisibleItemPosition() < position + 1) {
                        // Posting defers the scroll until after the insertion is laid out, so
                        // position 0 is the new first item.
                        binding.root.post { scrollToTop() }
                    }
                }
            }
        })
    }

    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    private fun reload() {
        viewModel.reload()
    }

    private fun onFirstVisibleItemChanged(itemId: String) {
        viewModel.onFirstVisibleItemChanged(itemId)
    }
}
