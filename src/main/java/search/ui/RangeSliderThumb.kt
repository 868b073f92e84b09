/*
 * Draws a range slider thumb as a 24dp circle with a 2dp outline-colored ring over the theme's
 * surface color. The look depends only on theme colors, so it does not change with the slider's
 * values.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package search.ui

import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

object RangeSliderThumb {
    @Composable
    fun Content(it: RangeSliderState) {
        // Clipping comes first, so the border and background stay inside the circle. Background
        // sits inside border in the chain, so the ring is drawn on top of the surface fill.
        Box(
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .border(width = 2.dp, shape = CircleShape, color = AppTheme.colors.outline)
                .background(AppTheme.colors.surface)
        )
    }
}
