/*
 * Supplies a RecyclerView adapter delegate that claims FullCoverBrochure models and shows each one
 * in a ViewHolder that also reports impressions. Binding assigns the brochure to the holder's
 * item, and that setter refreshes the tracking id, the binding and, when a width was given, the
 * view size. The holder is then registered with the shared ImpressionTracker. Tracking data and
 * debug info are rebuilt from the current item and position on every read, and clicks read the
 * item at click time, so a recycled holder reports the brochure it currently shows.
 */
package com.taltatia.zenrorix.shelfv2.adapter.topicshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.topicshelf.domain.model.FullCoverBrochure
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterModel
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.util.getFloatValue

import de.zenrorix.android.b.c2

import fr.taltatia.android.R

/**
 * When itemWidth is null the holders never change the root layout's size; when set, every holder
 * created here is resized to it.
 */
class FullCoverBrochureAdapterDelegate(
    private val onImageClickListener: OnImageClickListener<FullCoverBrochure>,
    private val impressionTracker: ImpressionTracker,
    private val featureName: FeatureName,
    private val itemWidth: Int? = null
) :
    AdapterDelegate<AdapterModel> {

    override fun isForModel(adapterModel: AdapterModel): Boolean {
        return adapterModel is FullCoverBrochure
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = c2.L(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // All holders from one delegate share its listener, feature name and width.
        return ViewHolder(binding, onImageClickListener, featureName, itemWidth)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: AdapterModel,
        payloads: List<Any>
    ) {
        (viewHolder as? ViewHolder)?.apply {
            // Relies on isForModel having routed only FullCoverBrochure models here; any other
            // model makes this cast throw.
            item = model as FullCoverBrochure
            // Registering after the item is set means trackingId and trackingData already describe
            // the new brochure.
            registerWith(impressionTracker)
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdapterModel? {
        // Hard cast: passing a holder created by another delegate throws ClassCastException.
        return (viewHolder as ViewHolder).item
    }

    class ViewHolder(
        private val binding: c2,
        private val onImageClickListener: OnImageClickListener<FullCoverBrochure>,
        private val featureName: FeatureName,
        private val itemWidth: Int? = null
    ) : RecyclerView.ViewHolder(binding.r()), ImpressionViewHolder<BrochureImpression> {

        /**
         * Starts empty and is rewritten by the item setter on every bind.
         */
        override var trackingId: String = ""
        override var impressionView: View = itemView
        override var trackingData: BrochureImpression?
            get() = item?.let {
                // adapterPosition is read on each get, so it can be RecyclerView.NO_POSITION (-1)
                // while the holder has no position.
                BrochureImpression(
                    it.brochureId,
                    this.adapterPosition,
                    it.publisherId,
                    it.isDynamic,
                    featureName,
                    it.format,
                    it.placement ?: "ad_placement__shelf_topic"
                )
            }
            // Tracking data is always derived from the current item
            set(value) {}

        override val debugInfo: Map<String, String>
            get() {
                val trackingData = this.trackingData
                val item = this.item

                // Null values become the string "null" through Kotlin's nullable toString, so the
                // map never holds nulls.
                return mapOf(
                    "title" to item?.title.toString(),
                    "brochureId" to item?.brochureId.toString(),
                    "publisher" to item?.publisherName.toString(),
                    "listPosition" to trackingData?.shelfPosition.toString(),
                    "adFormat" to trackingData?.format.toString()
                )
            }

        var item: FullCoverBrochure? = null
            set(value) {
                field = value

                // For example, brochureId 42 gives "<krakenString>-brochure-42"; a null item gives
                // "...-brochure-null".
                trackingId = "${featureName.krakenString}-brochure-${value?.brochureId}"

                binding.N(value)
                binding.apply {

                    val rootLayout = this.rootLayout
                    itemWidth?.let({
                        val targetWidth = it
                        val targetItemRatio = rootLayout.resources.getFloatValue(R.dimen.topic_item_ratio)
                        // Height follows width through the resource ratio and is truncated, e.g.
                        // width 300 and ratio 1.33 give 399.
                        val targetHeight = (targetWidth * targetItemRatio).toInt()
                        rootLayout.layoutParams.width = targetWidth
                        rootLayout.layoutParams.height = targetHeight
                        // Reassigning the same params object makes the view apply the changed
                        // width and height; mutating them alone does not request a new layout.
                        rootLayout.layoutParams = rootLayout.layoutParams
                    })
                }
            }

        init {
            // Set once per holder; because it reads item when clicked, it stays correct after
            // rebinding and ignores clicks while item is null.
            binding.r().setOnClickListener {
                item?.let { brochure ->
                    onImageClickListener.onImageClick(
                        brochure,
                        binding.topicBrochureView,
                        adapterPosition
                    )
                }
            }

            // The view given this transition name is the same one passed to the click listener.
            ViewCompat.setTransitionName(binding.topicBrochureView, "shelf_0")
        }
    }
}
