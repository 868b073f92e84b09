/*
 * Data-binding adapters that set padding, gravity, paint flags, colors, text, alpha and visibility
 * on views from layout attributes. Each one is @JvmStatic, so generated binding code can call it
 * as a static method. Color strings are parsed with Color.parseColor. A string that throws
 * IllegalArgumentException is logged through Hipster and leaves the view unchanged. Both
 * setCheckedOff overloads share one attribute, and binding picks the overload by the view's type.
 */
package com.taltatia.zenrorix.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.taltatia.common.log.Hipster

object StylingBindingAdapters {

    @JvmStatic
    @BindingAdapter("app:adjustPadding")
    fun bindPadding(textView: TextView, extraPadding: Boolean) {
        // For example, true gives 16dp, which becomes 32 px on a screen with density 2.0. Only the
        // top and bottom padding change, and left and right are kept.
        val paddingDp = if (extraPadding) 16f else 4f
        val paddingPixel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, paddingDp, textView.context.resources.displayMetrics
        ).toInt()
        textView.setPadding(textView.paddingLeft, paddingPixel, textView.paddingRight, paddingPixel)
    }

    @JvmStatic
    @BindingAdapter("app:align_center")
    fun bindCentered(textView: TextView, centered: Boolean) {
        textView.gravity = if (centered) {
            Gravity.CENTER
        } else {
            Gravity.START
        }
    }

    @JvmStatic
    @BindingAdapter("app:strike_through")
    fun bindStrikethrough(textView: TextView, isStrikethrough: Boolean) {
        // Assigning paintFlags replaces every flag, so any flag set earlier on the view is
        // cleared, not only strike-through.
        textView.paintFlags = if (isStrikethrough) {
            Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            Paint.ANTI_ALIAS_FLAG
        }
    }

    @JvmStatic
    @BindingAdapter("app:background_color")
    fun setBackgroundColor(view: View, color: String?) {
        // A null or empty color does nothing and keeps the current background.
        if (!color.isNullOrEmpty()) {
            try {
                view.setBackgroundColor(Color.parseColor(color))
            } catch (e: IllegalArgumentException) {
                Hipster.d(e)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:text_color")
    fun setFontColor(textView: TextView, color: String?) {
        if (!color.isNullOrEmpty()) {
            try {
                textView.setTextColor(Color.parseColor(color))
            } catch (e: IllegalArgumentException) {
                Hipster.d(e)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:setText")
    fun setText(textView: TextView, @StringRes textRes: Int?) {
        // A null or 0 resource id leaves the existing text in place.
        if (textRes != null && textRes != 0) {
            val string = textView.context.getString(textRes)
            textView.text = string
        }
    }

    @JvmStatic
    @BindingAdapter("app:background_tint")
    fun View.setBackgroundTint(color: String) {
        try {
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            Hipster.d(e)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["app:is_checked_off"])
    fun setCheckedOff(textView: TextView, isChecked: Boolean) {
        // A checked item gets strike-through and 40% opacity. An unchecked item goes back to
        // anti-alias only and full opacity.
        val (paint, alpha) = if (isChecked) {
            (Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG) to 0.4f
        } else {
            Paint.ANTI_ALIAS_FLAG to 1.0f
        }
        textView.paintFlags = paint
        textView.alpha = alpha
    }

    @JvmStatic
    @BindingAdapter(value = ["app:is_checked_off"])
    fun setCheckedOff(imageView: ImageView, isChecked: Boolean) {
        imageView.alpha = if (isChecked) 0.4f else 1.0f
    }

    @JvmStatic
    @BindingAdapter(value = ["app:visibility"])
    fun setVisibility(view: View, visible: Boolean) {
        // False uses GONE, so the hidden view gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
