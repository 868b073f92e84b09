/*
 * Provides the row for the Nearby choice. createViewHolder inflates it and wires in the
 * no-argument click callback, bindViewHolder marks the holder as bound to Location.Nearby, and a
 * tap forwards to the callback. The row writes no text from the model, since Nearby carries no
 * data.
 */
package com.taltatia.zenrorix.location

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.location.LocationSelectionModel.Location
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import de.zenrorix.android.databinding.LocationNearbyItemBinding

class LocationNearbyAdapterDelegate(
    private val onItemClick: () -> Unit
) : AdapterDelegate<LocationSelectionModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LocationNearbyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(
            binding = binding,
            onItemClick = onItemClick
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: LocationSelectionModel,
        payloads: List<Any>
    ) {
        (viewHolder as? ViewHolder)?.apply {
            // This cast relies on isForModel matching only the Nearby object.
            item = model as Location.Nearby
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): LocationSelectionModel? {
        return (viewHolder as ViewHolder).item
    }

    override fun isForModel(adapterModel: LocationSelectionModel): Boolean =
        adapterModel is Location.Nearby

    class ViewHolder(
        binding: LocationNearbyItemBinding,
        private val onItemClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Held only so that taps and getModelForViewHolder know the row is bound; nothing is drawn
         * from it.
         */
        var item: Location.Nearby? = null

        init {
            binding.root.setOnClickListener {
                // Ignores taps before the first bind.
                if (item != null) {
                    onItemClick()
                }
            }
        }
    }
}
