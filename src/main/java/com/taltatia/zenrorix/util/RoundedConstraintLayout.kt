/*
 * Clips the layout and its children to a rounded rectangle: an outline provider reports the view's
 * current bounds with an 8 dp corner radius, and clipToOutline makes drawing follow that outline.
 */
package com.taltatia.zenrorix.util

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout whose content is clipped to a rectangle with rounded corners.
 */
class RoundedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 8 dp in pixels, for example 24 px at density 3.
     */
    private val cornerRadius: Float = 8f * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
