/*
 * Data-binding adapters that toggle a TextView's vertical padding from a boolean and set its text
 * size from a dimension resource id.
 */
package com.taltatia.zenrorix.sio.details

import android.util.TypedValue
import android.widget.TextView
import androidx.databinding.BindingAdapter

object OfferDetailsBindingAdapters {

    @JvmStatic
    @BindingAdapter("android:paddingVertical")
    fun bindPadding(textView: TextView, padding: Boolean) {
        // True gives 4dp of top and bottom padding and false gives none, converted to pixels with
        // the display density; left and right padding are kept.
        val paddingDp = if (padding) 4 else 0
        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            paddingDp.toFloat(),
            textView.context.resources.displayMetrics
        ).toInt()
        textView.setPadding(textView.paddingLeft, paddingPx, textView.paddingRight, paddingPx)
    }

    @JvmStatic
    @BindingAdapter("android:textSize")
    fun bindTextSize(textView: TextView, textSize: Int?) {
        // A null id leaves the current size unchanged; getDimension already returns pixels, which
        // is why the PX unit is used.
        textSize?.let {
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textView.context.resources.getDimension(textSize)
            )
        }
    }
}
