/*
 * Supplies the grid cells that show page previews inside a delegate-based RecyclerView adapter.
 * createViewHolder inflates the item layout and hands the shared click listener to the holder.
 * bindViewHolder stores the page in the holder, and getModelForViewHolder reads it back. The
 * holder's model setter is the only place that pushes data into the binding, so the cell on screen
 * and its click target stay on the same page.
 */
package com.taltatia.zenrorix.sio.overview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.overview.domain.model.PageModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

import de.zenrorix.android.databinding.GridItemPageBinding

class PageModelAdapterDelegate(
    private val onItemClickListener: OnItemClickListener<PageModel>
) : AdapterDelegate<PageModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = GridItemPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClickListener)
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole cell.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: PageModel, payloads: List<Any>) {
        ((viewHolder as ViewHolder).model) = model
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): PageModel? {
        return (viewHolder as ViewHolder).model
    }

    /**
     * Accepts every PageModel, so this delegate handles all items of that type.
     */
    override fun isForModel(adapterModel: PageModel): Boolean = true

    inner class ViewHolder(private val binding: GridItemPageBinding, val onItemClickListener: OnItemClickListener<PageModel>) :
        RecyclerView.ViewHolder(binding.root) {

        var model: PageModel? = null
            set(value) {
                field = value
                binding.setModel(value)
            }

        init {
            binding.root.setOnClickListener {
                // A click before the first bind, while model is still null, is dropped.
                model?.let { onItemClickListener.onItemClick(it) }
            }
        }
    }
}
