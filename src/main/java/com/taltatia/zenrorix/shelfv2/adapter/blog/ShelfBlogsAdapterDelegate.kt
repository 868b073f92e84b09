/*
 * Renders one shelf row holding a horizontal carousel of blog cards, together with an optional
 * watcher subscription tile and a bell toggle. The delegate reads the feature flag once and
 * decides whether the tile is shown when each holder is created. It then builds a ViewHolder that
 * owns a nested adapter for the individual blog cards. Binding assigns the model to item, whose
 * setter submits the blog list to that nested adapter, and then registers the holder for
 * impression tracking. Clicks on the tile and the bell forward to the injected listeners and
 * switch which control is visible, and subscribing also stores the interacted preference.
 */
package com.taltatia.zenrorix.shelfv2.adapter.blog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.BasicUiImpression
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import com.taltatia.zenrorix.util.CarouselLinearSnapHelper
import com.taltatia.settings.AppSettings
import de.zenrorix.android.databinding.BlogCarouselItemBinding
import fr.taltatia.android.R

/**
 * Delegate for showing blog carousel inside of the shelf screen.
 */
class ShelfBlogsAdapterDelegate(
    private val onItemClickListener: OnItemClickListener<ShelfListItemModel.ShelfBlogItemModel>,
    private val onBlogsWatcherSubscriptionTileCloseButtonClickListener: OnClickListener,
    private val onBlogsWatcherSubscriptionTileSubscribeButtonClickListener: OnClickListener,
    private val onBlogsWatcherSubscriptionBellButtonClickListener: OnItemClickListener<Boolean>,
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val featureFlagResolver: FeatureFlagResolver,
    private val appSettings: AppSettings
) : AdapterDelegate<ShelfListItemModel> {

    /**
     * Evaluated once, when the delegate is constructed, and handed to every holder it creates, so
     * a flag change afterwards does not reach this delegate's rows.
     */
    private val blogsWatcherSubscriptionFeatureEnabled: Boolean = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.BlogsWatcherSubscription)

    /**
     * Builds the binding and shows the subscription tile before the holder exists, and the
     * holder's init then handles the bell.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BlogCarouselItemBinding.inflate(layoutInflater, parent, false)

        // The tile is shown only while the user has not interacted with it and the flag is on. The
        // holder's init shows the bell only when the preference is true, so these two checks never
        // both pass for one holder.
        if (!appSettings.preferences.hasInteractedBlogWatcherTile && blogsWatcherSubscriptionFeatureEnabled) {
            binding.blogsWatcherSubscriptionTile.container.visibility = View.VISIBLE
        }

        return ViewHolder(
            binding,
            impressionTracker,
            trackingEventNotifier,
            onItemClickListener,
            appSettings,
            blogsWatcherSubscriptionFeatureEnabled,
            onBlogsWatcherSubscriptionTileCloseButtonClickListener,
            onBlogsWatcherSubscriptionTileSubscribeButtonClickListener,
            onBlogsWatcherSubscriptionBellButtonClickListener,
        )
    }

    /**
     * Relies on being called only for models accepted by isForModel, because any other model type
     * fails the cast with a ClassCastException.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any>) {
        // Throws IllegalArgumentException for a holder created by a different delegate.
        require(viewHolder is ViewHolder)
        viewHolder.item = model as ShelfListItemModel.ShelfBlogsItemModel
        // Registration happens after item is set, so the tracking and debug data it reads already
        // belong to the new model.
        viewHolder.registerWith(impressionTracker)
    }

    /**
     * The safe cast yields null for holders from other delegates instead of throwing.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        return (viewHolder as? ViewHolder)?.item
    }

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return (adapterModel is ShelfListItemModel.ShelfBlogsItemModel)
    }

    /**
     * Holds the nested blog-card list and wires the scroll tracking and the subscription controls
     * once, at construction. Rebinding only swaps item.
     */
    class ViewHolder(
        binding: BlogCarouselItemBinding,
        impressionTracker: ImpressionTracker,
        private val trackingEventNotifier: TrackingEventNotifier,
        onItemClickListener: OnItemClickListener<ShelfListItemModel.ShelfBlogItemModel>,
        private val appSettings: AppSettings,
        private val blogsWatcherSubscriptionFeatureEnabled: Boolean,
        onBlogsWatcherSubscriptionTileCloseButtonClickListener: OnClickListener,
        onBlogsWatcherSubscriptionTileSubscribeButtonClickListener: OnClickListener,
        onBlogsWatcherSubscriptionToggleClickListener: OnItemClickListener<Boolean>
    ) : ItemViewHolder<ShelfListItemModel.ShelfBlogsItemModel>(binding.root), ImpressionViewHolder<BasicUiImpression> {

        /**
         * Each row owns its own inner adapter, and clicks on single blog cards reach
         * onItemClickListener through ShelfBlogAdapterDelegate.
         */
        private val adapter: DelegateRecyclerViewAdapter<ShelfListItemModel> = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                ShelfBlogAdapterDelegate(
                    impressionTracker = impressionTracker,
                    trackingEventNotifier = trackingEventNotifier,
                    onItemClickListener = onItemClickListener
                )
            )
        )

        init {
            // Inside this branch the preference is already true, so the bell always starts checked
            // here.
            if (appSettings.preferences.hasInteractedBlogWatcherTile && blogsWatcherSubscriptionFeatureEnabled) {
                binding.blogsWatcherToggleBell.visibility = View.VISIBLE
                binding.blogsWatcherToggleBell.isChecked = appSettings.preferences.hasInteractedBlogWatcherTile
            }

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@ViewHolder.adapter
                setHasFixedSize(true)
                DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
                    .apply {
                        // The not-null assertion throws if the divider drawable cannot be resolved
                        // for this context.
                        val drawable = ContextCompat.getDrawable(context, R.drawable.carousel_divider)!!
                        setDrawable(drawable)
                    }
                    .also(this::addItemDecoration)

                // Snaps carousel items, adjusting the default snap distance to the carousel width.
                object : LinearSnapHelper() {
                    // Takes the default LinearSnapHelper distance, asserted non-null, and passes
                    // it with the RecyclerView's context and width to CarouselLinearSnapHelper,
                    // which returns the adjusted distance.
                    override fun calculateDistanceToFinalSnap(
                        layoutManager: RecyclerView.LayoutManager,
                        targetView: View
                    ): IntArray =
                        CarouselLinearSnapHelper.calculateDistanceToFinalSnap(
                            context,
                            width,
                            super.calculateDistanceToFinalSnap(layoutManager, targetView)!!
                        )
                }.attachToRecyclerView(this)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            // Only the dragging state sends a swipe interaction, so one touch
                            // gesture emits one event when it starts, and the settling after a
                            // fling emits none.
                            RecyclerView.SCROLL_STATE_DRAGGING -> trackingEventNotifier.notifyEvent(
                                BasicUiInteraction(
                                    featureName = FeatureName.BlogCarousel,
                                    elementName = "image_carousel",
                                    interactVerb = "swipe"
                                )
                            )
                        }
                    }
                })
            }

            binding.blogsWatcherToggleBell.setOnClickListener {
                // The toggle runs before isChecked is read, so the listener receives the new
                // state. For example, an unchecked bell reports true.
                binding.blogsWatcherToggleBell.toggle()
                onBlogsWatcherSubscriptionToggleClickListener.onItemClick(binding.blogsWatcherToggleBell.isChecked)
            }

            // Closing hides the tile and shows the bell without writing the preference, so a newly
            // created holder can show the tile again.
            binding.blogsWatcherSubscriptionTile.closeButton.setOnClickListener {
                onBlogsWatcherSubscriptionTileCloseButtonClickListener.onClick()
                binding.blogsWatcherSubscriptionTile.container.visibility = View.GONE
                binding.blogsWatcherSubscriptionTile.theBell.visibility = View.VISIBLE
                binding.blogsWatcherToggleBell.visibility = View.VISIBLE
            }
            // Subscribing stores the preference, so later holders skip the tile and show the bell
            // instead. It then flips the bell's current checked state.
            binding.blogsWatcherSubscriptionTile.subscribeButton.setOnClickListener {
                onBlogsWatcherSubscriptionTileSubscribeButtonClickListener.onClick()
                binding.blogsWatcherSubscriptionTile.container.visibility = View.GONE
                appSettings.preferences.hasInteractedBlogWatcherTile = true
                binding.blogsWatcherToggleBell.visibility = View.VISIBLE
                binding.blogsWatcherToggleBell.toggle()
            }
        }

        /**
         * Returns an empty map until an item is bound. The position comes from the current adapter
         * position, so it can be -1 while the holder is detached.
         */
        override fun getDebugInfo(): Map<String, String> =
            item?.let {
                mapOf(
                    "id" to it.id,
                    "title" to "Blog carousel",
                    "position" to trackingData?.listPosition.toString()
                )
            } ?: emptyMap()

        /**
         * Assigning the item is the only point where the nested carousel receives its data.
         */
        override var item: ShelfListItemModel.ShelfBlogsItemModel? = null
            set(value) {
                field = value
                // A null model submits an empty list, which clears any cards left from an earlier
                // binding.
                adapter.submitList(value?.items.orEmpty())
            }

        /**
         * The whole row, not only the carousel, counts as the impression view.
         */
        override var impressionView: View = itemView

        // Tracking data is always derived from the current adapter position.
        override var trackingData: BasicUiImpression?
            get() = BasicUiImpression(
                featureName = FeatureName.BlogCarousel,
                listPosition = adapterPosition
            )
            set(value) {}

        override var trackingId: String = ""
    }

}
