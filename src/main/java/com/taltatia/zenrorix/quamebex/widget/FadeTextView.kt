/*
 * A centered page-number label with fixed size, colour and background that fades between fully
 * transparent and fully opaque.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.taltatia.zenrorix.R
import com.google.android.material.textview.MaterialTextView

internal class FadeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTextColor(ContextCompat.getColor(context, R.color.fast_black))
        setBackgroundResource(R.drawable.page_number_background)
    }

    /**
     * Does nothing when already fully transparent. Animated fades use the platform's short
     * animation time, while the immediate path cancels any running animation first so it cannot
     * later overwrite the alpha set here.
     */
    fun fadeOut(animated: Boolean) {
        if (alpha == 0f) {
            return
        }
        if (animated) {
            val animationDuration = context.resources
                .getInteger(android.R.integer.config_shortAnimTime)
                .toLong()
            animate().alpha(0f).setDuration(animationDuration).start()
        } else {
            animate().cancel()
            alpha = 0f
        }
    }

    /**
     * Mirror of fadeOut, ending at alpha 1.
     */
    fun fadeIn(animated: Boolean) {
        if (alpha == 1f) {
            return
        }
        if (animated) {
            val animationDuration = context.resources
                .getInteger(android.R.integer.config_shortAnimTime)
                .toLong()
            animate().alpha(1f).setDuration(animationDuration).start()
        } else {
            animate().cancel()
            alpha = 1f
        }
    }
}
