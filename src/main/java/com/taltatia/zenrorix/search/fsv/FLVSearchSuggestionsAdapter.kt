/*
 * Shows offer search suggestions in a RecyclerView, one row per item of the current list.
 * `swapData` and `reverseList` replace that list and refresh every row. `onCreateViewHolder`
 * inflates a row and routes its clicks to the outer `Listener` through a per-holder listener.
 * `onBindViewHolder` fills in the offer name and styling, then hands the holder to the optional
 * bind callback. Each holder also feeds impression tracking from the suggestion it is bound to.
 */
package com.taltatia.zenrorix.search.fsv

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.databinding.StylingBindingAdapters
import com.taltatia.zenrorix.repository.shoppinglist.OfferSearchSuggestion
import com.taltatia.zenrorix.tracking.events.OfferImpression
import fr.taltatia.android.R

class FLVSearchSuggestionsAdapter(
    /** Text size of the offer name, in pixels. */
    private val offerNameTextSizePx: Int,
    private val listener: Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onItemSelected(item: SearchSuggestion)

        fun onMoveItemToSearchClicked(item: SearchSuggestion)
    }

    class SearchSuggestionViewHolder(
        v: View,
        var offerSearchSuggestion: OfferSearchSuggestion?,
        private val listener: Listener?
    ) : RecyclerView.ViewHolder(v), ImpressionViewHolder<OfferImpression> {

        private val featureName = FeatureName.ShoppingPlannerSearchSuggestions
        /**
         * Built from the bound suggestion on each read, so it follows rebinding.
         */
        override val debugInfo: Map<String, String>
            get() = mapOf("name" to offerSearchSuggestion?.offerName.toString())
        override var impressionView: View = v
        /**
         * Recomputed on every read and assigned values are dropped; an offerId of 42 gives
         * "<krakenString>-offer-42", and an unbound holder gives "-offer-null".
         */
        override var trackingId: String
            get() = "${featureName.krakenString}-offer-${offerSearchSuggestion?.offerId}"
            set(_) {}
        override var trackingData: OfferImpression? = null

        var offerName: TextView = v.findViewById(R.id.slOfferSuggestionOfferName)
        var leftIcon: ImageView = v.findViewById(R.id.slOfferSuggestionLeftIcon)
        var publisherName: TextView = v.findViewById(R.id.slOfferSuggestionPublisherName)
        var price: TextView = v.findViewById(R.id.slOfferSuggestionPrice)
        var oldPrice: TextView = v.findViewById(R.id.slOfferSuggestionOldPrice)

        interface Listener {
            /** Called when the user clicks on the item. */
            fun onItemClicked(adapterPosition: Int)
        }

        init {
            itemView.setOnClickListener {
                // Read at click time, so a row that moved since binding still reports its current
                // position.
                val position = adapterPosition
                // Ignore clicks on items that are no longer bound to a position
                val listener = if (position == RecyclerView.NO_POSITION) null else listener
                listener?.onItemClicked(position)
            }
        }
    }

    /**
     * Starts empty; `getItemCount` counts null as zero items, while the other methods dereference
     * it with `!!`.
     */
    var dataSet: List<SearchSuggestion>? = emptyList()
        private set
    /**
     * White means no override: bound rows then keep the colour their layout sets.
     */
    private var textColor = Color.WHITE
    private var onBindSuggestionCallback: OnBindSuggestionCallback? = null

    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val holder = vh as SearchSuggestionViewHolder
        // Replaces the suggestion given at creation, so tracking and debug info always describe
        // the row just bound.
        holder.offerSearchSuggestion = dataSet!![position] as OfferSearchSuggestion
        holder.offerName.text = holder.offerSearchSuggestion!!.body
        // The old price is always struck through, whether or not the callback later fills it in.
        StylingBindingAdapters.bindStrikethrough(holder.oldPrice, true)
        if (textColor != Color.WHITE) {
            holder.offerName.setTextColor(textColor)
        }
        // Runs last, so the callback can fill in the icon, publisher and price views and override
        // anything set above.
        onBindSuggestionCallback?.onBindSuggestion(holder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater =  LayoutInflater.from(viewGroup.context)
        val v =  inflater.inflate(R.layout.search_suggestion_item,viewGroup,false)
        return SearchSuggestionViewHolder(
            v,
            dataSet!![viewType] as OfferSearchSuggestion,
            object : SearchSuggestionViewHolder.Listener {

                // The position is looked up in the list current at click time, so after `swapData`
                // or `reverseList` it selects from the new list.
                override fun onItemClicked(adapterPosition: Int) {
                    listener?.onItemSelected(dataSet!![adapterPosition])
                }
            }
        ).apply {
            // The size is given in pixels so it is used as passed, with no sp scaling.
            offerName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                offerNameTextSizePx.toFloat()
            )
        }
    }

    fun reverseList() {
        // `reversed()` makes a new list, for example [a, b, c] becomes [c, b, a], and every row is
        // rebound.
        dataSet = dataSet!!.reversed()
        notifyDataSetChanged()
    }

    fun setOnBindSuggestionCallback(callback: OnBindSuggestionCallback) {
        onBindSuggestionCallback = callback
    }

    fun setTextColor(color: Int) {
        // Only a real colour change triggers a rebind; setting the same colour again does nothing.
        val changed = textColor != color
        textColor = color
        if (changed) {
            notifyDataSetChanged()
        }
    }

    fun swapData(searchSuggestions: List<SearchSuggestion>) {
        dataSet = searchSuggestions
        notifyDataSetChanged()
    }

    interface OnBindSuggestionCallback {
        fun onBindSuggestion(viewHolder: SearchSuggestionViewHolder, itemPosition: Int)
    }
}
