/*
 * Enum of two location event kinds, each holding a fixed snake-case entry string.
 */
package com.taltatia.zenrorix.tracking.events

enum class LocationEventType(
    val entryString: String
) {
    AUTOMATIC("automatic_location_button"),
    MANUAL("manual_location_button");

}
