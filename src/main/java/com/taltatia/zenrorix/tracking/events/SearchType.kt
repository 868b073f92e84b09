/*
 * Names where a search term came from, each with an entryString.
 */
package com.taltatia.zenrorix.tracking.events

enum class SearchType(val entryString: String) {
    SUGGESTED("suggested"),
    HISTORY("history"),
    MANUAL("manual"),
    PREDEFINED("predefined")
}
