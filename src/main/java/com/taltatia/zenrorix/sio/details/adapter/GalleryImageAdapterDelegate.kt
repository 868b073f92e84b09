package com.taltatia.zenrorix.sio.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.details.domain.model.ImageListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import de.zenrorix.android.b.m3

/**
 * Adapter for the image pages of the offer gallery; every item is an ImageListItemModel.
 */
internal class GalleryImageAdapterDelegate : AdapterDelegate<ImageListItemModel> {

    /**
     * Matches every model, which works because the gallery's inner adapter registers this delegate
     * alone.
     */
    override fun isForModel(adapterModel: ImageListItemModel): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.d0 {
        val inflater = LayoutInflater.from(parent.context)
        val binding = m3.M(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.d0,
        model: ImageListItemModel,
        payloads: List<Any>
    ) {
        (viewHolder as ViewHolder).binding.O(model)
    }

    /**
     * No separate field is kept; the model is read back from the binding.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.d0): ImageListItemModel? {
        return (viewHolder as ViewHolder).binding.L()
    }

    class ViewHolder(val binding: m3) : RecyclerView.d0(binding.r())

}
