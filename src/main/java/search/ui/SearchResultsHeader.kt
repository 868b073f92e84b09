/*
 * Renders the search results header row: a favorite toggle for the searched title, the title in
 * headline type and the result count in parentheses. The current search token is passed to the
 * favorite button as its sourceId and is read on each recomposition. In previews no session tokens
 * are injected, so sourceId is null.
 */
package search.ui

import theme.AppTheme
import app.favorites.ui.favoriteButton
import app.impression.ImpressionSection
import app.search4.SearchItemState.HeaderState
import app.session2.SessionTokens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject

@Composable
fun SearchResultsHeader(
    modifier: Modifier = Modifier,
    headerTitle: HeaderState,
    // No injection in previews
    searchIdManager: SessionTokens? = if (LocalInspectionMode.current) {
        // A null manager makes sourceId below null, so previews still render the button.
        null
    } else {
        koinInject<SessionTokens>()
    },
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The button is centered vertically inside a top-aligned row, so the 26dp button sits on
        // the middle of the row rather than at its top edge. It uses the title state as the
        // favorable item and its title as the name.
        favoriteButton(
            modifier = Modifier
                .size(26.dp)
                .align(alignment = Alignment.CenterVertically),
            favorable = headerTitle.favorableTitle,
            favorableName = headerTitle.favorableTitle.title,
            enableFeedbackToast = true,
            showRemoveDialog = false,
            source = ImpressionSection.SearchResultsHeader,
            sourceId = searchIdManager?.currentToken
        )
        // The title has no alignment of its own, so it uses the row's top alignment while the
        // button and count are centered. Its 4dp start padding spaces it from the button.
        Text(
            text = headerTitle.favorableTitle.title,
            modifier = Modifier.padding(start = 4.dp),
            style = AppTheme.typography.headline
        )
        // A count of 12 results shows as "(12)", in the secondary text color.
        Text(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(horizontal = 4.dp),
            text = "(${headerTitle.count})",
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.textSecondary
            )
        )
    }
}
