/*
 * Logs a Firebase event whose name embeds a count and forwards three attributes from the caller's
 * map.
 */
package app.analytics2

import app.firebase.FirebaseAnalyticsWrapper

class ShoppingListTracker(private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper) {

    fun track(count: Int, attributes: Map<String, Any>) {
        // A count of 3 gives the event name EVENT_3BV.
        val eventName = "EVENT_${count}BV"
        // A missing ShoppingListAdded is sent as the string "0".
        val firebaseAttributes = mutableMapOf<String, Any>("ShoppingListAdded" to (attributes["ShoppingListAdded"] ?: "0"))
        firebaseAttributes["BrochureID"] = attributes["BrochureID"] as Any
        firebaseAttributes["PublisherID"] = attributes["PublisherID"] as Any
        firebaseAnalyticsWrapper.logCustomEvent(eventName, firebaseAttributes)
    }
}
