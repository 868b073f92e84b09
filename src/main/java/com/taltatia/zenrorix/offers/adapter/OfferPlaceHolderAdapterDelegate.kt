/*
 * Supplies placeholder rows for offer lists by inflating a fixed layout into a holder that binds
 * no model data.
 */
package com.taltatia.zenrorix.offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.ui.adapter.DefaultAdapterDelegate

import de.zenrorix.android.databinding.ListItemOfferPlaceholderBinding

object OfferPlaceHolderAdapterDelegate : DefaultAdapterDelegate {

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ListItemOfferPlaceholderBinding
            .inflate(LayoutInflater
                .from(parent.context), parent, false).let {
                ViewHolder(it)
            }

    /**
     * The binding is used only for its root view, so the holder keeps no per-item state that would
     * need resetting when recycled.
     */
    class ViewHolder(binding: ListItemOfferPlaceholderBinding) : RecyclerView.ViewHolder(binding.root)
}
