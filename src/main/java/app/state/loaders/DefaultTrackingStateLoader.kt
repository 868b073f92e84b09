package app.state.loaders

import analytics.snippets.TrackingSnippet

/**
 * The tracking snippet added to the events sent while the user has opted out: tracking is limited.
 */
class DefaultTrackingStateLoader : StateLoader<TrackingSnippet> {
    override suspend fun load(): TrackingSnippet = TrackingSnippet(limited = true)
}
