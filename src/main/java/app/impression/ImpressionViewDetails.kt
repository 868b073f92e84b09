/*
 * Precomputed drawing data for one overlay entry, with rect in overlay coordinates.
 */
package app.impression

import android.graphics.Rect

internal data class ImpressionViewDetails(
    val rect: Rect,
    val color: Int,
    val debugInfo: Map<String, String?>,
    val statusText: String,
    val durationText: String,
    val visibilityText: String,
    val tag: String
)
