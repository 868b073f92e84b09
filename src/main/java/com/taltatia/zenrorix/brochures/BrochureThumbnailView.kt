/*
 * Image view for brochure thumbnails. It is styled once at construction with rounded corners and
 * an outline stroke, is cleared to a pale placeholder, and is filled by passing a preview URL to
 * an ImageLoader.
 */
package com.taltatia.zenrorix.brochures

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.images.ImageLoader
import com.taltatia.common.cards.BrochureCardBinder
import com.google.android.material.shape.CornerFamily
import app.image2.FLAG_TWO
import fr.taltatia.android.R

class BrochureThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaltatiaImageView(context, attrs, defStyleAttr) {

    init {
        modifier = FLAG_TWO

        // All four corners use the same card corner radius, so the image matches the card shape.
        val cornerRadius = resources.getDimension(R.dimen.card_corner_radius)
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
            .build()

        strokeColor = ResourcesCompat.getColorStateList(resources, R.color.outlinePrimary, null)
        strokeWidth = resources.getDimension(R.dimen.card_stroke_width)
    }

    override fun clear() {
        // The current drawable is dropped after the base reset so that the pale background colour
        // shows as a placeholder.
        super.clear()
        setImageDrawable(null)
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.pale, null))
    }

    /**
     * Loads the brochure's preview image into this view; onSet runs once the image is shown.
     */
    fun setBrochureImage(imageLoader: ImageLoader, brochure: BrochureCardBinder.BrochureCardThumbnail, onSet: Runnable?) {
        imageLoader.loadUrl(brochure.previewImageUrl, this, onSuccess = { onSet?.run() })
    }
}
