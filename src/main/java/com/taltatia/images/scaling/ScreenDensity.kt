/*
 * Maps the platform's density buckets to their dpi values and picks the bucket nearest to a
 * measured dpi.
 */
package com.taltatia.images.scaling

import android.util.DisplayMetrics
import kotlin.math.abs

/**
 * android.util.DisplayMetrics densities.
 */
enum class ScreenDensity(val dpi: Int) {
    MDPI(DisplayMetrics.DENSITY_DEFAULT),
    HDPI(DisplayMetrics.DENSITY_HIGH),
    XHDPI(DisplayMetrics.DENSITY_XHIGH),
    XXHDPI(DisplayMetrics.DENSITY_XXHIGH),
    XXXHDPI(DisplayMetrics.DENSITY_XXXHIGH);

    companion object {
        /**
         * Ties go to the lower bucket, since sortedBy is stable: dpi 200 is 40 from both MDPI and
         * HDPI and yields MDPI.
         */
        fun fromDpi(dpi: Int): ScreenDensity =
            ScreenDensity.values()
                .map { density -> density to abs(density.dpi - dpi) }
                .sortedBy { it.second }
                .first()
                .first
    }
}
