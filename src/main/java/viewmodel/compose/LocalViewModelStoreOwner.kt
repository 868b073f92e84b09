/*
 * Resolves the ViewModelStoreOwner for a composition. A value provided through the private
 * composition local wins. Otherwise it falls back to the owner attached to the hosting view tree
 * and throws IllegalStateException if there is none.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object LocalViewModelStoreOwner {
    /**
     * Defaults to null, so an unprovided local leads to the view-tree fallback instead of failing.
     */
    private val localViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?> {
        null
    }

    @get:Composable
    val current: ViewModelStoreOwner
        get() = localViewModelStoreOwner.current
            ?: defaultViewModelStoreOwner()

    /** The owner of the view that hosts the composition. */
    @Composable
    private fun defaultViewModelStoreOwner(): ViewModelStoreOwner =
        checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

}
