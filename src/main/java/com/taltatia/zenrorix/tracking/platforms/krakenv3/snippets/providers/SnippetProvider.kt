package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

/**
 * Each implementation supplies one Snippet subtype, which T selects.
 */
interface SnippetProvider<T : Snippet> {

    /**
     * This must always return the latest information available to this provider.
     */
    val snippet: T
}
