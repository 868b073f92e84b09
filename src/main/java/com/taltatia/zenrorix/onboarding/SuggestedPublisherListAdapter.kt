/*
 * Shows suggested publishers during onboarding as a RecyclerView list, with each row holding the
 * publisher's rectangle logo and a Compose favourite button. Rows read from the publishers list of
 * the SuggestedPublishers passed in: onBindViewHolder looks up the item by position, and the
 * holder binds the logo and composes the button. A tap anywhere on a row sends a synthetic press
 * and release through the button's interaction source, so the button reacts as if it had been
 * pressed. The button's like callback is the onCheckChange passed in.
 */
package com.taltatia.zenrorix.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.SearchTarget
import app.brochure9.SimpleFavorable
import app.databinding.ComposeGuidelineBinding
import app.favorites.ui.favoriteButton
import app.impression.ImpressionSection
import app.publisher.item.SuggestedPublisherItem
import onboarding.SuggestedPublishers
import app.ui.setComposeContent
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.rx.SchedulersProvider

class SuggestedPublisherListAdapter(
    context: Context,
    data: SuggestedPublishers,
    private val onCheckChange: ((Boolean) -> Unit)
) : RecyclerView.Adapter<SuggestedPublisherListAdapter.ViewHolder>() {

    /**
     * Created once from the constructor context and reused for every row inflation in
     * onCreateViewHolder.
     */
    private val layoutInflater = LayoutInflater.from(context)
    private var publishers = data

    /**
     * Set by the app component's injector (AppComponent.inject); the rows' favourite buttons store
     * and observe favourites through their own use cases.
     */
    lateinit var favoriteRepository: FavoriteRepository

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var imageLoader: ImageLoader

    /**
     * @suppress
     */
    inner class ViewHolder(private val binding: ComposeGuidelineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned inside the Compose content when the button is composed, and uninitialized
         * before that, which is why the click listener checks it first.
         */
        private lateinit var mutableInteractionSource: MutableInteractionSource
        /**
         * Backing field for item; it is null when the holder was bound with no item.
         */
        private var _item: SuggestedPublisherItem? = null

        val item: SuggestedPublisherItem?
            @Keep
            get() = _item

        init {
            // The release carries the same press object so the button sees a completed press; a
            // tap before the button is composed does nothing.
            itemView.setOnClickListener {
                // the press here is a dummy press, used to trigger flag change in Favorites button
                val press = PressInteraction.Press(Offset.Unspecified)
                if (::mutableInteractionSource.isInitialized) {
                    mutableInteractionSource.tryEmit(press)
                    mutableInteractionSource.tryEmit(PressInteraction.Release(press))
                }
            }
        }

        private fun bindAddButton(item: SuggestedPublisherItem) {
            // The key is built from the publisher id, and the strategy disposes the composition
            // when the view leaves the window or the pooled holder is released.
            binding.composeView.setComposeContent(
                key = "suggested_publishers_${item.id}",
                strategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            ) {
                // remember keeps one source per composition, and storing it in the field lets the
                // row click listener reach the same source the button observes.
                mutableInteractionSource = remember { MutableInteractionSource() }

                favoriteButton(
                    favorable = SimpleFavorable(SearchTarget.PUBLISHER, item.id),
                    favorableName = item.publisher.name,
                    showRemoveDialog = false,
                    source = ImpressionSection.OnboardingRetailer,
                    sourceId = null,
                    onLikeClick = onCheckChange,
                    interactionSource = mutableInteractionSource
                )
            }
        }

        /**
         * With a null item only _item and the logo are updated, because the button is composed
         * only for a non-null item.
         */
        fun bind(item: SuggestedPublisherItem?) {
            _item = item
            item?.let { bindAddButton(item = it) }
            binding.image.image = item?.publisher?.rectangleLogo
        }
    }

    /**
     * @suppress
     */
    fun getItem(position: Int): SuggestedPublisherItem? {
        // Negative positions, e.g. -1, yield null; any other position is read directly from the
        // publishers list.
        return if (position >= 0) publishers.publishers[position] else null
    }

    /**
     * @suppress
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(item = getItem(position = position))
    }

    /**
     * @suppress
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        binding = ComposeGuidelineBinding.inflate(layoutInflater, parent, false)
    )

    /**
     * @suppress
     */
    override fun getItemCount() = publishers.publishers.size
}
