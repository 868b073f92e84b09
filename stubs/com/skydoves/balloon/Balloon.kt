// Stand-in for the skydoves Balloon tooltip library (com.skydoves.balloon, not served under this
// group by Maven Central): a tooltip in a PopupWindow, a text with an optional icon on a rounded
// background, shown below or above its anchor view. It closes on a tap when asked to and when the
// lifecycle owner it was given is destroyed.
package com.skydoves.balloon

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class Balloon private constructor(private val builder: Builder) : DefaultLifecycleObserver {

    private val textView = TextView(builder.context).apply {
        text = builder.text
        setTextColor(builder.textColor)
        builder.textTypeface?.let { typeface = it }
        setPadding(builder.paddingHorizontal, builder.paddingVertical, builder.paddingHorizontal, builder.paddingVertical)
        compoundDrawablePadding = builder.iconSpace
        builder.iconDrawable?.let { icon ->
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            when (builder.iconGravity) {
                IconGravity.START -> setCompoundDrawablesRelative(icon, null, null, null)
                IconGravity.END -> setCompoundDrawablesRelative(null, null, icon, null)
                IconGravity.TOP -> setCompoundDrawablesRelative(null, icon, null, null)
                IconGravity.BOTTOM -> setCompoundDrawablesRelative(null, null, null, icon)
            }
        }
        background = builder.backgroundDrawable ?: GradientDrawable().apply {
            setColor(builder.backgroundColor)
            cornerRadius = builder.cornerRadius
        }
    }

    private val popupWindow = PopupWindow(
        textView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    ).apply {
        isOutsideTouchable = builder.dismissWhenTouchOutside
        isFocusable = false
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    init {
        if (builder.dismissWhenClicked) {
            textView.setOnClickListener { dismiss() }
        }
        builder.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Shows the tooltip below the anchor, or above it when the arrow points from the bottom.
     */
    fun showAlignBottom(anchor: View) {
        if (builder.arrowOrientation == ArrowOrientation.BOTTOM) {
            showAlignTop(anchor)
            return
        }
        anchor.post {
            if (anchor.isAttachedToWindow && !popupWindow.isShowing) {
                popupWindow.showAsDropDown(anchor, 0, 0, Gravity.START)
            }
        }
    }

    fun showAlignTop(anchor: View) {
        anchor.post {
            if (anchor.isAttachedToWindow && !popupWindow.isShowing) {
                textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                popupWindow.showAsDropDown(anchor, 0, -(anchor.height + textView.measuredHeight), Gravity.START)
            }
        }
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        dismiss()
    }

    class Builder(val context: Context) {
        internal var text: CharSequence = ""
        internal var textColor: Int = Color.WHITE
        internal var textTypeface: Typeface? = null
        internal var backgroundColor: Int = Color.DKGRAY
        internal var cornerRadius: Float = 0f
        internal var paddingHorizontal: Int = 0
        internal var paddingVertical: Int = 0
        internal var iconSpace: Int = 0
        internal var iconDrawable: Drawable? = null
        internal var iconGravity: IconGravity = IconGravity.START
        internal var arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM
        internal var arrowPositionRules: ArrowPositionRules = ArrowPositionRules.ALIGN_BALLOON
        internal var dismissWhenClicked: Boolean = false
        internal var dismissWhenTouchOutside: Boolean = true
        internal var lifecycleOwner: LifecycleOwner? = null
        internal var backgroundDrawable: Drawable? = null
        internal var arrowPosition: Float = 0.5f

        fun setText(value: CharSequence): Builder = apply { text = value }

        fun setTextColor(value: Int): Builder = apply { textColor = value }

        fun setTextTypeface(value: Typeface): Builder = apply { textTypeface = value }

        fun setBackgroundColor(value: Int): Builder = apply { backgroundColor = value }

        fun setCornerRadius(value: Float): Builder = apply { cornerRadius = value }

        /** A drawable in place of the coloured, rounded background. */
        fun setBackgroundDrawable(value: Drawable?): Builder = apply { backgroundDrawable = value }

        /** Where along the tooltip its arrow sits, from 0 (start) to 1 (end). */
        fun setArrowPosition(value: Float): Builder = apply { arrowPosition = value }

        /** The same padding, in dp, on all four sides of the text. */
        fun setPadding(value: Int): Builder = apply {
            val px = (value * context.resources.displayMetrics.density).toInt()
            paddingHorizontal = px
            paddingVertical = px
        }

        fun setPaddingHorizontalResource(dimenRes: Int): Builder = apply {
            paddingHorizontal = context.resources.getDimensionPixelSize(dimenRes)
        }

        fun setPaddingVerticalResource(dimenRes: Int): Builder = apply {
            paddingVertical = context.resources.getDimensionPixelSize(dimenRes)
        }

        fun setIconSpaceResource(dimenRes: Int): Builder = apply {
            iconSpace = context.resources.getDimensionPixelSize(dimenRes)
        }

        fun setIconDrawable(value: Drawable?): Builder = apply { iconDrawable = value }

        fun setIconGravity(value: IconGravity): Builder = apply { iconGravity = value }

        fun setArrowOrientation(value: ArrowOrientation): Builder = apply { arrowOrientation = value }

        fun setArrowPositionRules(value: ArrowPositionRules): Builder = apply { arrowPositionRules = value }

        fun setDismissWhenClicked(value: Boolean): Builder = apply { dismissWhenClicked = value }

        fun setDismissWhenTouchOutside(value: Boolean): Builder = apply { dismissWhenTouchOutside = value }

        fun setLifecycleOwner(value: LifecycleOwner?): Builder = apply { lifecycleOwner = value }

        fun build(): Balloon = Balloon(this)
    }
}
