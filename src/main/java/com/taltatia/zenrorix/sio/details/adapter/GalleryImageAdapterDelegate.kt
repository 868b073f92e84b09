/*
 * Binds one gallery image per row of the inner image pager: each row inflates its own layout,
 * hands the whole ImageListItemModel to the data-binding layout, and reads it back from that
 * binding when asked.
 */
package com.taltatia.zenrorix.sio.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.details.domain.model.ImageListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import de.zenrorix.android.databinding.ListItemGalleryImageBinding

internal class GalleryImageAdapterDelegate : AdapterDelegate<ImageListItemModel> {

    /**
     * Accepts every model, because the gallery pager builds its delegate manager around this
     * delegate alone.
     */
    override fun isForModel(adapterModel: ImageListItemModel): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemGalleryImageBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ImageListItemModel,
        payloads: List<Any>
    ) {
        (viewHolder as ViewHolder).binding.setModel(model)
    }

    /**
     * Nothing is stored besides the binding variable, so this returns whatever bindViewHolder last
     * set.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ImageListItemModel? {
        return (viewHolder as ViewHolder).binding.getModel()
    }

    class ViewHolder(val binding: ListItemGalleryImageBinding) : RecyclerView.ViewHolder(binding.root)

}
