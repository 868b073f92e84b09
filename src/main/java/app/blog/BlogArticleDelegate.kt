/*
 * Turns blog shelf items into clickable cards inside a RecyclerView list that mixes shelf item
 * types. The delegate accepts only ShelfBlogItemModel entries and inflates a card holder for each.
 * On bind it stores the model in the holder, loads its image and title, and registers the holder
 * with the impression tracker. A click first sends a content action event and then hands the model
 * to the click listener. Impression data and ids are built from the stored item and the holder's
 * current adapter position, so bindItem must run before tracking or clicks can do anything.
 */
package app.blog

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import analytics.OfferType
import analytics.ScreenName
import analytics.krakenString
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.blog.tracking.BlogArticleImpression
import app.databinding.CardBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.ShelfBlogItemModel
import app.tracking.event.ContentElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import imageloading.setImageWithHardwareBitmaps
import app.logging.Logger

/**
 * The tracker, event processor and listener are shared by every holder this delegate creates; with
 * fullWidth false, cards keep the width from the inflated layout.
 */
class BlogArticleDelegate(
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val onItemClickListener: OnItemClickListener<ShelfBlogItemModel>,
    private val fullWidth: Boolean = false
) : AdapterDelegate<ShelfItemBase> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Stretch the card to the full width of the parent
        if (fullWidth) {
            // Both the container and the card are widened, because widening only the outer view
            // would leave the card at its layout width.
            binding.container.layoutParams =
                binding.container.layoutParams.apply { width = RecyclerView.LayoutParams.MATCH_PARENT }
            binding.card.layoutParams =
                binding.card.layoutParams.apply { width = RecyclerView.LayoutParams.MATCH_PARENT }
        }
        return BlogArticleViewHolder(
            binding,
            trackingEventNotifier,
            onItemClickListener
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        adapterModel: ShelfItemBase,
        payloads: List<Any>
    ) {
        // A holder from another delegate fails here, and the cast below fails for any model other
        // than ShelfBlogItemModel; isForModel is what keeps other models away.
        require(viewHolder is BlogArticleViewHolder)
        with(adapterModel as ShelfBlogItemModel) {
            viewHolder.bindItem(this)
            // Registered after bindItem so that trackingData and impressionId read the new item
            // and not one left from a recycled binding.
            viewHolder.trackWith(impressionTracker)
        }
    }

    override fun isForModel(adapterModel: ShelfItemBase): Boolean {
        return adapterModel is ShelfBlogItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        // Gives null for holders of other types and for holders that have not been bound yet.
        return (viewHolder as? BlogArticleViewHolder)?.item
    }

    class BlogArticleViewHolder(
        private val binding: CardBinding,
        private val trackingEventNotifier: TrackingEventProcessor,
        private val onItemClickListener: OnItemClickListener<ShelfBlogItemModel>,
    ) : ItemViewHolder<ShelfBlogItemModel>(binding.root),
        ImpressionViewHolder<BlogArticleImpression> {

        /**
         * Used as the leading part of impressionId.
         */
        private val trackingSection = ScreenName.BlogArticle

        init {
            val moreText = binding.readMoreText.resources.getString(R.string.action_read_more)
            // Built once in init because the label and its styling do not depend on the bound
            // item.
            binding.readMoreText.moreText = createMoreText(moreText, binding.readMoreText.context)
            // The whole container takes the debounced click, not only the text.
            binding.container.setDebouncedClickListener {
                onReadMoreClicked(it)
            }
        }

        private fun onReadMoreClicked(view: View) {
            // A click before the first bind, or after binding null, does nothing: no event is sent
            // and no callback runs.
            item?.let { model ->
                trackingEventNotifier.track(
                    ContentElementActionEvent(
                        feature = ScreenName.BlogArticle,
                        element = "read_more_button",
                        index = bindingAdapterPosition,
                        contentId = item?.id,
                        contentType = OfferType.BlogArticle,
                    )
                )

                // The listener is called only after the action event has been sent.
                onItemClickListener.onItemClick(model)
            }
        }

        private fun getItemIdOrEmpty(): String = item?.id.orEmpty()

        /**
         * Both spans cover the whole label, from 0 to its length, so a 9-character label is
         * coloured and bolded over 0 to 9; with exclusive-exclusive spans, text inserted at either
         * edge does not take the style.
         */
        private fun createMoreText(moreText: CharSequence, context: Context): SpannableStringBuilder {
            val ssb = SpannableStringBuilder(moreText)

            val colorPrimary = ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null)
            ssb.setSpan(
                ForegroundColorSpan(colorPrimary),
                0,
                moreText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                moreText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return ssb
        }

        override var item: ShelfBlogItemModel? = null
            private set

        /**
         * A null item is allowed and clears the stored model, the image and the title.
         */
        fun bindItem(item: ShelfBlogItemModel?) {
            this.item = item
            binding.blogImage.setImageWithHardwareBitmaps(item?.image)
            binding.readMoreText.text = item?.title
        }

        override val impressionView = itemView

        /**
         * A blank id logs an error on every read, but an impression is still returned with the
         * empty id instead of failing.
         */
        override val trackingData: BlogArticleImpression get() {

            if (getItemIdOrEmpty().isBlank()) {
                Logger.error("Blog article id is empty").log()
            }

            return BlogArticleImpression(getItemIdOrEmpty(), bindingAdapterPosition)
        }

        /**
         * Gives an empty map when nothing is bound; reading the position goes through
         * trackingData, so a blank id also logs here.
         */
        override val debugInfo: Map<String, String> get() =
            item?.let {
                mapOf(
                    "id" to it.id,
                    "title" to it.title,
                    "position" to trackingData?.position.toString()
                )
            } ?: emptyMap()

        /**
         * Joins the section string, the item id and the adapter position with hyphens, so id a1 at
         * position 3 ends in -a1-3; the result is null when no item is bound.
         */
        override val impressionId: String? get() {
            return item?.let {
                trackingSection.krakenString() + "-" + it.id + "-" + bindingAdapterPosition
            }
        }
    }
}
