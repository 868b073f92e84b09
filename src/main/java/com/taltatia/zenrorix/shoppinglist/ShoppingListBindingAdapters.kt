/*
 * Data-binding adapter for the offerCount attribute: one nullable count sets a TextView's text,
 * text color and background. Null and zero share the plain styling, and positive counts get white
 * text on the offer-count background.
 */
package com.taltatia.zenrorix.shoppinglist

import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import fr.taltatia.android.R

object ShoppingListBindingAdapters {

    @JvmStatic
    @BindingAdapter("offerCount")
    fun setOfferCount(textView: TextView, offerCount: Int?) {
        var textString = ""

        if (offerCount == null) {
            textString = ""
        } else if (offerCount == 0) {
            textString = textView.context.getString(R.string.search_results_none)
        } else {
            // For example, 3 selects the plural form for quantity 3 and also passes 3 as the
            // format argument.
            textString = textView.context.resources.getQuantityString(R.plurals.search_results,
                    offerCount,
                    offerCount)
        }

        textView.text = textString
        textView.setTextColor(if (offerCount == null || offerCount == 0) {
            0x66000000
        } else {
            ResourcesCompat.getColor(textView.resources, com.taltatia.styles.R.color.white, null)
        })
        // Resource 0 clears any background left over from an earlier positive count.
        textView.setBackgroundResource(if (offerCount == null || offerCount == 0) {
            0
        } else {
            R.drawable.bg_item_sl_text_offer_count
        })
    }

}
