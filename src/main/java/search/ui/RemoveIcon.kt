/*
 * Draws the remove icon with an accessibility description and 4dp of start padding, which spaces
 * it from whatever comes before it. It sets no tint, so Icon falls back to its default content
 * color.
 */
package search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.filter.dialogs.DrawableIds

object RemoveIcon {
    @Composable
    fun Content() {
        Icon(
            modifier = Modifier.padding(start = 4.dp),
            painter = painterResource(DrawableIds.remove),
            contentDescription = "Remove chip"
        )
    }
}
