/*
 * Keeps the location screen's state and its four callbacks so a lazy list item can draw the full
 * location screen content from them. The renderItem method passes each stored value through
 * unchanged.
 */
package app.location.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import location.ui.LocationScreenState

internal class LazyItemContent(
    private val onInputChanged: (String) -> Unit,
    private val state: LocationScreenState,
    private val onBackClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onDoneClick: () -> Unit,
) {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        // The whole screen is drawn as one item, and the scope argument plays no part in what is
        // drawn.
        LocationScreenContent(
            onInputChanged = onInputChanged,
            state = state,
            onBackClick = onBackClick,
            onCloseClick = onCloseClick,
            onDoneClick = onDoneClick,
        )
    }
}
