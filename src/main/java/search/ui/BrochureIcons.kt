/*
 * Provides two composable lambdas: emptyContent shows a full-width no-results view, and
 * arrowUndoIcon draws a 24 dp undo arrow tinted with the theme's primary color.
 */
package search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.IconResources

internal object BrochureIcons {
    internal object EmptyActionContent {
        @Composable
        fun Content() {
            // The reset-filter handler has an empty body.
            NoResultsContent(
                modifier = Modifier.fillMaxWidth(),
                onResetFilterClick = {}
            )
        }
    }

    internal object ArrowUndoIconContent {
        @Composable
        fun RowScope.Content() {
            Icon(
                painterResource(IconResources.ARROW_UNDO),
                "Arrow Undo",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.primary
            )
        }
    }

    val emptyContent = @Composable { EmptyActionContent.Content() }
    /**
     * with(ArrowUndoIconContent) makes the member extension Content callable, and the lambda's
     * RowScope receiver becomes its extension receiver.
     */
    val arrowUndoIcon: @Composable RowScope.() -> Unit = { with(ArrowUndoIconContent) { Content() } }


}
