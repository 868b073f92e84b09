/*
 * Image view styled as a brochure thumbnail: rounded corners, a stroke colour and width from theme
 * resources, and a modifier set at construction. clear() removes the image and fills the view with
 * the brochure background colour, so an emptied thumbnail still shows a placeholder fill.
 */
package com.taltatia.feature.brochures.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.taltatia.images.view.TaltatiaImageView
import com.google.android.material.shape.CornerFamily
import app.image2.FLAG_TWO
import theme.ColorRes
import theme.Dimens

class BrochureThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TaltatiaImageView(context, attrs, defStyleAttr) {

    init {
        modifier = FLAG_TWO
        // All four corners use this one radius.
        val cornerSize = resources.getDimension(Dimens.brochureCornerRadius)
        this.shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, cornerSize)
            .build()
        setStrokeColor(ResourcesCompat.getColorStateList(resources, ColorRes.brochureStroke, null))
        setStrokeWidth(resources.getDimension(Dimens.brochureStrokeWidth))
    }

    override fun clear() {
        // The parent's clear runs first; the drawable is then removed and the background colour
        // set.
        super.clear()
        setImageDrawable(null)
        setBackgroundColor(ResourcesCompat.getColor(resources, ColorRes.brochureBackground, null))
    }
}
