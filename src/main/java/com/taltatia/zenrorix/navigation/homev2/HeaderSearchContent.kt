/*
 * Draws a header search field that serves only as an entry point to search. When the field gains
 * focus, the code logs a header-navigation event, opens the search suggestions screen without a
 * transition, and then drops focus. The field never shows typed text itself.
 */
package com.taltatia.zenrorix.navigation.homev2

import analytics.ScreenName
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.taltatia.navigation.NoTransition
import de.zenrorix.android.R
import ui.components.SearchField
import app.navigation.params.SearchSuggestionsParams
import theme.AppTheme
import app.tracking.event.ElementActionEvent

class HeaderSearchContent(
    private val activity: HomeActivity,
    private val focusManager: FocusManager
) {
    @Composable
    fun Content() {
        // The text is fixed to an empty string and the clear button is hidden, so the field always
        // looks empty here.
        SearchField(
            text = "",
            label = stringResource(R.string.message_shelf_mobile_search_term),
            showClear = false,
            onValueChange = { query -> this.onQueryChanged(query) },
            onFocus = { this.onSearchClicked(activity, focusManager) },
            icon = R.drawable.ic_search,
            iconFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        )
    }

    private fun onQueryChanged(it: String) {
    }

    private fun onSearchClicked(activity: HomeActivity, focusManager: FocusManager) {
        // Tracking runs before navigation, so the event is recorded even if opening the next
        // screen fails.
        activity.tracker.track(
            ElementActionEvent(
                feature = ScreenName.HeaderNavigation,
                element = "search"
            )
        )
        // A fresh default SearchSuggestionsParams is sent each time, so no query is passed to the
        // suggestions screen.
        activity.appNavigator.navigateWithParams(SearchSuggestionsParams(), SearchSuggestionsParams::class.java, null, null, NoTransition)
        // Focus is cleared after navigating so the field does not stay focused behind the new
        // screen.
        focusManager.clearFocus()
    }
}
