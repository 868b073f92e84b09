package com.taltatia.common.utils

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

object BitmapUtils {

    enum class ImageSize {
        SMALL,
        NORMAL,
        LARGE,
        EXTRA_LARGE,
    }

    /**
     * The image size that fits the device's screen size class; with considerDensity a screen of
     * xxhdpi or more gets the next larger size. An undefined size class counts as SMALL.
     */
    @JvmStatic
    fun getRecommendedImageSize(context: Context, considerDensity: Boolean): ImageSize {
        val configuration = context.resources.configuration
        val size = when (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> ImageSize.NORMAL
            Configuration.SCREENLAYOUT_SIZE_LARGE -> ImageSize.LARGE
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> ImageSize.EXTRA_LARGE
            else -> ImageSize.SMALL
        }
        if (considerDensity && size != ImageSize.EXTRA_LARGE &&
            context.resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XXHIGH
        ) {
            return ImageSize.values()[size.ordinal + 1]
        }
        return size
    }
}
