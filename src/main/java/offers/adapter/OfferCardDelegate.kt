/*
 * Renders offer models as checkable cards with image, prices, expiry and a notification toggle,
 * and reports their impressions. The delegate gives each inflated card a holder with the image
 * loader and the three listeners. On each bind it pushes the offer model into the holder and then
 * registers the holder with the impression tracker. The holder keeps the bound model, which its
 * click listeners, impression id and tracking data all read at call time, so they reflect the last
 * bind. An isBinding flag mutes checkbox callbacks while bind sets the checkbox itself.
 */
package offers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.PublisherId
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.list.items.ListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import icons.IconResources
import app.ui.binding.ShoppingListItemBinding
import app.ui.setDebouncedClickListener
import app.ui.setDimmed
import app.ui.setStrikeThroughDimmed
import app.ui.setVisibleOrGone
import analytics.ScreenName
import com.taltatia.images.view.TaltatiaImageView
import image.loader.ImageLoader
import shoppinglist.CacheFileNameMapper
import tracking.event.OfferImpression as OfferImpressionEvent

internal class OfferCardDelegate(
    private val onClickListener: OnItemClickListener<ListItemModel>,
    private val onNotificationClickListener: NotificationClickListener<ListItemModel>,
    private val onCheckedListener: CheckedListener<ListItemModel>,
    private val impressionTracker: ImpressionTracker,
    private val imageLoader: ImageLoader,
) : AdapterDelegate<ListItemModel> {

    override fun createViewHolder(parent: ViewGroup) = OfferCardViewHolder(
        imageLoader,
        ShoppingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onClickListener,
        onNotificationClickListener,
        onCheckedListener
    )

    override fun isForModel(adapterModel: ListItemModel) = adapterModel is ListItemModel.OfferItemModel

    override fun bindViewHolder(
        viewHolder: ViewHolder, model: ListItemModel, payloads: List<Any>
    ) {
        require(viewHolder is OfferCardViewHolder)
        viewHolder.bind(model as ListItemModel.OfferItemModel?)
        // Registration follows bind so the tracker reads impressionId and trackingData from the
        // model just stored.
        viewHolder.trackWith(impressionTracker)
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder) = (viewHolder as? OfferCardViewHolder)?.model

    class OfferCardViewHolder(
        private val imageLoader: ImageLoader,
        private val binding: ShoppingListItemBinding,
        private val onClickListener: OnItemClickListener<ListItemModel>,
        private val onNotificationClickListener: NotificationClickListener<ListItemModel>,
        private val onCheckedListener: CheckedListener<ListItemModel>
    ) : ViewHolder(binding.root), ImpressionViewHolder<OfferImpressionEvent> {

        var model: ListItemModel.OfferItemModel? = null
            private set
        /**
         * Starts true so checkbox changes before the first bind are ignored; bind resets it to
         * false when it finishes.
         */
        private var isBinding = true

        init {
            binding.root.setDebouncedClickListener {
                model?.let { onClickListener.onItemClick(it) }
            }
            // Without the isBinding guard, the programmatic isChecked assignment in bind would
            // reach onCheckedListener as if the user had toggled it.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isBinding) return@setOnCheckedChangeListener
                model?.let { onCheckedListener.onChecked(it, isChecked) }
            }
            binding.itemIcon.setDebouncedClickListener {
                model?.let { onNotificationClickListener.onNotificationClick(it) }
            }
            binding.itemImage.useHardwareBitmaps = true
        }

        fun bind(model: ListItemModel.OfferItemModel?) {
            this.model = model

            // Raised before the checkbox is touched, e.g. rebinding a checked offer into a holder
            // that showed an unchecked one would otherwise emit a spurious onChecked(true).
            isBinding = true

            // With a null model no view is updated, so the card keeps what the previous bind
            // displayed.
            model?.apply {
                binding.checkBox.isChecked = isChecked
                binding.itemImage.setDimmed(isChecked || isExpired)
                binding.itemImage.setVisibleOrGone(image != null)
                if (image != null) {
                    loadImage(binding.itemImage, image)
                }
                binding.primaryText.text = title
                binding.primaryText.setStrikeThroughDimmed(isChecked)
                binding.footerText.text = reducedPrice
                binding.footerText.setStrikeThroughDimmed(isChecked)
                binding.footerText.setVisibleOrGone(reducedPrice != null)
                binding.extraText.text = regularPrice
                binding.extraText.setStrikeThroughDimmed(isChecked)
                binding.extraText.setVisibleOrGone(regularPrice != null)
                binding.headerText.text = unitPrice
                binding.headerText.setStrikeThroughDimmed(isChecked)
                binding.secondaryText.text = expirationDate
                binding.secondaryText.setStrikeThroughDimmed(isChecked)
                // The expiry date shows only for unexpired offers; expired ones show tertiaryText
                // instead.
                binding.secondaryText.setVisibleOrGone(expirationDate != null && !isExpired)
                binding.tertiaryText.setVisibleOrGone(isExpired)
                binding.itemIcon.apply {
                    // The bell is active only for unchecked offers that have an expiration date;
                    // otherwise it is INVISIBLE, so the row keeps its layout space.
                    val enabled = !isChecked && expirationDate != null
                    isClickable = enabled
                    isFocusable = enabled
                    visibility = if (enabled) View.VISIBLE else View.INVISIBLE
                    setImageResource(
                        when (notificationEnabled) {
                            true -> IconResources.notificationOn
                            else -> IconResources.notificationOff
                        }
                    )
                }
                binding.detailText.text = publisherName
                // The publisher name appears only once the offer is checked, again using INVISIBLE
                // to keep the layout steady.
                binding.detailText.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            }

            isBinding = false
        }


        /**
         * Clears the view for a null image; otherwise the loader fetches it with hardware set,
         * matching the useHardwareBitmaps flag set on itemImage in init, and is given
         * CacheFileNameMapper.
         */
        private fun loadImage(imageView: TaltatiaImageView, image: AdImage?) {
            image ?: run {
                imageView.setImageDrawable(null)
                return
            }
            imageLoader.loadIntoView(
                CacheFileNameMapper, image, imageView, hardware = true
            )
        }

        override val impressionView: View get() {
            return itemView
        }

        /**
         * Prefixes the offer's string id, e.g. stringId abc gives shoppingplanner-offer-abc; null
         * while unbound.
         */
        override val impressionId: String? get() {
            return model?.let { "shoppingplanner-offer-${it.offerId.stringId}" }
        }

        /**
         * Built anew on each read, so position is bindingAdapterPosition at that moment; a missing
         * publisherId is replaced by a fixed default.
         */
        override val trackingData: OfferImpressionEvent? get() {
            return model?.run {
                OfferImpressionEvent(
                    offerId = offerId,
                    brochureId = brochureId,
                    publisherId = publisherId ?: PublisherId("1"),
                    position = bindingAdapterPosition,
                    isDynamic = false,
                    format = AdFormat.OfferCard,
                    placement = AdPlacement.shoppingPlanner,
                    featureName = ScreenName.ShoppingPlanner,
                    newExternalTrackingUrls = emptyList(),
                )
            }
        }

        /**
         * Each entry reads trackingData again, rebuilding the event per call; missing values
         * become the text null, e.g. an unbound holder yields position null.
         */
        override val debugInfo: Map<String, String> get() {
            return mapOf(
                "offerId" to (trackingData?.offerId?.stringId ?: "null"),
                "position" to trackingData?.position.toString(),
                "publisher" to (trackingData?.publisherId?.toString() ?: "null"),
                "name" to model?.title.toString(),
                "adFormat" to trackingData?.format.toString()
            )
        }
    }
}
