package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.TrackingSnippet

/**
 * Provider to return a Snippet describing the customer's tracking preference.
 */
@ApplicationScope
class TrackingSnippetProvider : SnippetProvider<TrackingSnippet> {

    /**
     * Returns a Snippet describing the customer's tracking preference.
     *
     * @return The Snippet describing the tracking preference.
     */
    override val snippet: TrackingSnippet get() = TrackingSnippet(
        limited = true
    )
}
