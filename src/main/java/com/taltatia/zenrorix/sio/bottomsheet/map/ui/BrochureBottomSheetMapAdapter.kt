/*
 * Renders each MarkerViewModel in dataSet as one bottom-sheet row holding a static map image, a
 * marker pin, the store name, address, distance, phone and opening hours, and an opening-hours
 * disclaimer. onCreateViewHolder inflates the row and stores the map's pixel size in w and h,
 * which onBindViewHolder then writes into the static map URL before signStaticMapUrl adds a key or
 * a signature. Two feature flags are checked on every bind: one picks how the map URL is keyed,
 * the other shows or hides the disclaimer. Assigning a new list to dataSet redraws every row.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.storefinder.MarkerViewModel
import com.taltatia.zenrorix.util.AddressUtils
import com.taltatia.zenrorix.util.CryptoUtils

import fr.taltatia.android.R

import kotlin.properties.Delegates

class BrochureBottomSheetMapAdapter(
    val imageLoader: ImageLoader,
    val featureFlagResolver: FeatureFlagResolver,
    val clickListener: View.OnClickListener
) : RecyclerView.Adapter<BrochureBottomSheetMapAdapter.ViewHolder>() {

    /**
     * The observer runs only when a new list is assigned, so changing the contents of an existing
     * mutable list in place does not refresh the rows.
     */
    internal var dataSet: List<MarkerViewModel> by Delegates.observable(ArrayList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * Reading w or h before onCreateViewHolder has assigned them throws IllegalStateException, so
     * binding relies on RecyclerView creating a holder first.
     */
    private var w by Delegates.notNull<Int>()
    private var h by Delegates.notNull<Int>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val storeFinderMapView: ImageView = itemView.findViewById(R.id.storefinderMapView)
        val storeFinderPinView: ImageView = itemView.findViewById(R.id.storefinderPinView)
        val storeName: TextView = itemView.findViewById(R.id.store_name)
        val storeAddress: TextView = itemView.findViewById(R.id.store_address)
        val storeDistance: TextView = itemView.findViewById(R.id.store_distance)
        val storeHourInfo: TextView = itemView.findViewById(R.id.openingHoursLine)
        val storeHourExtraInfo: TextView = itemView.findViewById(R.id.openIndicationText)
        val specialOpeningHoursTitle: TextView = itemView.findViewById(R.id.specialOpeningHoursTitle)
        val specialOpeningHoursLine: TextView = itemView.findViewById(R.id.specialOpeningHoursLine)
        val closedHoursTitle: TextView = itemView.findViewById(R.id.closedHoursTitle)
        val closedHoursLine: TextView = itemView.findViewById(R.id.closedHoursLine)
        val storePhone: TextView = itemView.findViewById(R.id.store_phone)
        val openingHoursDisclaimer: TextView = itemView.findViewById(R.id.opening_hours_disclaimer)
        val close: ImageView = itemView.findViewById(R.id.close)
        val container: ConstraintLayout = itemView.findViewById(R.id.openingHoursDisclaimerInnerLayout)
    }

    override fun getItemCount(): Int = dataSet.size

    /**
     * Joins the three disclaimer strings and applies colour, underline and bold to the middle part
     * only. For example, with a partOne of 10 characters and a partTwo of 8, all three spans cover
     * indices 10 to 18, end exclusive.
     */
    private fun getOpeningHoursDisclaimerText(context: Context): SpannableStringBuilder {
        val partOne = context.getString(R.string.opening_hours_disclaimer_part_one)
        val partTwo = context.getString(R.string.opening_hours_disclaimer_part_two)
        val partThree = context.getString(R.string.opening_hours_disclaimer_part_three)
        val text = SpannableStringBuilder(partOne + partTwo + partThree)
        text.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(context.resources, com.taltatia.styles.R.color.dark_seafoam_green, null)
            ),
            partOne.length,
            partOne.length + partTwo.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            UnderlineSpan(),
            partOne.length,
            partOne.length + partTwo.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            partOne.length,
            partOne.length + partTwo.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    /**
     * When the flag is on, the URL is given a plain key parameter, and a null URL gives an empty
     * string. When the flag is off, CryptoUtils signs the URL using a key and a secret, and a null
     * URL is passed to it as an empty string.
     */
    private fun signStaticMapUrl(urlString: String?, context: Context): String {
        return if (featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.UseTaltatiaGooglePlacesKey)) {
            urlString?.let { it + "&key=" + context.getString(R.string.google_places_and_maps_api_key_taltatia) } ?: ""
        } else {
            val apiKey = context.getString(R.string.google_places_and_maps_api_key_axel_springer)
            val apiSecret = context.getString(R.string.google_static_maps_api_secret_axel_springer)
            CryptoUtils.generateSignedUrlForStaticGoogleMaps(apiKey, apiSecret, urlString?: "")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataSet[position]
        val context = holder.storeHourInfo.context
        // Replaces the literal, case-sensitive "[w]x[h]" placeholder. With w = 600 and h = 300,
        // "size=[w]x[h]" becomes "size=600x300". A null staticMapUrl stays null here and is
        // handled by signStaticMapUrl.
        val scaledStaticMapUrl = data.staticMapUrl?.replace("[w]x[h]", "${w}x$h", false)
        val signedStaticMapUrl = signStaticMapUrl(scaledStaticMapUrl, context)

        imageLoader.loadUrl(data.markerUrl, holder.storeFinderPinView, true)
        imageLoader.loadUrl(signedStaticMapUrl, holder.storeFinderMapView, true)
        holder.storeName.text = data.title
        AddressUtils.setClickableAddress(holder.storeAddress, data.addressLine)
        holder.storeDistance.text = data.distance
        holder.storeHourInfo.text = data.regularOpeningHours

        holder.specialOpeningHoursLine.text = data.specialOpeningHours
        // A null or empty value hides the title and its line together, so no heading appears
        // without content.
        data.specialOpeningHours.isNullOrEmpty().let { empty ->
            holder.specialOpeningHoursTitle.visibility = if (empty) View.GONE else View.VISIBLE
            holder.specialOpeningHoursLine.visibility = if (empty) View.GONE else View.VISIBLE
        }

        holder.closedHoursLine.text = data.closingHours
        data.closingHours.isNullOrEmpty().let { empty ->
            holder.closedHoursTitle.visibility = if (empty) View.GONE else View.VISIBLE
            holder.closedHoursLine.visibility = if (empty) View.GONE else View.VISIBLE
        }

        // it.text and it.color are resource ids that are resolved against this row's context. The
        // text is shown in upper case.
        data.openStatus?.let {
            //when this is present, the extra info label is shown
            holder.storeHourExtraInfo.text = context.getString(it.text).uppercase()
            holder.storeHourExtraInfo.setTextColor(ContextCompat.getColor(context, it.color))
            holder.storeHourExtraInfo.visibility = View.VISIBLE
        } ?: run {
            holder.storeHourExtraInfo.visibility = View.GONE
        }

        // A null or empty phone shows the noPhoneNumber string in place of a blank field.
        val phoneNumberText = if (data.phone.isNullOrEmpty())
            context.getString(R.string.noPhoneNumber)
        else data.phone
        holder.storePhone.text = phoneNumberText

        // The size is given in sp, so it follows the user's font scale, and the disclaimer text is
        // rebuilt on every bind.
        holder.openingHoursDisclaimer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        holder.openingHoursDisclaimer.text = getOpeningHoursDisclaimerText(holder.openingHoursDisclaimer.context)

        // Visibility is set again on every bind, so while the flag is on, a disclaimer that was
        // closed with the close button appears again when the row is rebound.
        if (!featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.OpeningHoursDisclaimer)) {
            // Hide disclaimer view by default if feature flag is disabled.
            holder.container.visibility = View.GONE
        } else {
            holder.container.visibility = View.VISIBLE
        }

        // A tap anywhere on the disclaimer container goes to the listener passed in by the owner
        // of this adapter.
        holder.container.setOnClickListener(clickListener)

        // This only changes the visibility of this holder's view. It records no state in dataSet,
        // so it lasts only until the next bind.
        holder.close.setOnClickListener {
            // Hide disclaimer view when it is closed intentionally.
            holder.container.visibility = View.GONE
        }
    }

    /**
     * w and h are read again for every new holder. They come from fixed dimension resources, so
     * each read gives the same pixel values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_map_bottom_sheet, parent, false)
        w = parent.context.resources.getDimensionPixelSize(R.dimen.store_finder_static_map_width)
        h = parent.context.resources.getDimensionPixelSize(R.dimen.store_finder_static_map_height)

        return ViewHolder(view)
    }

}
