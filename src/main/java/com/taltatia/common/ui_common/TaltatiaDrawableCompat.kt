/*
 * Applies a color filter to a Drawable through one entry point for every API level. It maps
 * CompatBlendMode onto BlendMode on Android Q and newer, and onto PorterDuff.Mode below that.
 */
package com.taltatia.common.ui_common

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * Have one compact class to compat in both API level 29 and below
 */
object TaltatiaDrawableCompat {

    @JvmStatic
    fun setColorFilter(drawable: Drawable, color: Int, blendMode: CompatBlendMode) {
        // BlendModeColorFilter exists only from API 29, so older devices take the PorterDuff
        // setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val porterDuffBlendMode = when (blendMode) {
                CompatBlendMode.MULTIPLY -> BlendMode.MULTIPLY
                CompatBlendMode.SRC_IN -> BlendMode.SRC_IN
            }
            drawable.colorFilter = BlendModeColorFilter(color, porterDuffBlendMode)
        } else {
            val porterDuffBlendMode = when (blendMode) {
                CompatBlendMode.MULTIPLY -> PorterDuff.Mode.MULTIPLY
                CompatBlendMode.SRC_IN -> PorterDuff.Mode.SRC_IN
            }
            drawable.setColorFilter(color, porterDuffBlendMode)
        }
    }

    /**
     * Adding a constant requires a branch in both when expressions.
     */
    enum class CompatBlendMode {
        MULTIPLY,
        SRC_IN
    }
}
