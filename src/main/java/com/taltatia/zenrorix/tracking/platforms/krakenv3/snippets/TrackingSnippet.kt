/*
 * Records only whether tracking is limited, as a Snippet named "tracking".
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

data class TrackingSnippet(

        val limited: Boolean
): Snippet("tracking")
