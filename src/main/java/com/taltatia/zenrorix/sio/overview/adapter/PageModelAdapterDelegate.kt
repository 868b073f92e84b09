package com.taltatia.zenrorix.sio.overview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.overview.domain.model.PageModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

import de.zenrorix.android.b.c3

class PageModelAdapterDelegate(
    private val onItemClickListener: OnItemClickListener<PageModel>
) : AdapterDelegate<PageModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.d0 {
        val binding = c3.L(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClickListener)
    }

    /**
     * Payloads are ignored; every bind replaces the whole model.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.d0, model: PageModel, payloads: List<Any>) {
        ((viewHolder as ViewHolder).model) = model
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.d0): PageModel? {
        return (viewHolder as ViewHolder).model
    }

    /**
     * Every PageModel is handled here.
     */
    override fun isForModel(adapterModel: PageModel): Boolean = true

    inner class ViewHolder(private val binding: c3, val onItemClickListener: OnItemClickListener<PageModel>) :
        RecyclerView.d0(binding.r()) {

        var model: PageModel? = null
            set(value) {
                field = value
                binding.N(value)
            }

        init {
            // Set once; reads model when clicked, so recycled holders report their current item
            // and unbound ones do nothing.
            binding.r().setOnClickListener {
                model?.let { onItemClickListener.onItemClick(it) }
            }
        }
    }
}
