/*
 * Draws the range slider track with the same styling as the thumb: a 24dp circle with a 2dp
 * outline-colored ring over the surface color. Its look depends only on theme colors.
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

object RangeSliderTrack {
    @Composable
    fun Content(it: RangeSliderState) {
        // Clipping comes first, so the border and background stay inside the circle. The border
        // wraps the background, so the ring paints over the fill.
        Box(
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .border(width = 2.dp, shape = CircleShape, color = AppTheme.colors.outline)
                .background(AppTheme.colors.surface)
        )
    }
}
