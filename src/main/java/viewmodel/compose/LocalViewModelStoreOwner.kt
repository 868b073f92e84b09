package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    private val localViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?> {
        null
    }

    /**
     * With no provided owner, the null default falls back to defaultViewModelStoreOwner().
     */
    @get:Composable
    val current: ViewModelStoreOwner
        get() = localViewModelStoreOwner.current
            ?: defaultViewModelStoreOwner()

}
