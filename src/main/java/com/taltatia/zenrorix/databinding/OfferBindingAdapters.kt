/*
 * Binding adapter that fills a TextView with the formatted offer count, or empty text when the
 * count is null.
 */
package com.taltatia.zenrorix.databinding

import android.widget.TextView
import de.zenrorix.android.R

object OfferBindingAdapters {
    @JvmStatic
    fun setOfferCount(textView: TextView, offerCount: Int?) {
        val countText = offerCount?.let { textView.resources.getString(R.string.offer_count, it) } ?: ""
        textView.text = countText
    }

}
