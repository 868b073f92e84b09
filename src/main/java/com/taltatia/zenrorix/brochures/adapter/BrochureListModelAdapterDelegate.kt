/*
 * Builds and binds grid list items for brochure models in a RecyclerView, and wires clicks on the
 * whole item, the favorite button and the location button to listeners the caller supplies. The
 * delegate inflates ListItemBrochureBinding and passes its listeners and a per-delegate
 * transition-name prefix to each holder. On bind it assigns the model to the holder's item and
 * then registers the holder with the impression tracker. Setting item recomputes the tracking id,
 * pushes the model into the data binding and sets the image's transition name. trackingData and
 * debugInfo are rebuilt from the current item on every read.
 */
package com.taltatia.zenrorix.brochures.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.brochures.domain.model.BrochureListModel
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import de.zenrorix.android.databinding.ListItemBrochureBinding
import java.util.UUID

open class BrochureListModelAdapterDelegate<T : BrochureListModel>(
    private val onImageClickListener: OnImageClickListener<T>,
    private val onLocationClickListener: OnItemClickListener<T>,
    private val onFavoriteListener: OnFavoriteListener<T>,
    private val impressionTracker: ImpressionTracker,
    val getFeatureName: () -> FeatureName,
    val searchIdManager: SearchIdManager? = null
) : AdapterDelegate<T> {

    /**
     * Generated once per delegate instance, so all holders created by one delegate share the
     * "grid_<uuid>" prefix, while holders from another delegate get distinct transition names.
     */
    private val uuid = UUID.randomUUID()

    /**
     * Returns true for every model of type T, so this delegate claims any item it is asked about.
     */
    override fun isForModel(adapterModel: T): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup): BrochureListModelAdapterDelegate.ViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemBrochureBinding.inflate(inflater, parent, false)
        return BrochureListModelAdapterDelegate.ViewHolder(
            binding,
            onImageClickListener,
            onLocationClickListener,
            onFavoriteListener,
            "grid_$uuid",
            getFeatureName,
            searchIdManager
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: T, payloads: List<Any>) {
        // A holder of another type is skipped without error. The item is set before registering so
        // that trackingId and the bound data are current when the tracker sees the holder.
        val vh = viewHolder as? BrochureListModelAdapterDelegate.ViewHolder<T>
        vh?.let {
            vh.item = model
            vh.registerWith(impressionTracker)
        }

    }

    /**
     * Returns null for holders of another type and for holders that have not been bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): T? {
        val vh = viewHolder as? BrochureListModelAdapterDelegate.ViewHolder<T>
        return vh?.item
    }

    open class ViewHolder<T : BrochureListModel>(
        val binding: ViewDataBinding,
        private val onImageClickListener: OnImageClickListener<T>,
        private val onLocationClickListener: OnItemClickListener<T>,
        private val onFavoriteListener: OnFavoriteListener<T>,
        private val transitionNamePrefix: String,
        val getFeatureName: () -> FeatureName,
        val searchIdManager: SearchIdManager?
    ) : ItemViewHolder<T?>(binding.root), ImpressionViewHolder<BrochureImpression> {

        override var item: T? = null
            set(value) {
                field = value
                // Reads the field just assigned, so clearing item to null yields an id ending in
                // "-brochure-null".
                trackingId = "${getFeatureName().krakenString}-brochure-${item?.id}"
                value?.let {
                    setData(binding, value)
                    // Uses the position at bind time; for example, position 3 gives
                    // "grid_<uuid>_3", pairing the image for shared-element transitions.
                    ViewCompat.setTransitionName(brochureImage, "${transitionNamePrefix}_$adapterPosition")
                }
            }
        /**
         * These lateinit views are assigned by setBindings in init before any listener uses them.
         * The cast there throws if a binding other than ListItemBrochureBinding is passed.
         */
        private lateinit var brochureImage: ImageView
        private lateinit var favoriteAddButton: View
        private lateinit var locationButton: View
        override var impressionView: View = itemView
        override var trackingId: String = ""

        private fun setBindings(binding: ViewDataBinding) {
            val itemBindings = binding as ListItemBrochureBinding
            brochureImage = itemBindings.gridBrochureItemImage
            favoriteAddButton = itemBindings.gridBrochureItemFavouriteAddButton
            locationButton = itemBindings.gridBrochureItemLocationButton
        }

        private fun setData(binding: ViewDataBinding, data: T?) {
            (binding as ListItemBrochureBinding).brochureListModel = data
        }

        /**
         * Built anew on each read from the current item and adapterPosition, and null when no item
         * is bound. A null isDynamic is reported as false. Assigned values are ignored.
         */
        override var trackingData: BrochureImpression?
            get() = item?.let { item ->
                BrochureImpression(
                    item.brochureId,
                    adapterPosition,
                    item.publisherId,
                    item.isDynamic ?: false,
                    getFeatureName(),
                    item.format,
                    item.placement,
                    searchIdManager?.searchId
                )
            }
            set(impression) {
                // noop
            }

        /**
         * Each value goes through toString, so missing data appears as the string "null" instead
         * of being omitted. Each trackingData access here builds a separate impression object.
         */
        override val debugInfo: Map<String, String> get() {
            return mapOf(
                "title" to  item?.title.toString(),
                "brochureId" to  trackingData?.brochureId.toString(),
                "publisher" to  item?.publisherName.toString(),
                "listPosition" to  trackingData?.shelfPosition.toString(),
                "adFormat" to  trackingData?.format.toString()
            )
        }

        /**
         * Click handlers read item when the click happens, so clicks before the first bind or
         * after item is cleared do nothing.
         */
        init {
            setBindings(binding)
            binding.root.setOnClickListener {
                item?.let { onImageClickListener.onImageClick(it, brochureImage, adapterPosition) }
            }

            favoriteAddButton.setOnClickListener {
                item?.let { onFavoriteListener.onFavoriteClick(it) }
            }

            locationButton.setOnClickListener {
                item?.let { onLocationClickListener.onItemClick(it) }
            }
        }
    }
}
