package app.modeswitch

import androidx.lifecycle.ViewModel
import analytics.ScreenName
import app.orientation.Orientation
import app.orientation.testTag
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.viewsettings.LayoutModeProvider
import app.viewsettings.LayoutModeWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reads and stores the brochure viewer's orientation. The stored setting is the only truth: the
 * state is read back from it after every switch.
 */
class ModeSwitchViewModel internal constructor(
    private val layoutModeProvider: LayoutModeProvider,
    private val layoutModeWriter: LayoutModeWriter,
    private val trackingEventNotifier: TrackingEventProcessor,
) : ViewModel() {

    private val mutableState = MutableStateFlow(AppThemeOption(layoutModeProvider.getMode()))
    val state: Flow<AppThemeOption> = mutableState

    fun initialState(): Orientation = layoutModeProvider.getMode()

    fun switch(orientation: Orientation) {
        layoutModeWriter.setMode(orientation)
        trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.BrochureViewMode, element = orientation.testTag()))
        mutableState.value = AppThemeOption(layoutModeProvider.getMode())
    }
}
