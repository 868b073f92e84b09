/*
 * Static helpers that switch a page thumbnail and its page-number label between a selected and an
 * unselected look. @JvmStatic exposes them as plain static methods to Java callers.
 */
package com.taltatia.zenrorix.sio.overview

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import fr.taltatia.android.R

internal object OverviewPageBindings {

    @JvmStatic
    fun setImageSelectedStyle(imageView: ImageView, isPageSelected: Boolean) {
        imageView.setBackgroundResource(
            if (isPageSelected) {
                R.drawable.bg_page_overview_selected_image
            } else {
                R.drawable.bg_page_overview_unselected_image
            }
        )
    }

    @JvmStatic
    fun setTextViewSelectedStyle(textView: TextView, isPageSelected: Boolean) {
        // Selected pages get white bold text on a drawable; unselected pages get translucent black
        // text with no background.
        if (isPageSelected) {
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.bg_page_overview_selected_number)
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            // ARGB black at alpha 0x88. The literal exceeds Int range and is a Long in Kotlin, so
            // toInt() is needed.
            textView.setTextColor(0x88000000.toInt())
            textView.background = null
            // Typeface.create builds a regular style from the current family.
            // setTypeface(typeface, NORMAL) would keep a typeface that is already bold.
            textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL))
        }
    }
}
