/*
 * Names what started a search, each with a lowercase entryString.
 */
package com.taltatia.zenrorix.tracking.events

enum class SearchTriggerType(val entryString: String) {
    MANUAL("manual"),
    FEATURE("feature"),
    DEEPLINK("deeplink")
}
