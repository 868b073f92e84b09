package app.theme

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Hosts a Compose screen: the app's theme around it, on the theme's background. It takes the size its view
 * gives (a screen's view fills the window) and wraps the content in a view that wraps it, such as home's tab row.
 */
@Composable
fun ContentScaffold(content: @Composable () -> Unit) {
    theme.AppTheme {
        Surface(color = AppTheme.colors.background) {
            content()
        }
    }
}
