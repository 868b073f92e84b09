/*
 * Renders blog articles in a shelf list and reports their impressions and clicks. The list adapter
 * asks isForModel which models this delegate handles. It then calls createViewHolder to inflate
 * the item layout, stretched to full width when fullWidth is set, and bindViewHolder, which sets
 * the holder's item and registers the holder with the impression tracker. Setting the item
 * refreshes the tracking id and the bound views. The tracker later reads trackingData, and a tap
 * on the container sends an engagement event before passing the item to the click listener.
 */
package com.taltatia.zenrorix.shelfv2.adapter.blog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.EngagementUiInteraction
import com.taltatia.zenrorix.tracking.events.ui_interaction.BlogArticleImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder

import de.zenrorix.android.databinding.BlogItemBinding

import fr.taltatia.android.R

class ShelfBlogAdapterDelegate(
        private val impressionTracker: ImpressionTracker,
        private val trackingEventNotifier: TrackingEventNotifier,
        private val onItemClickListener: OnItemClickListener<ShelfListItemModel.ShelfBlogItemModel>,
        private val fullWidth: Boolean = false
) : AdapterDelegate<ShelfListItemModel> {

    /**
     * Holds no state besides item and trackingId, so rebinding a recycled holder simply overwrites
     * both.
     */
    class ViewHolder(
            val binding: BlogItemBinding,
            private val trackingEventNotifier: TrackingEventNotifier,
            private val onItemClickListener: OnItemClickListener<ShelfListItemModel.ShelfBlogItemModel>)
        : ItemViewHolder<ShelfListItemModel.ShelfBlogItemModel>(binding.root), ImpressionViewHolder<BlogArticleImpression> {

        override var item: ShelfListItemModel.ShelfBlogItemModel? = null
            set(value) {
                field = value
                // The item initializer writes the backing field directly, so this setter first
                // runs from bindViewHolder, after featureName is set. A null item prints as null
                // in the template, giving an id ending in -null.
                trackingId = "${featureName.krakenString}-${item?.id}"
                binding.item = value
                binding.subTitle.text = value?.title
            }

        override var impressionView: View = itemView

        override var trackingId = ""

        private val featureName = FeatureName.BlogArticle

        /**
         * Yields an empty string when no item is bound or its id is null, which trackingData
         * treats as a missing id.
         */
        private fun getBlogArticleId(): String = item?.id.orEmpty()

        /**
         * The read-more label does not depend on the bound item, so it is styled once per holder
         * here rather than on every bind.
         */
        init {
            with(binding.subTitle) {
                setMoreText(getMoreText(resources.getString(R.string.blog_read_more), context))
            }
            binding.container.setOnClickListener {
                // Taps before the first bind do nothing, because item is still null.
                item?.let {
                    // The event is sent before the click is forwarded. adapterPosition is -1 if
                    // the row is being removed.
                    trackingEventNotifier.notifyEvent(EngagementUiInteraction(
                            pageFeatureName = FeatureName.BlogArticle,
                            interactedElementFeatureName = "read_more_button",
                            interactionPosition = adapterPosition,
                            blogArticleId = item?.id,
                            contentType = ContentType.BlogArticle
                    ))
                    onItemClickListener.onItemClick(it)
                }
            }
        }

        private fun getMoreText(moreText: CharSequence, context: Context): SpannableStringBuilder {
            val moreTextBuilder = SpannableStringBuilder(moreText)

            // colour and bold the read-more text
            val color = ResourcesCompat.getColor(context.resources, com.taltatia.styles.R.color.dark_seafoam_green, null)
            // Both spans cover the whole label; EXCLUSIVE_EXCLUSIVE keeps them from spreading onto
            // text inserted at either edge.
            moreTextBuilder.setSpan(ForegroundColorSpan(color), 0, moreText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            moreTextBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, moreText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return moreTextBuilder
        }

        /**
         * Computed afresh on every read, and the setter ignores assignments. A blank id is logged
         * as an error but still produces an impression with that empty id.
         */
        override var trackingData: BlogArticleImpression?
            get() {
                if (getBlogArticleId().isBlank())
                    Hipster.e("Blog article id is empty").send()

                return BlogArticleImpression(getBlogArticleId(), position = adapterPosition)
            }
            set(impression) {}

        /**
         * Returns an empty map when unbound. The position comes from trackingData, so a blank id
         * also triggers its error log here.
         */
        override fun getDebugInfo(): Map<String, String?> {
            return item?.let {
                mapOf("id" to it.id,
                        "title" to it.title,
                        "position" to trackingData?.position.toString())
            }.orEmpty()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val dataBinding = BlogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        dataBinding.run {
            // Only widths change. Each layoutParams object is reassigned so the view requests a
            // new layout with the MATCH_PARENT width.
            if (fullWidth) {
                with(container) {
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    setLayoutParams(layoutParams)
                }
                with(blogImageCardView) {
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    setLayoutParams(layoutParams)
                }
            }
        }
        return ViewHolder(dataBinding, trackingEventNotifier, onItemClickListener)
    }

    override fun isForModel(adapterModel: ShelfListItemModel) = adapterModel is ShelfListItemModel.ShelfBlogItemModel

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any>) {
        // A holder from another delegate fails with IllegalArgumentException here, and the cast
        // below throws ClassCastException if the model is not a blog item.
        require(viewHolder is ShelfBlogAdapterDelegate.ViewHolder)
        viewHolder.item = model as ShelfListItemModel.ShelfBlogItemModel
        // Registered after the item is set, so the tracker sees the new trackingId.
        viewHolder.registerWith(impressionTracker)
    }

    /**
     * The as? cast yields null for holders of other delegates rather than throwing.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder) = (viewHolder as? ViewHolder)?.item
}
