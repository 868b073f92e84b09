@file:JvmName("KrakenV3SnippetsKt")

package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

/**
 * The screen the event belongs to: the screen it was raised on, else the screen shown now.
 */
fun MutableList<Snippet>.baseSnippets(krakenV3Tracker: KrakenV3Tracker, krakenEvent: KrakenEvent): MutableList<Snippet> = apply {
    if (krakenEvent.snippets.none { it is ScreenSnippet }) {
        add(krakenV3Tracker.screenSnippet)
    }
}

/**
 * The app the event comes from.
 */
fun MutableList<Snippet>.appSnippets(krakenV3Tracker: KrakenV3Tracker, krakenEvent: KrakenEvent): MutableList<Snippet> = apply {
    add(krakenV3Tracker.appSnippet)
}

/**
 * The user session, without the ids the user did not allow.
 */
fun MutableList<Snippet>.userSnippets(krakenV3Tracker: KrakenV3Tracker, krakenEvent: KrakenEvent): MutableList<Snippet> = apply {
    add(krakenV3Tracker.privacyAwareUserSessionSnippet)
}

/**
 * The device the event comes from.
 */
fun MutableList<Snippet>.deviceSnippets(krakenV3Tracker: KrakenV3Tracker, krakenEvent: KrakenEvent): MutableList<Snippet> = apply {
    add(krakenV3Tracker.deviceSnippet)
}

/**
 * Where the user was when the event happened.
 */
fun MutableList<Snippet>.detailSnippets(krakenV3Tracker: KrakenV3Tracker, krakenEvent: KrakenEvent): MutableList<Snippet> = apply {
    add(krakenV3Tracker.geoSnippet)
}
