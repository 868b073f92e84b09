/*
 * Draws a settings screen for choosing between vertical and horizontal mode. ModeSwitchScreen gets
 * its view model from Koin and collects its state. It passes that state and the view model's
 * switch method to ModeSwitchPanel. The panel shows a top bar, a description and two ModeItem
 * cells side by side. A tap on either cell sends its Orientation to switch, and the next emitted
 * state decides which cell is marked selected.
 */
package modeswitch

import strings.StringRes
import theme.AppTheme
import app.torladex.ModeDrawables
import app.orientation.Orientation
import app.orientation.testTag
import app.modeswitch.AppThemeOption
import app.modeswitch.ModeSwitchViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import ui.components.RadioOption
import ui.components.TintedImage
import ui.components.TopBar

@Composable
private fun ModeItem(
    modifier: Modifier = Modifier,
    item: Orientation,
    onItemClick: (Orientation) -> Unit,
    selected: Boolean,
){
    // Chooses one of four drawables from the item and its selection, so a vertical item that is
    // selected uses the vertical selected image.
    val painter = painterResource(
        when(item){
            Orientation.Vertical -> if (selected) ModeDrawables.verticalSelected else ModeDrawables.verticalUnselected
            Orientation.Horizontal -> if (selected) ModeDrawables.horizontalSelected else ModeDrawables.horizontalUnselected
        }
    )
    // The whole cell is clickable with an unbounded ripple. Its interaction source is remembered
    // so it survives recomposition, and its test tag is built from the item's testTag().
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(PaddingValues(top = 24.dp))
            .clickable(
                indication = ripple(bounded = false),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onItemClick(item) },
            )
            .testTag("bv_mode_item_${item.testTag()}") ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // A weight with fill false lets the image take at most the height left over. It does not
        // force the image to fill it, so the label and radio below keep their space.
        TintedImage(
            modifier = modifier.weight(1f, fill = false),
            painter = painter,
        )
        // The exhaustive when shows that Orientation has only these two cases, so every item gets
        // a label.
        Text(
            modifier = modifier.padding(PaddingValues(top = 12.dp, bottom = 4.dp)),
            text = when(item) {
                Orientation.Vertical -> stringResource(StringRes.verticalMode)
                Orientation.Horizontal -> stringResource(StringRes.horizontalMode)
            },
            style = AppTheme.typography.bodyLarge,
        )
        // The radio button calls the same onItemClick as the cell, so tapping either one gives the
        // same switch call.
        RadioOption(
            modifier = modifier.size(20.dp),
            selected = selected,
            onClick = { onItemClick(item) },
        )
    }
}

@Composable
fun ModeSwitchScreen(
    viewModel: ModeSwitchViewModel = koinViewModel(),
    onBackButtonClick: () -> Unit,
){
    // Until the state flow emits, the screen shows AppThemeOption built from initialState(). This
    // gives the first frame a selection without waiting for the flow.
    val state = viewModel.state.collectAsState(AppThemeOption(viewModel.initialState())).value
    // Passing switch as a method reference keeps the panel free of any view model dependency.
    ModeSwitchPanel(
        onBackButtonClick = onBackButtonClick,
        state = state,
        switch = viewModel::switch,
    )
}

@Composable
private fun ModeSwitchPanel(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    state: AppThemeOption,
    switch: (Orientation) -> Unit,
){
    Column (
        modifier = modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            title = stringResource(StringRes.modeSwitchTitle),
            onBack = { onBackButtonClick() },
        )
        Placeholder()
        // The two columns below each have weight 1f, so each mode cell takes half the row's width.
        Row(
            modifier = modifier.padding(bottom = 24.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Selection is found by comparing with state.orientation, and each cell checks a
                // different case, so at most one cell is marked selected at a time.
                ModeItem(
                    item = Orientation.Vertical,
                    selected = state.orientation == Orientation.Vertical,
                    onItemClick = { switch(it) },
                )
            }
            Column(
                modifier = modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ModeItem(
                    item = Orientation.Horizontal,
                    selected = state.orientation == Orientation.Horizontal,
                    onItemClick = { switch(it) },
                )
            }
        }
    }
}

// Centered explanatory text shown above the mode options.
@Composable
private fun Placeholder(
    modifier: Modifier = Modifier,
){
    // The description uses the same bodyLarge style as the mode labels.
    val style = AppTheme.typography.bodyLarge
    Text(
        modifier = modifier.padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 8.dp),
        text = stringResource(StringRes.modeSwitchDescription),
        style = style,
        textAlign = TextAlign.Center,
    )
}
