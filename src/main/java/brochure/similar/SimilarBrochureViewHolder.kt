/*
 * Shows a nested vertical grid of similar brochures and opens the viewer for a tapped preview. The
 * init block sets up the holder's own RecyclerView with a grid layout, a delegate adapter,
 * spacing, and optional scroll and touch listeners. bind restarts collection of the view model's
 * result flow on the shared scope, then asks the view model to load; each loaded list is submitted
 * to the adapter. With infinite scroll on, reaching the bottom vibrates, and once scrolling
 * settles there the listener from setListener is notified. unbind cancels collection and drops
 * that listener.
 */
package brochure.similar

import app.R
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure.lastpage.LastPageState
import app.brochure.model.BrochureViewModel
import app.brochure.model.SimilarBrochure
import app.brochure9.baseUrl
import app.quamebex.QuameBexIntentBuilder
import org.koin.core.component.KoinComponent
import app.impression.ImpressionTracker
import brochure.BrochureReference
import app.navigation.params.BrochureSource
import app.ui.base.Resource.ErrorResource
import app.ui.base.Resource.LoadedResource
import app.ui.base.Resource.LoadingResource
import app.ui.findActivity
import app.ui.vibrateBriefly
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.quamebex.widget.BrochureView
import com.taltatia.zenrorix.quamebex.widget.vertical.VerticalScrollInterceptListener
import cydazo.BrochureImageDelegate
import cydazo.CategoryLabelDelegate
import cydazo.ImageTitleDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager

/**
 * ViewHolder for layout containing recyclerview for similar offers
 */
internal class SimilarBrochureViewHolder(
    private val scope: CoroutineScope,
    private val viewModel: SimilarBrochuresViewModel,
    impressionTracker: ImpressionTracker,
    private val resultLauncher: ActivityResultLauncher<Intent>,
    isVerticalLayout: Boolean,
    itemView: View,
    private var hasInfiniteScroll: Boolean,
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Holds the current resultFlow collection so that a rebind or unbind can cancel it first,
     * which keeps two collectors from writing to the same adapter.
     */
    private var loadJob: Job? = null
    private var listener: BrochureView.ScrollFinishedListener? = null

    /**
     * The adapter has three delegates: category labels, brochure previews whose taps open the
     * viewer and whose impressions are tracked, and image titles.
     */
    private val adapter = DelegateRecyclerViewAdapter<LastPageState>(
        AdapterDelegateManager(
            CategoryLabelDelegate(),
            BrochureImageDelegate(
                onImageClickListener = { item, view, _ ->
                    launchLastPageViewer(view, item.brochure)
                },
                impressionTracker = impressionTracker,
            ),
            ImageTitleDelegate()
        )
    )

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(1) being false means the list is at its bottom, and dy > 0
            // limits the vibration to downward movement, so scrolling up from the end does not
            // vibrate.
            if (!recyclerView.canScrollVertically(1) && dy > 0 && hasInfiniteScroll) {
                itemView.context.vibrateBriefly()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // This acts only once motion has stopped at the bottom, so a fling to the end notifies
            // the listener after it settles rather than on every scroll frame.
            if (hasInfiniteScroll && newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                listener?.onScrollFinished()
            }
        }
    }

    init {
        // At construction the view is not attached yet, so rootView is the inflated view itself;
        // it must be a RecyclerView or the cast throws a ClassCastException.
        val offerRecyclerView = (itemView.rootView as RecyclerView)
        // The column count comes from resources, so it can change with configuration qualifiers.
        val spanCount = offerRecyclerView.resources.getInteger(R.integer.image_span_count)
        offerRecyclerView.layoutManager =
            GridLayoutManager(offerRecyclerView.context, spanCount, RecyclerView.VERTICAL, false)
        offerRecyclerView.adapter = adapter
        offerRecyclerView.addItemDecoration(BrochureSpacingDecoration(offerRecyclerView.context))
        // The scroll listener is registered only when the constructor flag is true. A later bind
        // with true cannot add it, while a bind with false silences an already registered listener
        // because the listener rechecks the field.
        if (hasInfiniteScroll) {
            offerRecyclerView.addOnScrollListener(scrollListener)
        }
        if (isVerticalLayout) {
            offerRecyclerView.addOnItemTouchListener(VerticalScrollInterceptListener(offerRecyclerView))
        }
    }

    fun bind(brochure: BrochureViewModel, nextBrochure: BrochureReference?, hasInfiniteScroll: Boolean) {
        this.hasInfiniteScroll = hasInfiniteScroll
        loadJob?.cancel()
        loadJob = scope.launch {
            // The flow is a StateFlow, so collection first receives the current value, which may
            // be an earlier load's list, before the new load replaces it. The collect never
            // completes by itself and runs until the job is cancelled. Loading states leave the
            // adapter unchanged.
            viewModel.resultFlow.collect { result ->
                when (result) {
                    is LoadingResource -> {
                        // do nothing
                    }

                    is LoadedResource -> updateItems(result.data)
                    is ErrorResource -> updateItems(emptyList())
                }
            }
        }
        // The load is requested after the collector is launched; even if collection starts later,
        // a StateFlow collector still receives the latest value.
        viewModel.loadSimilarBrochures(brochure.id.stringId, nextBrochure)
    }

    fun unbind() {
        loadJob?.cancel()
        // With the listener cleared, a scroll that settles after unbind notifies no one; the
        // factory sets the listener again on the next bind when it has one.
        listener = null
    }

    fun setListener(listener: BrochureView.ScrollFinishedListener) {
        this.listener = listener
    }

    private fun updateItems(items: List<LastPageState>) {
        adapter.submitList(items)
    }

    private fun launchLastPageViewer(previewImageView: TaltatiaImageView, brochure: SimilarBrochure) {
        // If no activity can be found from the view's context, the tap does nothing.
        previewImageView.findActivity()?.let {
            val viewerParams = QuameBexIntentBuilder(
                brochureId = brochure.brochureId,
                isDynamicBrochure = brochure.isDynamic,
                contentOrigin = "LastPageDisplay",
                publisherId = brochure.publisherId,
                sourceAdFormat = brochure.format,
                sourceFeature = "brochure_viewer_last_page_display",
                pageType = "brochure",
                cameFrom = BrochureSource.OtherBrochure,
                sourcePlacement = brochure.placement,
            )
            // The tapped preview image and the "last_page" transition name are passed for the
            // opening transition, and the brochure's base URL is supplied for use when the preview
            // has not loaded.
            QuameBexIntentBuilder.launch(
                viewerParams,
                activity = it,
                resultLauncher = resultLauncher,
                imageView = previewImageView,
                transitionNameOverride = "last_page",
                imageUrlReplacementIfNotLoaded = brochure.details.baseUrl
            )
        }
    }
}
