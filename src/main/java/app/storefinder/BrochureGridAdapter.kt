/*
 * Binds store entries to map cards in a RecyclerView list and diffs updates by store location.
 * Each holder's bind fills the card's text, opening-hours and open-status views, applies a shared
 * card width and then passes the location to the map holder base. The width is computed once and
 * cached in itemWidth, so later binds reuse it.
 */
package app.storefinder

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.MapCardBinding
import app.imageurl.ImageSize
import kotlin.math.roundToInt
import app.util.ResourceUtils
import app.ui.AddressMapLink

class BrochureGridAdapter : ListAdapter<StoreState, BrochureGridAdapter.BrochureViewHolder>(
    object : DiffUtil.ItemCallback<StoreState>() {
        override fun areContentsTheSame(oldItem: StoreState, newItem: StoreState): Boolean = oldItem == newItem
        /**
         * Rows match when their locations are equal, so a store whose other fields change is
         * redrawn in place; areContentsTheSame then compares whole items with equals.
         */
        override fun areItemsTheSame(oldItem: StoreState, newItem: StoreState): Boolean =
            oldItem.location == newItem.location
    }
) {
    // -1 marks a width that has not been computed yet, and it equals
    // ViewGroup.LayoutParams.MATCH_PARENT, so a card sized before then fills its parent.
    private var itemWidth = -1

    override fun onBindViewHolder(holder: BrochureViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrochureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = MapCardBinding.inflate(inflater, parent, false)

        return BrochureViewHolder(itemBinding)
    }

    // Runs the holder's map unbinding whenever its view is recycled, as the counterpart of
    // bindLocation at the end of bind.
    override fun onViewRecycled(holder: BrochureViewHolder) {
        super.onViewRecycled(holder)
        holder.unbindMap()
    }

    private fun applyItemWidth(view: View) {
        if (!ResourceUtils.isTablet(view.resources)) {
            // The width is measured once, and only while the list holds more than one item, so a
            // lone card keeps -1 and spans the parent; tablets skip all of this.
            if (itemCount > 1 && itemWidth == -1) {
                val isPortrait = view.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                val displayMetrics = view.resources.displayMetrics
                // Width in portrait and height in landscape give the same screen side, e.g. 1080
                // px gives 918 px (1080 × 0.85).
                val width = if (isPortrait) displayMetrics.widthPixels else displayMetrics.heightPixels
                itemWidth = (width * .85f).roundToInt()
            }
            val layoutParams = view.layoutParams
            layoutParams.width = itemWidth
            view.layoutParams = layoutParams
        }
    }

    companion object {}

    inner class BrochureViewHolder(private val binding: MapCardBinding) :
        StoreMapViewHolder(binding.root, binding.locationMap, 15.2f) {

        private var boundItem: StoreState? = null

        fun bind(item: StoreState) {
            this.boundItem = item

            applyItemWidth(binding.cardContent)

            binding.image.image = item.markerImage
            binding.image.imagePolicyOverride = ImageSize.MARKER
            binding.locationDistance.text = item.title
            binding.locationTitle.text = item.addressLine
            AddressMapLink.showAddressOnMap(binding.locationTitle, item.addressLine)
            binding.locationSubtitle.text = item.distance
            binding.mapInfo.regularOpeningHours.text = item.regularOpeningHours
            binding.mapInfo.specialOpeningHoursLine.text = item.specialOpeningHours

            // Blank or null special hours hide both the heading and the line.
            val hasSpecialOpeningHours = !item.specialOpeningHours.isNullOrBlank()
            binding.mapInfo.specialOpeningHoursTitle.visibility =
                if (hasSpecialOpeningHours) View.VISIBLE else View.GONE
            binding.mapInfo.specialOpeningHoursLine.visibility =
                if (hasSpecialOpeningHours) View.VISIBLE else View.GONE

            // A null status hides the indicator, and the color is set only when openStatusColor is
            // non-null.
            binding.mapInfo.openIndicationText.visibility = if (item.openStatus == null) View.GONE else View.VISIBLE
            binding.mapInfo.openIndicationText.text = item.openStatus
            item.openStatusColor?.let { binding.mapInfo.openIndicationText.setTextColor(it.toInt()) }

            // Without a phone number, this view shows the generic location header string.
            if (!item.phoneNumber.isNullOrBlank()) {
                binding.locationAddress.text = item.phoneNumber
            } else {
                binding.locationAddress.setText(R.string.address_detail_header_location)
            }

            bindLocation(item.location)
        }
    }
}
