package compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the default creation extras of [viewModelStoreOwner], or the empty extras when it
 * provides none.
 */
@Composable
internal fun defaultExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
    // Only owners that also provide a default factory carry creation extras, so a plain
    // ViewModelStoreOwner gets the empty extras.
    return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
}
