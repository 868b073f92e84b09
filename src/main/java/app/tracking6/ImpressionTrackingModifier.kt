/*
 * Attaches impression tracking to a composable. It wraps the trackable data and the hosting
 * Android view in a TrackableComposeView, runs impressionEffect for that wrapper, and passes it
 * layout coordinates as the element is positioned. The wrapper is rebuilt whenever the lifecycle
 * state changes, which restarts the effect with the new instance.
 */
package app.tracking6

import analytics.TrackingData
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView

fun <T : TrackingData> Modifier.trackImpressions(
    trackableData: TrackableData<T>,
) = composed {
    val composeView = LocalView.current
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // a new trackable view is created whenever the lifecycle state changes
    val trackableComposeView = remember (lifecycleState.value) {
        mutableStateOf(TrackableComposeView(trackableData, composeView))
    }

    LaunchedEffect(trackableComposeView.value) {
        impressionEffect(lifecycleState, trackableComposeView)
    }

    // Coordinates are stored only while attached, so detached layouts never reach the visibility
    // checks.
    onGloballyPositioned { coordinates ->
        if(coordinates.isAttached)
            trackableComposeView.value.setLayoutCoordinates(coordinates)
    }
}
