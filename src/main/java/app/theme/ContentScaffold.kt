package app.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Hosts a Compose screen: the app's theme around it, on the theme's background.
 */
@Composable
fun ContentScaffold(content: @Composable () -> Unit) {
    theme.AppTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
            content()
        }
    }
}
