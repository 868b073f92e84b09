/*
 * Shows the no-results message for a filtered search: an image, a heading, a description and an
 * outlined reset-filters button whose tap goes straight to onResetFilterClick. The caller's
 * modifier is applied to the column, so it sets the outer size and placement.
 */
package search.ui

import app.filter.dialogs.DrawableIds
import app.brochure9.AdImage as ImageResource
import app.resources.StringRes
import app.ui.image.asyncImage as AsyncImage
import ui.components.OutlinedTextButton
import theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun NoResultsContent(modifier: Modifier = Modifier, onResetFilterClick: () -> Unit) {
    // Alignment is Start, so each visible child sets CenterHorizontally itself; a new child
    // without it would sit at the start edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        AsyncImage(
            image = ImageResource.Resource(DrawableIds.noResultsImage),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = stringResource(StringRes.noResultsTitle),
            style = AppTheme.typography.heading,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // Width is applied before the top padding, so the text block is 60% of the column wide,
        // for example 216dp of 360dp, with 4dp above it.
        Text(
            text = stringResource(StringRes.noResultsDescription),
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .padding(top = 4.dp)
                .align(Alignment.CenterHorizontally),
        )
        // The two spacers give 16dp above the button and 8dp below it.
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedTextButton(
            content = BrochureIcons.arrowUndoIcon,
            text = stringResource(StringRes.resetFilters),
            style = AppTheme.typography.label,
            color = AppTheme.colors.accent,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = onResetFilterClick,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
