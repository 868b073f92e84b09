/*
 * Draws the empty-state panel. It is a sheet with rounded top corners holding a looping Lottie
 * animation, a centred title and description, a divider, and a button that forwards taps to the
 * caller's onButtonClick. It keeps no state of its own beyond the remembered animation
 * composition, so the caller decides when the panel shows and what the button does.
 */
package search.ui

import app.filter.dialogs.ListState
import app.resources.StringRes
import ui.components.Divider
import ui.components.LeadingIconButton
import theme.AppTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun EmptyStateContent(modifier: Modifier = Modifier, onButtonClick: () -> Unit) {
    // Clip comes before background so the fill follows the 20dp top corners; if the two were
    // swapped, the background would paint square corners. The column aligns children to the start,
    // so only children with their own CenterHorizontally align are centred.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(AppTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The delegated composition is null until the raw resource has loaded, and LottieAnimation
        // draws nothing until it arrives.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(ListState.emptyStateAnimation),
        )
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .padding(top = 40.dp)
                .heightIn(max = 250.dp),
            // loop the animation indefinitely
            iterations = Int.MAX_VALUE,
        )
        // Takes 70% of the column width, for example 252dp of a 360dp column, and centres that
        // block.
        Text(
            text = stringResource(StringRes.emptyStateTitle),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .align(Alignment.CenterHorizontally),
        )
        Text(
            text = stringResource(StringRes.emptyStateDescription),
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 48.dp)
                .align(Alignment.CenterHorizontally),
        )
        Divider(modifier = Modifier.padding(top = 16.dp))
        LeadingIconButton(
            text = stringResource(StringRes.emptyStateButton),
            onClick = { onButtonClick() },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        )
    }
}
