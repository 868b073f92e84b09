/*
 * Binds one image per list model by loading its URL into the image view. It is the only delegate
 * of the nested carousel adapter, so it accepts every model it is offered, and the holder keeps
 * the bound model for getModelForViewHolder.
 */
package G8

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.databinding.ImageViewBinding
import app.offer.ImageListItemModel
import imageloading.setImageWithHardwareBitmaps

internal class OfferGalleryDelegate : AdapterDelegate<ImageListItemModel> {

    /**
     * Returning true is correct only while this is the sole delegate in its manager; alongside
     * another delegate it would claim every item.
     */
    override fun isForModel(adapterModel: ImageListItemModel): Boolean = true

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ImageListItemModel, payloads: List<Any>) =
        (viewHolder as GalleryViewHolder).bindModel(model)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { GalleryViewHolder(it) }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ImageListItemModel? =
        (viewHolder as GalleryViewHolder).model

    inner class GalleryViewHolder(
        private val binding: ImageViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        var model: ImageListItemModel? = null
            private set

        fun bindModel(model: ImageListItemModel?) {
            this.model = model
            binding.offerDetailsGalleryImage.setImageWithHardwareBitmaps(model?.imageUrl)
        }
    }
}
