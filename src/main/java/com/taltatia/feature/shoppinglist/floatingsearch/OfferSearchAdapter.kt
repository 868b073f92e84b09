/*
 * Shows offer search suggestions in a RecyclerView and can list them in reverse, so the last
 * suggestion sits at adapter position 0. setSearchSuggestions replaces the whole list. Each bind
 * maps the adapter position to an index in items, sets the title, calls the optional bound
 * callback and attaches a click handler that passes the item to the listener. Every item must be
 * an OfferSearchSuggestion, because both onCreateViewHolder and onBindViewHolder cast to it. Each
 * view holder builds an impression id from its suggestion's offer id for impression tracking.
 */
package com.taltatia.feature.shoppinglist.floatingsearch

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.images.view.TaltatiaImageView
import app.impression.ImpressionViewHolder
import app.recycler.decor.Labeled
import resources.R
import app.list.items.OfferSearchSuggestion
import tracking.event.OfferImpression as OfferImpressionEvent
import app.ui.setDebouncedClickListener

class OfferSearchAdapter(
    private val offerNameTextSizePx: Int,
    private val listener: OnSuggestionClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and mutable, but only setSearchSuggestions notifies the adapter, so any
     * direct edit needs its own notify call.
     */
    val items: MutableList<Labeled> = ArrayList()
    /**
     * Reversed order is the default until setReversed(false) is called.
     */
    private var reversed: Boolean = true
    private var viewBoundCallback: OnViewBoundListener? = null

    interface OnViewBoundListener {
        /**
         * itemPosition is the adapter position, not the index into items, so with reversed order
         * the two differ.
         */
        fun onViewBound(viewHolder: OfferSearchAdapter.SuggestionViewHolder, itemPosition: Int)
    }

    fun setViewBoundCallback(callback: OnViewBoundListener) {
        viewBoundCallback = callback
    }

    fun setReversed(value: Boolean) {
        reversed = value
        // A full refresh is needed because flipping the order moves every item to a different
        // position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun setSearchSuggestions(searchSuggestions: List<Labeled>) {
        items.clear()
        items.addAll(searchSuggestions)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
                vh as SuggestionViewHolder

        // With 3 items and reversed order, position 0 reads index 2 and position 2 reads index 0;
        // otherwise the indexes match.
        val realPosition = if (reversed) items.size - position - 1 else position
        val item = items[realPosition]
        vh.offerSuggestion = item as OfferSearchSuggestion
        vh.titleView.text = vh.offerSuggestion!!.label
        viewBoundCallback?.onViewBound(vh, position)

        // The handler is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        vh.itemView.setDebouncedClickListener { view ->
            listener?.onSuggestionClick(item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = R.layout.item_offer_search_suggestion
        val view = LayoutInflater
            .from(viewGroup.context)
            .inflate(layout, viewGroup, false)

        // There is a single view type, so this picks the first suggestion; binding replaces it
        val item = items[viewType]
        val suggestion = item as OfferSearchSuggestion
        // The holder keeps this suggestion only until its first bind replaces it.
        val holder = SuggestionViewHolder(view, suggestion)
        // The unit is pixels, which matches the pixel size passed to the constructor.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, offerNameTextSizePx.toFloat())

        return holder
    }

    interface OnSuggestionClickListener {
        fun onSuggestionClick(item: Labeled)
    }

    class SuggestionViewHolder(
        v: View,
        var offerSuggestion: OfferSearchSuggestion?,
    ) : RecyclerView.ViewHolder(v), ImpressionViewHolder<OfferImpressionEvent> {

        val containerView: View = v.findViewById(R.id.offer_suggestion_container)
        val imageView: TaltatiaImageView = v.findViewById(R.id.offer_suggestion_image)
        val titleView: TextView = v.findViewById(R.id.offer_suggestion_name)
        val oldPriceView: TextView = v.findViewById(R.id.offer_suggestion_old_price)
        val priceView: TextView = v.findViewById(R.id.offer_suggestion_price)
        val validityView: TextView = v.findViewById(R.id.offer_suggestion_validity)
        val brandView: TextView = v.findViewById(R.id.offer_suggestion_brand)

        override var trackingData: OfferImpressionEvent? = null

        /**
         * An offerId of 42 gives the id ending in "-42", and a null offerId gives the id ending in
         * "-null". A holder with no suggestion has a null id.
         */
        override val impressionId: String? get() {
            val suggestion = offerSuggestion
            return if (suggestion != null) {
                val offerId = suggestion.offerId
                "shoppingplanner-search-offer-suggestion-" +
                        (if (offerId == null) "null" else offerId.toString())
            } else {
                null
            }
        }

        override val impressionView: View get() = itemView
        /**
         * A missing suggestion or name becomes the text "null" through toString.
         */
        override val debugInfo: Map<String, String?> get() = mapOf("name" to offerSuggestion?.offerName.toString())
    }
}
