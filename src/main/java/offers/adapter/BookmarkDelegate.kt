/*
 * Binds bookmark entries of a mixed list into shopping-list rows and forwards row taps, checkbox
 * toggles and notification-icon taps to injected listeners. The delegate claims only
 * BookmarkItemModel, builds a BookmarkViewHolder on a trimmed layout, and on each bind fills the
 * holder before handing it to the ImpressionTracker. The holder's bound item is the single source
 * for its callbacks and tracking values. A suppressListeners flag keeps the checkbox writes made
 * during bind from being reported as user checks.
 */
package offers.adapter

import analytics.ScreenName
import app.brochure9.AdPlacement
import app.brochure9.PublisherId
import app.brochure9.formatForPage
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.list.items.ListItemModel
import app.list.items.ListItemModel.BookmarkItemModel
import app.tracking.event.BrochureImpression
import app.ui.binding.ShoppingListItemBinding
import app.ui.setDebouncedClickListener
import app.ui.setDimmed
import app.ui.setStrikeThroughDimmed
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import image.loader.ImageLoader
import icons.IconResources
import shoppinglist.CacheFileNameMapper
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

internal class BookmarkDelegate(
    private val clickListener: OnItemClickListener<ListItemModel>,
    private val notificationClickListener: NotificationClickListener<ListItemModel>,
    private val checkedListener: CheckedListener<ListItemModel>,
    private val impressionTracker: ImpressionTracker,
) : AdapterDelegate<ListItemModel> {
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ListItemModel,
        payloads: List<Any>,
    ) {
        // The cast below throws for any model other than BookmarkItemModel, so correct routing
        // relies on isForModel.
        require(viewHolder is BookmarkViewHolder)
        viewHolder.bind(model as BookmarkItemModel)
        // Runs after bind, so the holder's item, trackingData and impressionId already match the
        // new model at this call.
        viewHolder.trackWith(impressionTracker)
    }

    override fun createViewHolder(parent: ViewGroup): BookmarkViewHolder {
        val binding = ShoppingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Hidden once here since bind never sets them; a zero goneTopMargin means primaryText gets
        // no top margin when the view its top is constrained to is GONE.
        binding.itemContentGroup.visibility = View.GONE
        binding.detailText.visibility = View.GONE
        with(binding.primaryText.layoutParams as ConstraintLayout.LayoutParams) {
            goneTopMargin = 0
        }

        return BookmarkViewHolder(binding, clickListener, notificationClickListener, checkedListener)
    }

    override fun isForModel(adapterModel: ListItemModel): Boolean {
        return adapterModel is BookmarkItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ListItemModel? {
        viewHolder as? BookmarkViewHolder ?: return null
        return viewHolder.item
    }

    class BookmarkViewHolder(
        private val binding: ShoppingListItemBinding,
        private val clickListener: OnItemClickListener<ListItemModel>,
        private val notificationClickListener: NotificationClickListener<ListItemModel>,
        private val checkedListener: CheckedListener<ListItemModel>,
    ) : RecyclerView.ViewHolder(binding.root), ImpressionViewHolder<BrochureImpression> {

        /**
         * Set only through bind; while null, every click callback does nothing and trackingData
         * and impressionId return null.
         */
        var item: BookmarkItemModel? = null
            private set

        // Suppresses the onCheckedChanged listener
        private var suppressListeners = true

        override val impressionView: View = itemView

        init {
            binding.root.setDebouncedClickListener(::onItemClicked)
            binding.checkBox.setOnCheckedChangeListener(::onCheckedChanged)
            binding.itemIcon.setDebouncedClickListener(::onNotificationClicked)
        }

        private fun onItemClicked(view: View) {
            item?.let {
                clickListener.onItemClick(it)
            }
        }

        /**
         * Toggles made by bind, or made before the first bind, are dropped because
         * suppressListeners is true at those times.
         */
        private fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (suppressListeners) return
            item?.let {
                checkedListener.onChecked(it, isChecked)
            }
        }

        private fun onNotificationClicked(view: View) {
            item?.let {
                notificationClickListener.onNotificationClick(it)
            }
        }

        /**
         * Rebuilt on each read; shelfPosition is the current adapter position, and a missing
         * publisherId falls back to a fixed PublisherId.
         */
        override val trackingData: BrochureImpression?
            get() {
                val it = item ?: return null
                return BrochureImpression(
                    brochureId = it.brochureId,
                    shelfPosition = bindingAdapterPosition,
                    publisherId = it.publisherId ?: PublisherId("1"),
                    dynamic = false,
                    featureName = ScreenName.ShoppingPlanner,
                    format = formatForPage(it.page),
                    placement = AdPlacement.shoppingPlanner,
                    newExternalTrackingUrls = emptyList(),
                    badgeStatus = null,
                )
            }

        /**
         * Null values become the text "null" through both toString and string templates, so all
         * five keys are always present.
         */
        override val debugInfo: Map<String, String>
            get() {
                val modelInfo = item
                val trackingInfo = trackingData
                return mapOf(
                    "title" to modelInfo?.title.toString(),
                    "brochureId" to modelInfo?.brochureId.toString(),
                    "publisher" to modelInfo?.publisherName.toString(),
                    "listPosition" to "${trackingInfo?.shelfPosition}",
                    "adFormat" to "${trackingInfo?.format}",
                )
            }

        override val impressionId: String?
            get() {
                val model = item ?: return null
                // A model whose brochureId and page render as 42 and 3 gives
                // "shoppingplanner-bookmark-42-3", so each page of a brochure has its own id.
                return "shoppingplanner-bookmark-${model.brochureId}-${model.page}"
            }

        fun bind(item: BookmarkItemModel?) {
            this.item = item
            // Keep the checked listener quiet while the views are updated
            suppressListeners = true
            if (item != null) {
                with(binding) {
                    val imageLoader = ImageLoader.instance
                    checkBox.isChecked = item.isChecked

                    imageLoader.loadIntoView(CacheFileNameMapper, item.image, itemImage, true)
                    // Dimmed when checked or expired, while the texts below are struck through
                    // only when checked.
                    itemImage.setDimmed(item.isChecked || item.isExpired)

                    primaryText.text = item.title
                    primaryText.setStrikeThroughDimmed(item.isChecked)

                    secondaryText.text = item.expirationDate
                    // Shown only for a known, unexpired date; expired items show tertiaryText
                    // instead, so the two are never visible together.
                    secondaryText.visibility = if (item.expirationDate == null || item.isExpired) View.GONE else View.VISIBLE
                    secondaryText.setStrikeThroughDimmed(item.isChecked)

                    tertiaryText.visibility = if (item.isExpired) View.VISIBLE else View.GONE

                    with(itemIcon) {
                        // Interactive and visible only for unchecked items with an expiration
                        // date; the on/off image is set regardless, so it is right if a later bind
                        // shows the icon.
                        isClickable = !item.isChecked && item.expirationDate != null
                        isFocusable = !item.isChecked && item.expirationDate != null
                        visibility = when {
                            item.isChecked -> View.GONE
                            item.expirationDate == null -> View.GONE
                            else -> View.VISIBLE
                        }
                        setImageResource(
                            if (item.notificationEnabled) {
                                IconResources.notificationOn
                            } else {
                                IconResources.notificationOff
                            },
                        )
                    }
                }
            }
            // Reset even when item is null, so user taps after any bind reach checkedListener.
            suppressListeners = false
        }
    }
}
