/*
 * Shows a location group heading row. createViewHolder inflates the row, bindViewHolder puts the
 * LocationGroup on the holder, and the holder's item setter copies its label into the text view.
 * Group rows have no click handling.
 */
package com.taltatia.zenrorix.location

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.location.LocationSelectionModel.LocationGroup
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import de.zenrorix.android.databinding.LocationGroupItemBinding

class LocationGroupAdapterDelegate : AdapterDelegate<LocationSelectionModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LocationGroupItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LocationGroupAdapterDelegate.ViewHolder(
            binding = binding
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: LocationSelectionModel,
        payloads: List<Any>
    ) {
        (viewHolder as? ViewHolder)?.apply {
            // Unchecked cast that relies on isForModel having accepted only LocationGroup models.
            item = model as LocationGroup
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): LocationSelectionModel? {
        // Gives back the last bound group, or null before any bind.
        return (viewHolder as ViewHolder).item
    }

    override fun isForModel(adapterModel: LocationSelectionModel): Boolean =
        adapterModel is LocationGroup

    class ViewHolder(
        private val binding: LocationGroupItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: LocationGroup? = null
            set(value) {
                field = value
                // Writing the label on every set keeps a recycled row from showing a previous
                // group's text.
                binding.label.text = value?.label
            }
    }
}
