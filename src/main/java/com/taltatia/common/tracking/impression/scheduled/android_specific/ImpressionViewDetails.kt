/*
 * Bundles one view's screen rectangle, colour, debug map, tag and three display texts into one
 * value.
 */
package com.taltatia.common.tracking.impression.scheduled.android_specific

import android.graphics.Rect

internal data class ImpressionViewDetails(
    val rect: Rect,
    val color: Int,
    val debugInfo: Map<String, String>,
    val statusText: String,
    val durationText: String,
    val visibilityText: String,
    val tag: String
)
