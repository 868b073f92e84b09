package app.session

import app.common.UuidProvider
import app.experiments3.ProcessExperimentsTrigger
import com.taltatia.common.cache.CacheManager
import datetime.Clock
import identity.CountedLabel
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import session2.UserSession
import settings.SessionSettings
import settings.TrackingSettings

/**
 * The [SessionManager] is the central component for maintaining a user's session. It abstracts the details
 * of session creation, persistence, and expiration.
 *
 * Key responsibilities include:
 *  - Creating a new session when the user is first active or after the previous session has expired.
 *  - Updating session activity timestamps and persisting session data so that sessions can be restored between app runs.
 *  - Expiring sessions after 30 minutes without activity.
 */
class SessionManager(
    cacheManager: CacheManager,
    private val sessionSettings: SessionSettings,
    private val trackingSettings: TrackingSettings,
    private val timeProvider: Clock,
    private val reactOnSessionRefreshUseCase: ProcessExperimentsTrigger,
) : CountedLabel {

    /** Current session reference */
    private var session: UserSession = UserSession.NewSession(timeProvider.currentZonedDateTime())

    /** Track if session was initialized from store */
    private var initialized = false

    init {
        cacheManager.addListener {
            // A cache change drops the in-memory session and clears initialized, so the next
            // ensureSession reads storage again.
            session = UserSession.NewSession(
                timeProvider.currentZonedDateTime(),
            )
            initialized = false
        }
    }

    /**
     * Creates a new session.
     *
     * This method sets a new session id when no session exists or a previous session has expired.
     * It then increments the persisted session count and notifies [reactOnSessionRefreshUseCase].
     */
    private fun createNewSession() {
        // count is read before saveSessionCount below, so the tracking session id can only be
        // reused while no session has been counted.
        val newId = if (count < 1 && !trackingSettings.isTrackingOptOut) {
            trackingSettings.taltatiaInstallId ?: UuidProvider.generateUuid()
        } else {
            UuidProvider.generateUuid()
        }
        session = UserSession.Active(newId, timeProvider.currentZonedDateTime())
        // The count is only saved here, so every new session adds exactly one, including one
        // created while loading.
        saveSessionCount(count + 1)
        reactOnSessionRefreshUseCase.start()
    }

    /**
     * Checks if a given session is expired, i.e. its last activity is more than 30 minutes ago.
     *
     * @param userSession The session to check
     * @return True if the session has expired, false otherwise
     */
    private fun isExpired(userSession: UserSession): Boolean =
        if (userSession is UserSession.Active) {
            // Strict comparison: with last activity at 10:00, 10:30 is still active and 10:31 is
            // expired.
            userSession.lastActivityTime.plusMinutes(30L).isBefore(timeProvider.currentZonedDateTime())
        } else {
            // A NewSession has no activity time and always counts as expired.
            true
        }

    /**
     * Loads session information from persistent storage.
     *
     * @return The saved [UserSession], or null if none is found
     */
    private fun loadStoredSession(): UserSession? {
        // Times are stored as UTC epoch seconds, so sub-second precision is lost on a reload.
        val id = sessionSettings.getSessionId()
        val activity = sessionSettings.getLastActivityTime()
        val start = sessionSettings.getStartTime()

        // Only the id decides whether a stored session exists; the stored times are not checked
        // here.
        return if (id != null) {
            UserSession.Active(
                id,
                ZonedDateTime.ofInstant(Instant.ofEpochSecond(start), UTC_ZONE),
                ZonedDateTime.ofInstant(Instant.ofEpochSecond(activity), UTC_ZONE),
            )
        } else {
            null
        }
    }

    /**
     * Persists session data to storage.
     *
     * This method saves the current session details to [sessionSettings].
     */
    private fun persistSession() {

        when (val current = session) {
            is UserSession.Active -> {
                sessionSettings.setSessionId(current.sessionId)
                sessionSettings.setLastActivityTime(
                    current.lastActivityTime.withZoneSameInstant(UTC_ZONE).toEpochSecond(),
                )
                sessionSettings.setStartTime(
                    current.startTime.withZoneSameInstant(UTC_ZONE).toEpochSecond(),
                )
            }
            else -> {
                // Only the id is cleared; the old times stay stored but are ignored because
                // loading needs an id.
                sessionSettings.setSessionId(null)
            }
        }
    }

    /**
     * Persists the session count.
     */
    private fun saveSessionCount(value: Int) = sessionSettings.setCount(value)

    /**
     * Updates the session's last activity time to the current time.
     *
     * This method is called to mark that the session is still active.
     */
    private fun refreshSessionTime() {
        val current = session
        if (current is UserSession.Active) {
            // Only an active session is refreshed; a NewSession keeps its creation time.
            this.session = current.copy(lastActivityTime = timeProvider.currentZonedDateTime())
        }
    }

    /**
     * Ensures that the session state is up to date.
     *
     * This method attempts to load an existing session from storage once.
     * If nothing is stored, it creates a new session. An expired active session
     * is replaced by a [UserSession.NewSession].
     */
    @Synchronized
    private fun ensureSession() {
        // Storage is consulted once per initialization. An expired stored session is dropped, and
        // initialized still becomes true, so it is not loaded again.
        if (session is UserSession.NewSession && !initialized) {
            val storedSession = loadStoredSession()
            if (storedSession == null) {
                // The new session is not persisted until updateSession runs.
                createNewSession()
            } else {
                if (!isExpired(storedSession)) {
                    session = storedSession
                }
            }
            initialized = true
        }

        val current = session
        if (current is UserSession.Active && isExpired(current)) {
            // The replacement is stamped at the moment of expiry, e.g. last activity 10:00 gives
            // 10:30, not the current time.
            val time = current.lastActivityTime.plusMinutes(30L)
            session = UserSession.NewSession(time)
        }
    }

    /**
     * Null unless the session is active.
     */
    override val label: String?
        get() = getSession().sessionId.takeIf { getSession() is UserSession.Active }

    override val count: Int
        get() = sessionSettings.getCount()

    /**
     * Returns the current session.
     *
     * This method ensures that the session state is up to date before returning it.
     *
     * @return The current [UserSession]
     */
    fun getSession(): UserSession {
        ensureSession()
        return session
    }

    /**
     * Starts a new session if the current one has expired, otherwise refreshes its
     * activity time, and persists the session data.
     */
    @Synchronized
    fun updateSession() {
        // getSession synchronizes on the same monitor, which is reentrant, so this check and the
        // update that follows run as one step.
        if (isExpired(getSession())) {
            // A NewSession is always expired, so the first update after a reset or an expiry
            // starts a fresh id.
            createNewSession()
        } else {
            refreshSessionTime()
        }

        persistSession()
    }

    /**
     * Resets the current session.
     */
    fun resetSession() {
        // initialized is left true, so storage is not reloaded; the next updateSession creates a
        // new session.
        session = UserSession.NewSession(
            timeProvider.currentZonedDateTime(),
        )
    }

    companion object {
        private val UTC_ZONE = ZoneId.of("UTC")
    }
}
