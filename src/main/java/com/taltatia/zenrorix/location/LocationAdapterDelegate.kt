/*
 * Renders named locations as RecyclerView rows. createViewHolder inflates a row and gives it the
 * click callback, bindViewHolder stores a Named model on the holder, and the holder's item setter
 * fills in the label and sub-text. Place items with a match range show part of the name in bold,
 * and a tap reports the bound item with its adapter position.
 */
package com.taltatia.zenrorix.location

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.location.LocationSelectionModel.Location
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import de.zenrorix.android.databinding.LocationItemBinding

class LocationAdapterDelegate(
    private val onItemClick: (item: Location.Named, position: Int) -> Unit
) : AdapterDelegate<LocationSelectionModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LocationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LocationAdapterDelegate.ViewHolder(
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
            // Unchecked cast that relies on isForModel having matched this model, so a model that
            // is not Named would throw ClassCastException here.
            item = model as Location.Named
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): LocationSelectionModel? {
        return (viewHolder as ViewHolder).item
    }

    override fun isForModel(adapterModel: LocationSelectionModel): Boolean =
        adapterModel is Location.Named

    class ViewHolder(
        private val binding: LocationItemBinding,
        private val onItemClick: (item: Location.Named, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Setting this is the only place the row gets filled, so each bind rewrites both label and
         * sub-text and a reused holder keeps no stale text.
         */
        var item: Location.Named? = null
            set(value) {
                field = value
                when (value) {
                    is Location.Named.Place -> {
                        // Bold needs both ends, and the range must fit within the name for
                        // setSpan. For example, the name "Berlin Mitte" with spanStart 0 and
                        // spanEnd 3 bolds "Ber".
                        if (value.spanStart != null && value.spanEnd != null) {
                            // Highlights the matched part of the name in bold
                            binding.label.text = SpannableString.valueOf(
                                SpannableStringBuilder(value.name).apply {
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        value.spanStart,
                                        value.spanEnd,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            )
                        } else {
                            binding.label.text = value.name
                        }
                    }

                    else -> binding.label.text = value?.name
                }
                binding.subText.run {
                    text = value?.subText
                    // Null, empty or whitespace-only sub-text hides the line so that it takes no
                    // space.
                    if (value?.subText.isNullOrBlank()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }
            }

        init {
            binding.root.setOnClickListener {
                // Reads item at tap time, so a reused holder reports its current binding, and taps
                // before any bind are ignored.
                item?.let { location ->
                    onItemClick(location, adapterPosition)
                }
            }
        }
    }
}
