package app.session2

import java.util.UUID

/**
 * Ids that tie the tracking of one search session together: each search gets a new current id
 * (refreshToken), the first search of the session keeps its id as the initial one, and the
 * suggestions shown for the current search carry an id of their own.
 */
class SessionTokens {

    var currentToken: String = newToken()
        private set

    var initialToken: String = currentToken
        private set

    var suggestionToken: String = newToken()
        private set

    private var started = false

    /**
     * Starts a new search: returns its new id, which is the current one from now on.
     */
    @Synchronized
    fun refreshToken(): String {
        currentToken = newToken()
        suggestionToken = newToken()
        if (!started) {
            initialToken = currentToken
            started = true
        }
        return currentToken
    }

    private fun newToken(): String = UUID.randomUUID().toString()
}
