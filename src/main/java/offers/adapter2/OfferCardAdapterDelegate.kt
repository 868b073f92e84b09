/*
 * Shows offer items as cards in a RecyclerView through a delegate adapter and reports impressions
 * for each card. The delegate claims models that are StoreInfo, inflates an OfferCardBinding into
 * an inner view holder, and on each bind fills the views and then hands the holder to the
 * impression tracker. The holder keeps the bound item. The click handlers, impression id and
 * tracking event read it only when they run, so they see the latest bind and the current adapter
 * position. The name's line count and the text guideline wait until the old price view has been
 * laid out.
 */
package offers.adapter2

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import common.Identifiable
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import analytics.ScreenName
import analytics.krakenString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.Price
import app.brochure9.PublisherId
import app.di8.Dimens
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.session2.SessionTokens
import resources.StringRes
import app.ui.setDebouncedClickListener
import app.ui.setPriceText as setPrice
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.model.formatting.PriceFormatter.PriceFormat
import com.taltatia.util.ItemViewHolder
import databinding.OfferCardBinding
import store.StoreInfo
import tracking.event.OfferImpression as OfferImpressionEvent

class OfferCardAdapterDelegate<T : StoreInfo, Base : Identifiable>(
    private val onItemWithPositionClickListener: OnItemWithPositionClickListener<T>,
    private val onAddToShoppingListListener: (item: T) -> Unit,
    private val getFeatureName: () -> ScreenName,
    private val impressionTracker: ImpressionTracker,
    private val priceFormatter: PriceFormatter,
    private val showRetailer: Boolean = false,
    private val itemWidth: Int? = null,
    private val searchIdManager: SessionTokens? = null,
): AdapterDelegate<Base> {

    /**
     * Only checks for StoreInfo, so every StoreInfo model in the list is routed to this delegate
     * and later cast to T when bound.
     */
    override fun isForModel(adapterModel: Base): Boolean {
        return adapterModel is StoreInfo
    }

    /**
     * Returns the item most recently bound into an offer card holder.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): Base = (viewHolder as? OfferCardAdapterDelegate<T, Base>.OfferCardViewHolder)?.item as Base

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OfferCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder is inner, so it also reads the delegate's own fields: the shopping-list
        // callback, feature name, price formatter and the StoreInfo price helper below.
        return OfferCardViewHolder(binding, onItemWithPositionClickListener, showRetailer, itemWidth, searchIdManager)
    }

    /**
     * Payloads are ignored and every bind redraws the whole card. Binding comes before tracking so
     * the tracker reads the new item and position.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: Base, payloads: List<Any>) {
        (viewHolder as? OfferCardAdapterDelegate<T, Base>.OfferCardViewHolder)?.apply {
            bind(model as T)
            trackWith(impressionTracker)
        }
    }

    inner class OfferCardViewHolder(
        private val binding: OfferCardBinding,
        private val onItemWithPositionClickListener: OnItemWithPositionClickListener<T>,
        private val showRetailer: Boolean,
        private val itemWidth: Int?,
        private val searchIdManager: SessionTokens?
    ) : ItemViewHolder<T>(binding.root), ImpressionViewHolder<OfferImpressionEvent>{

        /**
         * Set by bind. Clicks and impression tracking read it when they fire, never at setup time.
         */
        override var item: T? = null
        override val impressionView: View = itemView

        /**
         * Each entry reads trackingData again, and each read builds a fresh event.
         */
        override val debugInfo: Map<String, String> get() {
            return mapOf(
                "offerId" to (trackingData?.offerId?.toString() ?: "null"),
                "position" to (trackingData?.position).toString(),
                "publisher" to (trackingData?.publisherId?.toString() ?: "null"),
                "name" to (item?.name).toString(),
                "adFormat" to (trackingData?.format).toString()
            )
        }

        /**
         * The position here is the zero-based adapter position. For example, offer id 42 at
         * position 3 gives the feature's kraken string followed by "-offer-42-3".
         */
        override val impressionId: String? get() = item
            ?.let { offer -> getFeatureName().krakenString() + "-offer-" + offer.id + "-" + bindingAdapterPosition }

        /**
         * Built anew on every read. The position is one-based, so adapter position 0 is reported
         * as 1.
         */
        override val trackingData: OfferImpressionEvent? get() = item?.let { item ->
            OfferImpressionEvent(
                item.address.offerId,
                brochureId = item.address.brochureId,
                publisherId = PublisherId(item.getTrackingId()),
                position = bindingAdapterPosition + 1,
                isDynamic = item.isOpen,
                format = item.getEvent(),
                placement = item.trackingInfo,
                featureName = getFeatureName(),
                searchId = searchIdManager?.currentToken,
                newExternalTrackingUrls = item.location.impressionTracking,
            )
        }

        /**
         * Registered once per holder. The item is looked up at click time, and a click on an
         * unbound holder is dropped.
         */
        init {
            binding.root.setDebouncedClickListener {
                onItemWithPositionClickListener.onItemClick(item ?: return@setDebouncedClickListener, bindingAdapterPosition)
            }
        }

        fun bind(item: T) {
            this.item = item
            binding.bindViews(item)
            // Replaced on every bind. The lambda reads this.item, so it acts on whatever item is
            // bound when tapped.
            binding.offerCardFavoritePlus.setDebouncedClickListener {
                onAddToShoppingListListener(this.item ?: return@setDebouncedClickListener)
            }
            binding.card.apply {
                // Scales the card height with the given width, keeping the designed proportions
                itemWidth?.let { itemWidth ->
                    val cardWidth = resources.getDimensionPixelSize(Dimens.offerCardWidth)
                    // The multiplication comes before the integer division to keep precision. For
                    // example, a design width of 160px, a design height of 240px and itemWidth 200
                    // give 240 * 200 / 160 = 300.
                    val cardHeight = resources.getDimensionPixelSize(Dimens.offerCardHeight) * itemWidth / cardWidth
                    layoutParams = layoutParams.apply {
                        width = itemWidth
                        height = cardHeight
                    }
                }
            }
        }

        /**
         * A null item clears the texts and unchecks the favourite toggle. The toggle's checked
         * state follows isOpen.
         */
        private fun OfferCardBinding.bindViews(item: T?) {
            imageView.setHardwareImage(item?.openingHours)
            nameView.text = item?.name
            offerCardRetailer.isVisible = showRetailer
            offerCardRetailer.text = item?.code
            offerCardFavoritePlus.isChecked = item?.isOpen ?: false
            offerCardPrice.setPrice(priceFormatter, item?.price, StringRes.priceFormat)
            // Uses the private setPriceText defined below, not the imported setPrice used for the
            // current price.
            offerCardOldPrice.setPriceText(priceFormatter, item?.category)
            displayNameView.text = item?.displayName
            updateTextLines()
        }

        // The line count and guideline depend on where the old price ends up, so they are set once it is laid out
        private fun OfferCardBinding.updateTextLines() {
            // The old price counts as visible only when both the display name and the old price
            // have text and the old price starts at or below the bottom of the price, which means
            // it sits on its own row. The changes are posted to nameView so they run after the
            // current layout pass.
            val ensureUpdate = { ->
                val oldPriceVisible = !displayNameView.text.isNullOrBlank() &&
                        !offerCardOldPrice.text.isNullOrBlank() &&
                        (offerCardOldPrice.top >= offerCardPrice.bottom)
                nameView.post {
                        // The name gets one line when the retailer row or the old price row takes
                        // space, and two lines otherwise.
                        nameView.setLines(if (showRetailer || oldPriceVisible) 1 else 2)
                        // The larger text block is used only when both the retailer and the old
                        // price row are shown.
                        setGuidelineSize(if (showRetailer && oldPriceVisible) TextBlockSize.Large else TextBlockSize.Default)
                    }
            }

            // Positions can be read right away only when the view is laid out and no new layout is
            // pending. Otherwise the check waits for the next layout.
            if (offerCardOldPrice.isLaidOut && !offerCardOldPrice.isLayoutRequested) {
                ensureUpdate.invoke()
            } else {
                offerCardOldPrice.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself before running, so each wait triggers the
                        // update only once.
                        view.removeOnLayoutChangeListener(this)
                        ensureUpdate.invoke()
                    }
                })
            }
        }

        private fun OfferCardBinding.setGuidelineSize(textBlockSize: TextBlockSize) {
            // The enum holds a dimension resource, which is turned into pixels here, since
            // setGuidelineEnd expects pixels.
            textGuideline.setGuidelineEnd(textGuideline.resources.getDimensionPixelSize(textBlockSize.heightDp))
        }
    }

    /**
     * Each entry links a text block height to a dimension resource that sets the guideline's
     * distance from the card's end.
     */
    enum class TextBlockSize(val heightDp: Int) {
        Small(Dimens.offerCardTextBlockSmall),
        Default(Dimens.offerCardTextBlockDefault),
        Large(Dimens.offerCardTextBlockLarge),
    }

    /**
     * A null price clears the text. The amount is the single amount, else the range's minimum. If there is no
     * amount or the formatter returns null, the raw price text is used.
     */
    private fun TextView.setPriceText(priceFormatter: PriceFormatter, price: Price?) {
        this.text = if (price == null) null
        else {
            // Recommended retail prices are formatted with the RRP style, and all others with the
            // Previous style. For example, an RRP price with no amount and a minAmount of 9.99 is
            // formatted from 9.99.
            if (price.isRecommendedRetailPrice) {
                (price.amount ?: price.minAmount)?.let {
                    priceFormatter.formatPrice(it.toDouble(), price.currencyCode, PriceFormat.RRP)
                        ?: price.displayAmount
                } ?: price.displayAmount
            } else {
                (price.amount ?: price.minAmount)?.let {
                    priceFormatter.formatPrice(it.toDouble(), price.currencyCode, PriceFormat.Previous)
                        ?: price.displayAmount
                } ?: price.displayAmount
            }
        }
    }
}
