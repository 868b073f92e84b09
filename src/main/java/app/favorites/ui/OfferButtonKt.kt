/*
 * Shows a 24dp tappable icon that switches between a checked and an unchecked image to mark an
 * offer as liked. A tap flips local state and reports the new value to the caller. A coroutine
 * watches the offer source and marks the icon checked whenever it emits a non-null offer, and that
 * watch restarts when the offer id or source changes.
 */
package app.favorites.ui

import icons.IconResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.shoppinglist2.ObserveOffer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun OfferButton(
    modifier: Modifier = Modifier,
    offerId: String,
    offerSource: ObserveOffer? = if (LocalInspectionMode.current) null else koinInject<ObserveOffer>(),
    onOfferButtonChange: (liked: Boolean) -> Unit
) {
    // Survives recreation, but each emission from the source overwrites it.
    var isChecked by rememberSaveable { mutableStateOf(false) }
    // Holds the running watch job so a restart can cancel the previous one before launching
    // another.
    val prepComposeScope = remember {
        mutableStateOf<Job?>(null)
    }
    val coroutineScope = rememberCoroutineScope()
    ToggleIcon(
        checked = isChecked,
        onCheckedChange = { liked ->
            isChecked = !isChecked
            onOfferButtonChange(liked)
        },
        modifier = modifier
    )
    // Restart observing whenever the offer or its source changes
    DisposableEffect(offerId, offerSource) {
        prepComposeScope.value?.cancel()
        prepComposeScope.value = coroutineScope.launch {
            // collectLatest drops unfinished handling when a newer value arrives, and a null
            // emission sets the icon to unchecked.
            offerSource?.observeOffer(offerId)?.collectLatest {
                isChecked = it != null
            }
        }
        // Runs when the keys change or the button leaves composition, stopping the old watch.
        onDispose {
            prepComposeScope.value?.cancel()
        }
    }
}

@Composable
private fun ToggleIcon(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {

    Icon(
        painter = painterResource(if (checked) IconResources.checkedIcon else IconResources.uncheckedIcon),
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = {
                    onCheckedChange(!checked)
                }
            ),
        tint = Color.Unspecified
    )
}
