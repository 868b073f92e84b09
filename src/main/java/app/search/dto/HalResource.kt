package app.search.dto

import E4.j_2

/**
 * Both fields stay null when absent, so readers must use null-safe access.
 */
open class HalResource {
    @j_2("_links")
    var links: Links? = null

    @j_2("_metadata")
    var metadata: Metadata? = null
}
