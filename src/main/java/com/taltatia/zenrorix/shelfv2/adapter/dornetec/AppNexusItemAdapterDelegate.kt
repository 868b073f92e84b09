/*
 * Shows an AppNexus banner for shelf entries of the AppNexusItemModel kind and keeps the most
 * recently created holder in a field. A new banner starts shrunk to 1x1. setBannerVisible resizes
 * it, and refreshBanner either posts a load or, while the banner is hidden or no holder exists,
 * sets needsRefresh so the next item bind tries again. Binding an item replaces the banner's
 * custom keywords with the model's. Load callbacks stamp endTime for duration, register the holder
 * with the impression tracker once, and pass every event on to the injected AdViewListener.
 */
package com.taltatia.zenrorix.shelfv2.adapter.dornetec

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.ResultCode
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.banner.AdViewListener
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecType
import com.taltatia.zenrorix.tracking.events.ui_interaction.DornetecImpression
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import de.zenrorix.android.databinding.ShelfBannerAppnexusBinding2

internal class AppNexusItemAdapterDelegate(
    context: Context,
    adViewListener: AdViewListener,
    impressionTracker: ImpressionTracker
) : AppNexusItemAdapterAbstractDelegate<ShelfListItemModel>(context, adViewListener, impressionTracker) {

    /**
     * Only the last holder created is stored here; refreshBanner and setBannerVisible act on this
     * one alone.
     */
    private var viewHolder: ViewHolder? = null
    private var isVisible: Boolean = true
    /**
     * Set when a refresh was asked for while it could not run; the item setter checks it on every
     * bind.
     */
    private var needsRefresh = false
    private var startTime = System.currentTimeMillis()
    private var endTime: Long = 0

    /**
     * Example: startTime 1000 and a load callback at 1850 give 850 ms; before any callback endTime
     * is 0, so the result is negative.
     */
    override val duration: Long
        get() = endTime - startTime

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ShelfBannerAppnexusBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding)
        this.viewHolder = viewHolder
        // isVisible is reset to true first, so this call does shrink the new banner to 1x1. It stays that way
        // until setBannerVisible(true).
        isVisible = true
        setBannerVisible(false)
        // The timer restarts here, so a load finishing before any refresh is measured from holder
        // creation.
        startTime = System.currentTimeMillis()
        return viewHolder
    }

    override fun refreshBanner() {
        // needsRefresh returns to false only when a load is actually posted; a hidden banner or a
        // missing holder keeps the request pending.
        needsRefresh = if (!isVisible || viewHolder == null) {
            true
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one; the timer restarts just before loadAd.
            Handler().postDelayed({
                startTime = System.currentTimeMillis()
                viewHolder!!.binding.banner.loadAd()
            }, 1L)
            false
        }
    }

    override fun setBannerVisible(visible: Boolean) {
        viewHolder?.let { vh ->
            if (isVisible != visible) {
                isVisible = visible
                val banner = vh.binding.banner
                val layoutParams = banner.layoutParams

                if (visible) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    // The banner stays in the view hierarchy but shrinks to one pixel square.
                    layoutParams.height = 1
                    layoutParams.width = 1
                }

                // Setting layoutParams again makes the view request a new layout with the changed
                // size.
                banner.layoutParams = layoutParams
            }
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any>) {
        // A holder from another delegate fails with IllegalArgumentException, and a model of
        // another kind fails the cast below; isForModel accepts only AppNexusItemModel.
        require(viewHolder is ViewHolder)
        val itemModel = model as ShelfListItemModel.AppNexusItemModel
        viewHolder.item = itemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        // The safe cast returns null for holders this delegate did not create.
        val vh = viewHolder as? ViewHolder
        return vh?.item
    }

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return adapterModel is ShelfListItemModel.AppNexusItemModel
    }

    inner class ViewHolder(val binding: ShelfBannerAppnexusBinding2) : ItemViewHolder<ShelfListItemModel.AppNexusItemModel?>(binding.container), ImpressionViewHolder<DornetecImpression> {

        private var impressionTrackingRegistered = false

        init {
            // Every callback is forwarded unchanged to the injected adViewListener.
            binding.banner.setAdListener(object : AdViewListener() {
                override fun onAdLoaded(response: NativeAdResponse) {
                    endTime = System.currentTimeMillis()
                    // Registration happens once per holder, whichever of the three load
                    // callbacks arrives first.
                    if (!impressionTrackingRegistered) {
                        registerWith(impressionTracker)
                        impressionTrackingRegistered = true
                    }
                    adViewListener.onAdLoaded(response)
                }

                override fun onLazyAdLoaded(adView: AdView) {
                    endTime = System.currentTimeMillis()
                    if (!impressionTrackingRegistered) {
                        registerWith(impressionTracker)
                        impressionTrackingRegistered = true
                    }
                    adViewListener.onLazyAdLoaded(adView)
                }

                override fun onAdClicked(adView: AdView) {
                    adViewListener.onAdClicked(adView)
                }

                override fun onAdLoaded(adView: AdView) {
                    endTime = System.currentTimeMillis()
                    if (!impressionTrackingRegistered) {
                        registerWith(impressionTracker)
                        impressionTrackingRegistered = true
                    }
                    adViewListener.onAdLoaded(adView)
                }

                override fun onAdClicked(adView: AdView, url: String) {
                    adViewListener.onAdClicked(adView, url)
                }

                override fun onAdCollapsed(adView: AdView) {
                    adViewListener.onAdCollapsed(adView)
                }

                override fun onAdExpanded(adView: AdView) {
                    adViewListener.onAdExpanded(adView)
                }

                // A failed request still stamps endTime for duration but never registers
                // impression tracking.
                override fun onAdRequestFailed(adView: AdView, resultCode: ResultCode) {
                    endTime = System.currentTimeMillis()
                    adViewListener.onAdRequestFailed(adView, resultCode)
                }
            })
        }

        override var item: ShelfListItemModel.AppNexusItemModel? = null
            set(value) {
                field = value
                // Keywords are cleared first so those of the previously bound item do not carry
                // over; a null item leaves none.
                binding.banner.clearCustomKeywords()
                value?.offerBannerKeys?.forEach {
                    binding.banner.addCustomKeywords(it.first, it.second)
                }
                // This retries a refresh that was deferred; if the banner is still hidden, it
                // stays deferred.
                if (needsRefresh) {
                    refreshBanner()
                }
            }

        val creativeId: String
            get() = binding.banner.adResponseInfo?.creativeId ?: ""
        override var impressionView: View = binding.banner

        override val debugInfo: Map<String, String> get() = mapOf("creativeId" to creativeId)

        override var trackingData: DornetecImpression?
            get() {
                if (creativeId.isBlank()) {
                    Hipster.e("Dornetec onAdLoaded creativeId is empty").send()
                }
                return DornetecImpression(creativeId, DornetecType.APPNEXUS)
            }
            set(value) {}

        /**
         * Mirrors creativeId; assignments have no effect.
         */
        override var trackingId: String
            get() = creativeId
            set(value) {}
    }

}
