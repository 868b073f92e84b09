/*
 * Checks how SessionManager continues or starts a tracking session across three constructions that
 * share one AppSettings. A notifier collects every tracked event and an experiments repository
 * counts clearExperiments calls; the test sets the last user activity back 31 minutes to force a
 * new session. Koin starts in init, once per test instance, and stops after each test.
 */
package com.taltatia.common.installation.session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taltatia.api.model.hal.ExperimentNetworkModel
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository
import com.taltatia.zenrorix.tracking.events.SessionStarted
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tracking session: kept in the preferences, so a restart within 30 minutes of the last user
 * activity continues it; after 30 minutes of inactivity a new one starts (SessionStarted tracked,
 * the session's experiments cleared, the count raised).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingSessionRulesTest {

    /**
     * Every event SessionManager sends to the notifier; the test counts SessionStarted among them.
     */
    private val events = mutableListOf<TrackingEvent>()
    /**
     * Number of clearExperiments calls, one per new session in this test.
     */
    private var cleared = 0
    private val notifier = object : TrackingEventNotifier {
        override fun getEventObservable(): Observable<TrackingEvent> = Observable.empty()
        override fun notifyEvent(trackingEvent: TrackingEvent) {
            events.add(trackingEvent)
        }
    }
    private val experiments = object : ExperimentsRepository {
        override fun addExperiment(experimentNetworkModel: ExperimentNetworkModel) = Unit
        override fun clearExperiments() {
            cleared++
        }
        override fun getExperimentNetworkModels(): List<ExperimentNetworkModel> = emptyList()
    }

    /**
     * JUnit creates a new instance for each test, so Koin starts once per test and tearDown stops
     * it.
     */
    init {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun sessionContinuesAcrossRestartsAndEndsAfterInactivity() {
        val appSettings = SettingsModule(false).appSettings
        val first = SessionManager(notifier, experiments, appSettings).session.sessionId
        // The first construction on fresh settings starts a session and tracks one SessionStarted.
        assertEquals(1, events.count { it is SessionStarted })

        // A restart shortly after: same session, nothing tracked.
        assertEquals(first, SessionManager(notifier, experiments, appSettings).session.sessionId)
        // The second construction leaves the session count at 1.
        assertEquals(1, appSettings.preferences.sessionCount)

        // 31 minutes without activity: a new session.
        appSettings.preferences.lastUserActivityTimestamp = System.currentTimeMillis() - 31 * 60 * 1000L
        val manager = SessionManager(notifier, experiments, appSettings)
        assertNotEquals(first, manager.session.sessionId)
        assertEquals(2, events.count { it is SessionStarted })
        // Two new sessions, two clears: the continued session cleared nothing.
        assertEquals(2, cleared)
        // The count rises from 1 to 2 with the new session.
        assertEquals(2, manager.sessionCount)
    }
}
