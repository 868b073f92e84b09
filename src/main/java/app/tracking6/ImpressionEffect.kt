package app.tracking6

import analytics.TrackingData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import app.tracking5.ImpressionTrackerHolder
import geometry.TrackableView
import kotlinx.coroutines.awaitCancellation

/**
 * While the lifecycle is resumed, the composable's view takes part in impression tracking; when
 * the effect is left (a lifecycle change or the composable leaving), the view is removed again.
 */
internal suspend fun <T : TrackingData> impressionEffect(
    lifecycleState: State<Lifecycle.State>,
    trackableComposeView: MutableState<TrackableComposeView<T>>,
) {
    if (!lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) return
    val impressionTracker = ImpressionTrackerHolder.impressionTracker
    val view = trackableComposeView.value
    view.trackWith(impressionTracker)
    try {
        awaitCancellation()
    } finally {
        @Suppress("UNCHECKED_CAST")
        impressionTracker.removeView(view as TrackableView<TrackingData>)
    }
}
