package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The brochure's first page as a still image, shown while the pages load and slid or faded away
 * once they are there. With scaling disabled the image keeps its own size from the top left
 * corner (the landscape viewer slides it to the entry page's offset), otherwise it fits the view.
 */
class BrochurePagePreviewView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AppCompatImageView(context, attributeSet) {

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setDisableScaling(disableScaling: Boolean) {
        scaleType = if (disableScaling) ScaleType.MATRIX else ScaleType.FIT_CENTER
    }
}
