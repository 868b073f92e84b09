package app.modeswitch

import android.app.Application
import analytics.ScreenName
import androidx.test.core.app.ApplicationProvider
import app.orientation.Orientation
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.viewsettings.LayoutModeProvider
import app.viewsettings.LayoutModeWriter
import com.taltatia.common.event.TrackingEvent
import com.taltatia.settings.SettingsModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The brochure viewer's mode switch: a choice made on the switch screen is written to the app's
 * settings and read back by every later screen, and each choice is tracked on the view mode feature.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrochureViewModeSwitchTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val tracked = mutableListOf<TrackingEvent>()
    private val tracking = object : TrackingEventProcessor {
        override val events: Flow<TrackingEvent> = MutableSharedFlow()
        override fun track(event: TrackingEvent) {
            tracked += event
        }
        override fun updateSuspended(value: Boolean) = Unit
    }

    @Before
    fun setUp() {
        startKoin { androidContext(app) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun newSwitch(): ModeSwitchViewModel {
        val preferences = SettingsModule(false).appSettings.preferences
        return ModeSwitchViewModel(LayoutModeProvider(preferences), LayoutModeWriter(preferences), tracking)
    }

    @Test
    fun theChosenModeIsKeptForTheNextViewer() = runBlocking {
        val switch = newSwitch()
        assertEquals(Orientation.Vertical, switch.initialState())

        switch.switch(Orientation.Horizontal)

        assertEquals(Orientation.Horizontal, switch.state.first().orientation)
        assertEquals(Orientation.Horizontal, newSwitch().initialState())
        val event = tracked.single() as ElementActionEvent
        assertEquals(ScreenName.BrochureViewMode, event.feature)
        assertEquals("horizontal", event.element)

        switch.switch(Orientation.Vertical)
        assertEquals(Orientation.Vertical, newSwitch().initialState())
    }
}
