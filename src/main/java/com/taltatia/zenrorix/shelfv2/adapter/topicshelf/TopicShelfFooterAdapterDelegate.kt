/*
 * Shows the footer tile of the topic shelf carousel, which has a "more" button. The shelf model
 * and the click listener are fixed when the delegate is built, so every holder it creates binds
 * the same shelf data and shares one listener. bindViewHolder only records which footer model the
 * holder shows.
 */
package com.taltatia.zenrorix.shelfv2.adapter.topicshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.TopicShelfModel
import com.taltatia.zenrorix.topicshelf.domain.model.TopicShelfFooter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterModel
import de.zenrorix.android.databinding.TopicShelfFooterBinding

class TopicShelfFooterAdapterDelegate(
    private val data: TopicShelfModel,
    private val onClickListener: View.OnClickListener
) : AdapterDelegate<AdapterModel> {

    override fun isForModel(adapterModel: AdapterModel): Boolean = adapterModel is TopicShelfFooter

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TopicShelfFooterBinding.inflate(inflater, parent, false)
        // The shelf data is bound once here at creation, not on each bind.
        return ViewHolder(data, binding, onClickListener)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: AdapterModel, payloads: List<Any>) {
        (viewHolder as? ViewHolder)?.item = model as TopicShelfFooter
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdapterModel? {
        // A holder from another delegate throws ClassCastException here.
        return (viewHolder as ViewHolder).item
    }

    class ViewHolder(data: TopicShelfModel, binding: TopicShelfFooterBinding, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
        var item: TopicShelfFooter? = null

        init {
            binding.item = data
            binding.moreButton.setOnClickListener(onClickListener)
        }
    }
}
