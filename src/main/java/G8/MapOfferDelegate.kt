/*
 * Shows a store entry from an offer list as a detail card with a banner image, name, address,
 * distance and a map. The delegate claims MapItemModel items and builds holders on
 * StoreMapViewHolder, passing the row root, the map view and a fixed float. Assigning the model
 * fills every view from its store and hands the store's location to bindLocation.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.StoreDetailBinding
import app.imageurl.ImageSize
import app.offer.ItemModel
import app.storefinder.StoreMapViewHolder
import app.ui.AddressMapLink

class MapOfferDelegate : AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel) = adapterModel is ItemModel.MapItemModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = StoreDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MapOfferViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        (viewHolder as MapOfferViewHolder).model = model as ItemModel.MapItemModel
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = (viewHolder as MapOfferViewHolder).model

    /**
     * Declared inner, so each holder keeps a reference to the delegate instance that created it.
     */
    inner class MapOfferViewHolder(private val binding: StoreDetailBinding) :
        StoreMapViewHolder(binding.root, binding.map, 17.2f) {

        var model: ItemModel.MapItemModel? = null
            set(value) {
                field = value

                // With a null model or a null store nothing is touched, so the views keep whatever
                // an earlier binding wrote.
                value?.store?.also {
                    binding.banner.image = it.markerImage
                    // The override is set on every bind, right after the image, rather than once
                    // per holder.
                    binding.banner.imagePolicyOverride = ImageSize.MARKER
                    binding.name.text = it.title
                    binding.address.text = it.addressLine
                    binding.distance.text = it.distance
                    // The address line shown in the address view drives the directions link.
                    AddressMapLink.showAddressOnMap(binding.address, it.addressLine)
                    // The location is bound last, after all text views have been filled.
                    bindLocation(it.location)
                }
            }
    }

    companion object
}
