/*
 * Shows a shelf entry of type ShelfBlogsItemModel as a horizontal, snapping carousel of blog
 * articles, with a notification bell and a prompt tile. The delegate claims that model type,
 * creates a holder with the binding inflated, then on bind hands the model to the holder and
 * registers the holder with the impression tracker. Each holder owns a nested adapter built on
 * BlogArticleDelegate and fills it from the model's items. The prompt, closed view and bell start
 * from AppSettings preferences read when the holder is built, and later change through the click
 * handlers, which call the injected prompt, dismiss and close handlers.
 */
package app.blog

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import analytics.ScreenName
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.codec.ItemWidthSnapper
import app.databinding.CheckableRecyclerBinding
import app.home.BlogCarouselDismissHandler
import app.home.BlogCarouselNotificationPrompt
import app.home.BlogTileCloseHandler
import app.home.BlogTileNotificationPrompt
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.ShelfBlogItemModel
import app.shelf3.ShelfItemBase.ShelfBlogsItemModel
import app.tracking.event.ActionType
import app.tracking.event.BasicUiImpression
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import app.ui.spacing.ItemSpacingDecoration
import permissions.hasPermission
import permissions.openSettings
import settings.AppSettings

/**
 * Holds no per-item state; every constructor dependency is passed unchanged to each holder it
 * creates.
 */
internal class BlogCarouselDelegate(
    private val onItemClickListener: OnItemClickListener<ShelfBlogItemModel>,
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val appSettings: AppSettings,
    private val fragment: Fragment,
    private val handleBlogWatcherNotificationTileButtonClickUseCase: BlogTileNotificationPrompt,
    private val handleBlogWatcherNotificationBellButtonClickSubscribeUseCase: BlogCarouselNotificationPrompt,
    private val handleBlogWatcherNotificationBellButtonClickUnsubscribeUseCase: BlogCarouselDismissHandler,
    private val handleBlogWatcherNotificationCloseButtonClickUseCase: BlogTileCloseHandler
) : AdapterDelegate<ShelfItemBase> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CheckableRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The preference is read when the view is inflated, and binding never touches this
        // visibility, so a change to the setting affects only holders created afterwards.
        if (appSettings.preferences.hasInteractedBlogWatcherTile.not()) {
            binding.included.promptView.visibility = View.VISIBLE
        }
        return BlogCarouselViewHolder(
            binding,
            impressionTracker,
            trackingEventNotifier,
            onItemClickListener,
            appSettings,
            fragment,
            handleBlogWatcherNotificationTileButtonClickUseCase,
            handleBlogWatcherNotificationBellButtonClickSubscribeUseCase,
            handleBlogWatcherNotificationBellButtonClickUnsubscribeUseCase,
            handleBlogWatcherNotificationCloseButtonClickUseCase
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfItemBase,
        payloads: List<Any>
    ) {
        // Throws IllegalArgumentException if the adapter passes a holder made elsewhere; the cast
        // below throws ClassCastException for any model that isForModel would have rejected.
        require(viewHolder is BlogCarouselViewHolder)
        viewHolder.bindItem(model as ShelfBlogsItemModel)
        viewHolder.trackWith(impressionTracker)
    }

    /**
     * Yields null both for holders of other delegates and for a holder whose bindItem has not run
     * yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder) = (viewHolder as? BlogCarouselViewHolder)?.item

    override fun isForModel(adapterModel: ShelfItemBase) = adapterModel is ShelfBlogsItemModel

    internal class BlogCarouselViewHolder(
        binding: CheckableRecyclerBinding,
        impressionTracker: ImpressionTracker,
        private val trackingEventNotifier: TrackingEventProcessor,
        onItemClickListener: OnItemClickListener<ShelfBlogItemModel>,
        appSettings: AppSettings,
        private val fragment: Fragment,
        private val handleBlogWatcherNotificationTileButtonClickUseCase: BlogTileNotificationPrompt,
        private val handleBlogWatcherNotificationBellButtonClickSubscribeUseCase: BlogCarouselNotificationPrompt,
        private val handleBlogWatcherNotificationBellButtonClickUnsubscribeUseCase: BlogCarouselDismissHandler,
        private val handleBlogWatcherNotificationCloseButtonClickUseCase: BlogTileCloseHandler
    ) : ItemViewHolder<ShelfBlogsItemModel>(binding.root),
        ImpressionViewHolder<BasicUiImpression> {

        /**
         * Null until the first bindItem call; bindItem may also set it back to null.
         */
        override var item: ShelfBlogsItemModel? = null

            private set
        override val impressionView: View = itemView
        /**
         * Built from the adapter position at read time, so a detached holder reports
         * "blog-carousel--1", because RecyclerView gives NO_POSITION (-1).
         */
        override val impressionId: String get() = "blog-carousel-$bindingAdapterPosition"
        /**
         * One nested adapter per holder; its article delegate shares the outer tracker and click
         * listener, so article clicks reach the same listener.
         */
        private val listAdapter = DelegateRecyclerViewAdapter(AdapterDelegateManager(BlogArticleDelegate(impressionTracker, trackingEventNotifier, onItemClickListener)))

        init {
            // The bell is shown only after the tile has been interacted with, and its checked
            // state mirrors the stored subscription flag.
            if (appSettings.preferences.hasInteractedBlogWatcherTile) binding.checkableImage.visibility = View.VISIBLE
            binding.checkableImage.isChecked = appSettings.preferences.hasEnabledBlogWatcherSubscription
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = listAdapter
                setHasFixedSize(true)
                // Snapping keeps LinearSnapHelper's choice of target, but the distance it computes
                // is passed with the carousel's width through ItemWidthSnapper, which returns the
                // final snap offset.
                object : LinearSnapHelper() {
                    override fun calculateDistanceToFinalSnap(
                        layoutManager: RecyclerView.LayoutManager,
                        targetView: View)
                        = ItemWidthSnapper.calculateSnapDelta(context, width, super.calculateDistanceToFinalSnap(layoutManager, targetView)!!)
                }.attachToRecyclerView(this)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Fires once at the start of each user drag; programmatic scrolls, flings
                        // and settling do not emit a swipe event.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            trackingEventNotifier.track(ElementActionEvent(
                                feature = ScreenName.BlogCarousel,
                                element = "image_carousel",
                                action = ActionType.Swipe
                            ))
                        }
                    }
                })
                // Spacing between items and both side paddings come from dimension resources; left
                // and right use the same value, so the padding is symmetric.
                val spacing = context.resources.getDimension(R.dimen.blog_carousel_item_spacing)
                val left = context.resources.getDimension(R.dimen.blog_carousel_side_padding)
                val right = context.resources.getDimension(R.dimen.blog_carousel_side_padding)
                addItemDecoration(ItemSpacingDecoration(spacing, left, right))
            }
            with(binding.checkableImage) {
                setDebouncedClickListener {
                    when {
                        // Unsubscribing needs no permission check: the dismiss handler runs first,
                        // then toggle() unchecks the bell at once.
                        isChecked -> handleBlogWatcherNotificationBellButtonClickUnsubscribeUseCase.onCarouselDismissed().also { toggle() }
                        else -> {
                            // Permission state is read before the coroutine is scheduled
                            val permissionGranted = fragment.hasPermission()
                            // The coroutine belongs to the fragment's lifecycleScope, so it is
                            // cancelled when the fragment is destroyed. A true result checks the
                            // bell, and false opens the system settings so the user can grant
                            // access.
                            fragment.lifecycleScope.launch {
                                if (handleBlogWatcherNotificationBellButtonClickSubscribeUseCase.promptForNotifications(permissionGranted)) {
                                    toggle()
                                } else {
                                    context.openSettings()
                                }
                            }
                        }
                    }
                }
            }
            // Closing the tile records it through the close handler, then swaps the prompt for the
            // closed view and reveals the bell.
            with(binding.included.closeButton) {
                setDebouncedClickListener {
                    handleBlogWatcherNotificationCloseButtonClickUseCase.onTileClosed()
                    binding.included.promptView.visibility = View.GONE
                    binding.included.closedView.visibility = View.VISIBLE
                    binding.checkableImage.visibility = View.VISIBLE
                }
            }
            // Subscribing from the tile reads the permission before launching the prompt. On
            // success it hides the prompt, reveals the bell and toggles it so it shows the
            // subscribed state; on failure it opens settings.
            with(binding.included.subscribeButton) {
                setDebouncedClickListener {
                    val permissionGranted = fragment.hasPermission()
                    fragment.lifecycleScope.launch {
                        if (handleBlogWatcherNotificationTileButtonClickUseCase.promptForNotifications(permissionGranted)) {
                            binding.included.promptView.visibility = View.GONE
                            binding.checkableImage.visibility = View.VISIBLE
                            binding.checkableImage.toggle()
                        } else {
                            context.openSettings()
                        }
                    }
                }
            }
        }

        /**
         * Gives an empty map while no item is bound; the position comes from trackingData, so it
         * matches what impressions report.
         */
        override val debugInfo get() = item
            ?.let { model -> mapOf("id" to model.id, "title" to "Blog carousel", "position" to trackingData.listPosition.toString()) }
            .orEmpty()

        /**
         * A new object is built on each access, so listPosition always reflects the holder's
         * current adapter position.
         */
        override val trackingData get() = BasicUiImpression(
            featureName = ScreenName.BlogCarousel,
            listPosition = bindingAdapterPosition
        )

        /**
         * A null model or a model without items submits an empty list, which clears the nested
         * carousel.
         */
        fun bindItem(newItem: ShelfBlogsItemModel?) {
            item = newItem
            listAdapter.submitList(item?.items.orEmpty())
        }
    }
}
