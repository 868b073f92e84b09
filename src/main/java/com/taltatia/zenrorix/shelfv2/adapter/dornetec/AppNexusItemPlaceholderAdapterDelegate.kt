/*
 * Shows an AppNexus banner as a shelf list item, starting with a shimmering placeholder and a 1 by
 * 1 banner view. Binding an item model copies its offer banner keys into the banner's custom
 * keywords. A load is then requested from the item setter or from binding, but only when keywords
 * exist and no load was requested in the last 300 ms. On a successful load the holder's ad
 * listener records the end time, registers for impression tracking once, forwards the event and
 * stops the shimmer. The delegate keeps only the most recently created holder, and every holder it
 * creates shares its load state.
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
import de.zenrorix.android.databinding.ShelfBannerAppnexusPlaceholderBinding
import fr.taltatia.android.R

class AppNexusItemPlaceholderAdapterDelegate(
        context: Context,
        adViewListener: AdViewListener,
        impressionTracker: ImpressionTracker
) : AppNexusItemAdapterAbstractDelegate<ShelfListItemModel>(context, adViewListener, impressionTracker) {

    /**
     * Only the latest created holder is kept, and refreshBannerInner, loadAd and setBannerVisible
     * all act on it rather than on the holder currently being bound.
     */
    private lateinit var viewHolder: ViewHolder
    /**
     * Mirrors the size last applied by setBannerVisible, so a repeated call with the same value
     * changes nothing.
     */
    private var isVisible = true
    /**
     * Set by any load or failure callback of any holder; once true, bindViewHolder stops starting
     * loads, while the item setter's refresh path still can.
     */
    private var callbackWasCalled = false
    /**
     * endTime is set when a callback arrives, and startTime when a holder is created or a delayed
     * load runs. Example: a load runs at 1000 and onAdLoaded arrives at 1450, so duration is 450;
     * before any callback endTime is 0.
     */
    private var endTime = 0L
    private var startTime = System.currentTimeMillis()

    /**
     * True from a load request until 300 ms later; both load paths return early while it is set.
     */
    private var loadWasCalledRecently = false

    override val duration: Long
        get() = endTime - startTime

    override fun refreshBanner() {
    }

    /**
     * Reached from the item setter after the keywords changed; it does nothing before a holder
     * exists, without keywords, or inside the 300 ms window.
     */
    private fun refreshBannerInner() {
        if (!this::viewHolder.isInitialized){
            return
        }

        val adView = viewHolder.binding.banner
        if (adView.customKeywords.isEmpty()) {
            return
        }

        if(loadWasCalledRecently)
            return

        Hipster.d("BannerLoad from RefreshBanner")
        loadAd()
    }

    // Further loads are suppressed for 300 ms after a load was requested
    private fun loadAd() {
        loadWasCalledRecently = true

        // The handler uses the calling thread's looper; the load itself runs 1 ms later, and
        // startTime is taken there so duration starts at the real request.
        Handler().apply {
            postDelayed( {
                startTime = System.currentTimeMillis()
                viewHolder.binding.banner.loadAd()
            },1)

            // Clears the guard, so a request at t=0 blocks further requests until about t=300.
            postDelayed( { loadWasCalledRecently = false },300)
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Not attached to the parent, as RecyclerView attaches holder views itself.
        val binding = ShelfBannerAppnexusPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        viewHolder = ViewHolder(binding)

        val res = parent.context.resources
        // Both values are read only for the log line below.
        val prefHeight = res.getInteger(R.integer.bannerDp_height)
        val prefWidth = res.getInteger(R.integer.bannerDp_width)
        Hipster.d("DeviceSize picked: h $prefHeight - w $prefWidth")

        // isVisible is reset to true first, so this call is not skipped and the new banner really
        // shrinks to 1 by 1.
        isVisible = true
        setBannerVisible(false)
        startTime = System.currentTimeMillis()
        return viewHolder
    }

    override fun setBannerVisible(visible: Boolean) {
        if (!this::viewHolder.isInitialized){
            return
        }

        // Returning early leaves layoutParams untouched when the visibility does not change.
        if (isVisible == visible) return
        isVisible = visible
        viewHolder.binding.let {
            val layoutParams = it.banner.layoutParams
            // Hidden means 1 by 1 px; visible means content height and full parent width.
            layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 1
            layoutParams.width = if (visible) ViewGroup.LayoutParams.MATCH_PARENT else 1
            it.banner.layoutParams = layoutParams
        }

    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        val vh = viewHolder as? ViewHolder
        return vh?.item
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any>) {
        require(viewHolder is ViewHolder)
        // This assignment runs the item setter, which may already start a load; the flag check
        // below then skips a second request.
        viewHolder.item = model as ShelfListItemModel.AppNexusItemModel

        if (callbackWasCalled || loadWasCalledRecently) return

        // A model without offer banner keys never triggers a load from binding.
        if (viewHolder.binding.banner.customKeywords.isEmpty()) return

        Hipster.d("BannerLoad from ViewHolder")
        loadAd()
    }

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean = adapterModel is ShelfListItemModel.AppNexusItemModel

    inner class ViewHolder(val binding: ShelfBannerAppnexusPlaceholderBinding) : ItemViewHolder<ShelfListItemModel.AppNexusItemModel?>(binding.container), ImpressionViewHolder<DornetecImpression> {
        override var impressionView: View = itemView

        /**
         * Keeps registerWith to one call per holder, since several load callbacks can fire.
         */
        private var impressionTrackingRegistered = false

        override var item: ShelfListItemModel.AppNexusItemModel? = null
            set(value) {
                field = value
                with(binding.banner) {
                    // Both sides are sorted by key, so the same pairs in another order count as
                    // unchanged and the setter returns before clearing or refreshing.
                    val currentBannerKeys = customKeywords.map { Pair(it.first, it.second) }.sortedBy { ordering -> ordering.first }
                    val newBannerKeys = value?.offerBannerKeys?.sortedBy { ordering -> ordering.first }

                    if(currentBannerKeys==newBannerKeys)
                        return

                    // Keywords are replaced as a whole; a null model or null keys leave the banner
                    // with none.
                    clearCustomKeywords()
                    value?.offerBannerKeys?.forEach { (key, value) ->
                        addCustomKeywords(key, value)
                    }
                }
                // Runs only after a real keyword change, so rebinding the same model does not
                // reload.
                refreshBannerInner()
            }

        fun stopShimmer() {
            binding.placeholder.stopShimmer()
            // The placeholder stays on screen 300 ms after the shimmer stops; INVISIBLE keeps its
            // space in the layout.
            Handler().postDelayed( { binding.placeholder.visibility = View.INVISIBLE },300)
        }

        init {
            with(binding.banner) {
                // Each event is passed on to the delegate's adViewListener; the load and failure
                // events also update the shared state.
                this.setAdListener(object : AdViewListener() {

                    override fun onAdClicked(adView: AdView, s: String) {
                        adViewListener.onAdClicked(adView, s)
                    }

                    override fun onAdClicked(adView: AdView) {
                        adViewListener.onAdClicked(adView)
                    }

                    // The native, banner and lazy load callbacks all do the same work: mark the
                    // callback as done, stamp endTime, register tracking once, forward the event
                    // and stop the shimmer.
                    override fun onAdLoaded(adView: NativeAdResponse) {
                        callbackWasCalled = true
                        endTime = System.currentTimeMillis()

                        if (!impressionTrackingRegistered) {
                            registerWith(impressionTracker)
                            impressionTrackingRegistered = true
                        }

                        adViewListener.onAdLoaded(adView)

                        stopShimmer()
                    }

                    override fun onAdLoaded(adView: AdView) {
                        callbackWasCalled = true
                        endTime = System.currentTimeMillis()

                        if (!impressionTrackingRegistered) {
                            registerWith(impressionTracker)
                            impressionTrackingRegistered = true
                        }

                        adViewListener.onAdLoaded(adView)

                        stopShimmer()
                    }

                    override fun onLazyAdLoaded(adView: AdView) {
                        callbackWasCalled = true
                        endTime = System.currentTimeMillis()

                        if (!impressionTrackingRegistered) {
                            registerWith(impressionTracker)
                            impressionTrackingRegistered = true
                        }

                        adViewListener.onAdLoaded(adView)

                        stopShimmer()
                    }

                    // A failure still marks the callback as done, so binding does not retry, but
                    // the shimmer keeps running and tracking stays unregistered.
                    override fun onAdRequestFailed(adView: AdView, resultCode: ResultCode) {
                        callbackWasCalled = true
                        endTime = System.currentTimeMillis()

                        adViewListener.onAdRequestFailed(adView, resultCode)
                    }

                    override fun onAdExpanded(adView: AdView) {
                        adViewListener.onAdExpanded(adView)
                    }

                    override fun onAdCollapsed(adView: AdView) {
                        adViewListener.onAdCollapsed(adView)
                    }
                })
            }
        }

        override var trackingData: DornetecImpression?
            get() {
                // A blank id is only reported as an error; the impression is still built with it.
                if (creativeId.isBlank()) {
                    Hipster.e("Dornetec onAdLoaded creativeId is empty").send()
                }
                return DornetecImpression(creativeId, DornetecType.APPNEXUS)
            }
            set(value) {}

        override var trackingId: String
            get() = creativeId
            set(value) {}

        override val debugInfo: Map<String, String>
            get() {
                return mapOf("creativeId" to creativeId)
            }

        /**
         * The creative id of the loaded AppNexus banner, or an empty string if the banner has no ad response info
         * or the response has no creative id.
         */
        val creativeId: String
            get() = binding.banner.adResponseInfo?.creativeId ?: ""
    }

}
