/*
 * Renders a rounded, vertically scrollable error card: either a static tinted error image or a
 * looping animation, then a centred title, a message and a button whose click goes straight to the
 * caller's onButtonClick. The string and drawable resources come from shared id holders, so this
 * code keeps no state of its own beyond the scroll position.
 */
package search.ui

import strings.StringRes
import theme.AppTheme
import com.airbnb.lottie.compose.LottieAnimation as AnimationView
import com.airbnb.lottie.compose.LottieCompositionSpec as CompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition as rememberComposition
import app.filter.dialogs.DrawableIds
import app.filter.dialogs.ListState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.components.LeadingIconButton
import ui.components.TintedImage

@Composable
internal fun ErrorContent(modifier: Modifier = Modifier, showImage: Boolean, onButtonClick: () -> Unit) {
    // Modifier order matters here: clip comes before background, so the fill takes the 20dp
    // rounded corners. Background comes before padding, so the 16dp side padding is painted too.
    // verticalScroll is last, so tall content scrolls inside the padded area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AppTheme.colors.background)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        // When showImage is true, a 32dp spacer sits above the image; the animated ListPanel
        // branch gets no top spacer.
        if (showImage) {
            Spacer(Modifier.height(32.dp))
            TintedImage(
                painter = painterResource(DrawableIds.errorImage),
            )
        } else {
            ListPanel()
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(StringRes.errorTitle),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title.copy(color = AppTheme.colors.onBackground),
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(StringRes.errorMessage),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.onBackground),
        )
        Spacer(Modifier.height(32.dp))
        // The click is passed through unchanged; retrying or dismissing is left to the caller.
        LeadingIconButton(
            text = stringResource(StringRes.errorButton),
            onClick = onButtonClick,
        )
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Centres one Lottie animation, loaded from the raw resource ListState.ClassLoader, across the
 * full width.
 */
@Composable
private fun ListPanel() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // The composition stays null until the raw resource has loaded, and LottieAnimation draws
        // nothing for a null composition.
        val composition by rememberComposition(CompositionSpec.RawRes(ListState.ClassLoader))
        // heightIn caps the animation at 250dp tall without forcing a minimum height.
        AnimationView(
            composition = composition,
            modifier = Modifier.heightIn(max = 250.dp),
            // Loops indefinitely
            iterations = Int.MAX_VALUE,
        )
    }
}
