/*
 * Draws a row of help links and reports each tap to the caller through onEvent as a SearchEvent.
 * The first text sends MoreAboutSearchTriggered. The second text and the trailing icon both send
 * InformationCenterTriggered, so tapping either one produces the same event. All three clickables
 * share one remembered interaction source and pass a null indication, so taps show no ripple.
 */
package search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.StringRes
import theme.AppTheme
import theme.IconResources
import app.search4.SearchEvent

@Composable
fun HelpRow(
    modifier: Modifier = Modifier,
    onEvent: (SearchEvent) -> Unit
) {
    // The caller's modifier applies only to the Row; each child builds its own modifier from
    // scratch.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // remember keeps the same source across recompositions. Because it is shared, presses on
        // any of the three elements are reported through this one source.
        val interactionSource = remember { MutableInteractionSource() }
        // weight(1f) makes this text take all the leftover width, which pushes the other text and
        // the icon to the row's end. The test tag lets UI tests find it.
        Text(
            modifier = Modifier
                .testTag("HowSearchWorks")
                .weight(1f)
                .align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) { onEvent(SearchEvent.MoreAboutSearchTriggered) },
            text = stringResource(StringRes.howSearchWorks),
            color = AppTheme.colors.accent,
            style = AppTheme.typography.body
        )
        // This text has no weight, so it keeps its natural width next to the weighted one.
        Text(
            modifier = Modifier
                .testTag("InformationCenter")
                .align(alignment = Alignment.CenterVertically)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) { onEvent(SearchEvent.InformationCenterTriggered) },
            text = stringResource(StringRes.informationCenter),
            color = AppTheme.colors.accent,
            style = AppTheme.typography.body
        )
        // The padding comes before clickable in the chain, so the tap area is only the icon
        // itself, inside the 4dp padding.
        Icon(
            painter = painterResource(id = IconResources.informationCenter),
            contentDescription = "information center icon",
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(4.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) { onEvent(SearchEvent.InformationCenterTriggered) },
            tint = AppTheme.colors.accent
        )
    }
}
