/*
 * Compose UI for the empty-result states of the search screen. SearchContent reads
 * viewState.emptyResult and draws nothing if it is null. Otherwise it picks one of four layouts (a
 * notification prompt, nothing, a "no results" illustration, or a row of suggestions), then adds a
 * spacer, a divider and BrochureListScreen. User actions go back to the caller only as SearchEvent
 * values through onEvent, and the helper composables get plain callbacks and hold no state of
 * their own. EmptyState is a separate layout that SearchContent does not call.
 */
package search.ui

import resources.StringRes
import theme.AppTheme
import app.brochure.search.SearchItem
import app.brochure9.AdImage
import app.filter.dialogs.DrawableIds
import app.search4.SearchEvent
import app.search4.SearchViewState
import app.ui.image.asyncImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.components.Divider
import ui.components.OutlinedTextButton

@Composable
internal fun SearchContent(
    modifier: Modifier = Modifier,
    viewState: SearchViewState,
    onEvent: (SearchEvent) -> Unit,
) {
    // If emptyResult is null, the function returns before any UI is emitted, so the divider and
    // brochure list below are skipped as well.
    val emptyResult = viewState.emptyResult ?: return
    // The outer Column gets a fresh Modifier, and the caller's modifier goes only to the child
    // that the branch below picks.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The when is exhaustive over the empty-result cases, and every branch falls through to
        // the same spacer, divider and brochure list.
        when (emptyResult) {
            SearchViewState.EmptyResult.EmptySuggestionNotAvailable -> {
                // A click sends the current header title with the activation event, so the
                // notification is tied to whatever title the header shows.
                ActionPrompt(
                    modifier = modifier,
                    onClick = {
                        onEvent(SearchEvent.EmptySearchNotificationActivationClicked(viewState.headerTitle.title))
                    },
                )
            }

            // The spacer, divider and brochure list below are still drawn for this case.
            SearchViewState.EmptyResult.EmptyBecauseOfFilters -> {
                // Do nothing
            }

            SearchViewState.EmptyResult.EmptyNotRecognized -> {
                EmptyResultContent(
                    modifier = modifier.padding(top = 24.dp),
                )
            }

            is SearchViewState.EmptyResult.EmptyWithSuggestion -> {
                // The click builds its event from the whole view state. The cast inside re-reads
                // the same captured viewState that this branch has already matched. For
                // suggestions "a" and "b" with "b" clicked, the event carries the queries ["a",
                // "b"], the original query as the pre-suggestion query, and "b" as the new query,
                // along with the current filters and the history flag.
                SuggestionsSection(
                    modifier = modifier.padding(top = 8.dp),
                    query = viewState.query,
                    searchSuggestions = emptyResult.searchSuggestions,
                    onSuggestionClick = { searchSuggestionText ->
                        onEvent(
                            SearchEvent.PostSearchSuggestionClicked(
                                postSearchSuggestionsQueries =
                                    (viewState.emptyResult as SearchViewState.EmptyResult.EmptyWithSuggestion)
                                        .searchSuggestions
                                        .map { it.searchSuggestionText },
                                preSearchSuggestionQuery = viewState.query,
                                contentFilter = viewState.contentFilter.filterType,
                                retailerFilter = viewState.retailerFilter,
                                sortFilter = viewState.sortFilter.filterType,
                                saveSearchToHistory = viewState.saveSearchToHistory,
                                query = searchSuggestionText,
                            ),
                        )
                    },
                )
            }
        }

        // This trailing block sits under whichever empty-result branch was drawn.
        Spacer(Modifier.height(24.dp))

        Divider()
        BrochureListScreen(
            modifier = Modifier,
            onEvent = onEvent,
        )
    }
}

@Composable
internal fun ActionPrompt(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The title is full width and start-aligned, while the description and button are centred
    // inside this column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(StringRes.empty_search_notification_title),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                    ),
            style = AppTheme.typography.headline,
        )
        // The description is limited to 85% of the width before centring, so a long text wraps
        // with equal margins on both sides.
        Text(
            text = stringResource(StringRes.empty_search_notification_description),
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(0.85f)
                    .align(Alignment.CenterHorizontally),
            style =
                AppTheme.typography.subtitle,
        )
        // defaultMinSize comes before padding in the chain, so the 16dp top padding counts inside
        // the 48dp minimum height. With all four elevations set to 0dp, the button stays flat in
        // every state.
        Button(
            onClick = onClick,
            modifier =
                Modifier
                    .defaultMinSize(
                        minHeight = 48.dp,
                    ).padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(30.dp),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor =
                        AppTheme.colors.primary,
                ),
            elevation =
                ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    disabledElevation = 0.dp,
                ),
            content = BrochureComposables.likeButtonContent,
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
internal fun EmptyResultContent(modifier: Modifier = Modifier) {
    // The test tag lets UI tests find this no-suggestion layout.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .testTag("EmptyResultWithNoSuggestions"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The illustration is loaded as a local drawable resource and centred horizontally.
        // ContentScale.Fit keeps its aspect ratio.
        asyncImage(
            modifier =
                Modifier.align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit,
            image = AdImage.Resource(DrawableIds.emptyResultIllustration),
        )
        Text(
            text = stringResource(StringRes.empty_search_no_suggestions_title),
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp),
            style = AppTheme.typography.headline,
        )
        Text(
            text = stringResource(StringRes.empty_search_no_suggestions_description),
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 4.dp),
            style =
                AppTheme.typography.subtitle,
        )
    }
}

/**
 * Shows a title built from the query, a subtitle, and a horizontal row with one outlined button
 * per suggestion. A tap passes only the suggestion's text to onSuggestionClick.
 */
@Composable
internal fun SuggestionsSection(
    modifier: Modifier,
    query: String,
    searchSuggestions: List<SearchItem.SearchSuggestionItem>,
    onSuggestionClick: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two padding calls add up: 4dp on all sides plus 16dp horizontally gives 20dp left
        // and right and 4dp top and bottom. This matches the 20dp start padding of the subtitle.
        Text(
            text = stringResource(StringRes.search_suggestions_title, query),
            modifier =
                Modifier
                    .testTag("SearchSuggestedTitle")
                    .padding(4.dp)
                    .padding(horizontal = 16.dp),
            style =
                AppTheme.typography.headline,
        )
        Text(
            text = stringResource(StringRes.search_suggestions_subtitle),
            modifier =
                Modifier.padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 4.dp,
                    bottom = 4.dp,
                ),
            style =
                AppTheme.typography.subtitle,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The 16dp content padding keeps the first and last buttons level with the text above, and
        // spacedBy puts 16dp only between the buttons.
        LazyRow(
            modifier =
                Modifier.testTag("SearchSuggestedList"),
            contentPadding =
                PaddingValues(
                    horizontal = 16.dp,
                ),
            horizontalArrangement =
                Arrangement.spacedBy(
                    16.dp,
                ),
        ) {
            // Items are keyed by suggestion id, so ids must be unique within the list, because
            // Compose rejects duplicate keys in a lazy list. With a null contentType, all items
            // are treated as one type for reuse.
            items(
                count = searchSuggestions.size,
                key = { index ->
                    searchSuggestions[index].run {
                        id
                    }
                },
                contentType = { null },
            ) { index ->
                val searchSuggestions = searchSuggestions[index]
                // The click lambda captures this item's text, so each button reports its own
                // suggestion no matter where it scrolls.
                OutlinedTextButton(
                    text = searchSuggestions.searchSuggestionText,
                    color = AppTheme.colors.primary,
                    shape = ShapeDefaults.Small,
                    onClick = {
                        onSuggestionClick(searchSuggestions.searchSuggestionText)
                    },
                )
            }
        }
    }
}

/**
 * A stand-alone empty layout: an illustration and a message between two 24dp spacers, ending in a
 * divider.
 */
@Composable
internal fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(24.dp))
        // As in the no-results layout, the drawable is centred and scaled with Fit.
        asyncImage(
            modifier =
                Modifier.align(
                    Alignment.CenterHorizontally,
                ),
            contentScale = ContentScale.Fit,
            image = AdImage.Resource(DrawableIds.emptyStateIllustration),
        )
        // Unlike the other texts here, this message has no textAlign, so long text keeps the
        // default alignment within its centred box.
        Text(
            text = stringResource(StringRes.search_empty_state_message),
            modifier =
                Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
            style = AppTheme.typography.subtitle,
        )
        Spacer(Modifier.height(24.dp))
        Divider()
    }
}
