package app.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.theme.ContentScaffold

/**
 * Base activity for Compose-based screens. Hosts the content in [ContentScaffold].
 *
 * Subclasses must define the [Content] composable.
 */
abstract class ComposeActivity : BaseActivity() {

    private var savedState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        // Content is set after BaseActivity.onCreate has attached the navigator, wrapped in
        // ContentScaffold.
        setContent {
            ContentScaffold {
                Content()
            }
        }
    }

    @Composable
    abstract fun Content()
}
