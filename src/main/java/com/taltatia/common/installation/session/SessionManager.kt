/*
 * Keeps a user session alive across app restarts by storing its id, last activity time and a
 * session count in AppSettings preferences. Every read of session first runs checkExpired. On
 * first access, that call restores the stored id if the last activity was within the timeout.
 * Otherwise it creates a new session, which is saved, reported as SessionStarted and clears
 * experiments. Calling onUserActivity refreshes the timestamp that keeps the session from
 * expiring.
 */
package com.taltatia.common.installation.session

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository
import com.taltatia.zenrorix.tracking.events.SessionStarted
import com.taltatia.settings.AppSettings

@ApplicationScope
class SessionManager(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val experimentsRepository: ExperimentsRepository,
    private val appSettings: AppSettings
) {

    companion object {
        /**
         * Thirty minutes: 1000 * 60 * 30 = 1,800,000 ms of inactivity ends a session.
         */
        const val TIMEOUT_MILLIS = 1000 * 60 * 30L
        /**
         * Marker for no session yet, detected by data-class equality.
         */
        private val SESSION_NOT_INITIALIZED = Session("")
    }

    private var _session: Session = SESSION_NOT_INITIALIZED

    var session: Session
        get() {
            checkExpired()
            return _session
        }

        private set(n) {
            _session = n
        }

    var sessionCount: Int
        get() =  appSettings.preferences.sessionCount
        private set(count) {
            appSettings.preferences.sessionCount = count
        }

    @Synchronized
    private fun checkExpired() {
        if (_session == SESSION_NOT_INITIALIZED) {
            // If loadSession returns null, the marker stays and the expiry check below creates a
            // new session.
            loadSession()?.let { session = it }
        }

        if (isSessionExpired()) {
            createSession()
        }
    }

    private fun createSession() {
        val newSession = Session()
        saveSession(newSession)
        trackingEventNotifier.notifyEvent(SessionStarted())
        experimentsRepository.clearExperiments()
        // Refresh activity before publishing, so the new session does not read as expired straight
        // away.
        lastUserActivityTimestamp = currentTimeStamp
        session = newSession
    }

    fun onUserActivity() {
        checkExpired()
        lastUserActivityTimestamp = currentTimeStamp
    }

    private fun isSessionExpired(): Boolean {
        return _session == SESSION_NOT_INITIALIZED || isUserActivityExpired(lastUserActivityTimestamp)
    }

    private var lastUserActivityTimestamp: Long
        get() = appSettings.preferences.lastUserActivityTimestamp
        private set(lastUserActivityTimeStamp) {
            appSettings.preferences.lastUserActivityTimestamp = lastUserActivityTimeStamp
        }

    private val currentTimeStamp: Long
        get() = System.currentTimeMillis()

    private fun isUserActivityExpired(timeStamp: Long): Boolean {
        // Strictly greater, so exactly 30 minutes of inactivity still counts as active.
        return currentTimeStamp - timeStamp > TIMEOUT_MILLIS
    }

    private fun loadSession(): Session? {
        val id: String? = if (isUserActivityExpired(lastUserActivityTimestamp)) null else appSettings.preferences.sessionId
        return if (id != null) Session(id) else null
    }

    private fun saveSession(session: Session) {
        appSettings.preferences.sessionId = session.sessionId
        // Only createSession saves, so restored sessions do not increase the count.
        sessionCount = sessionCount + 1
    }

}
