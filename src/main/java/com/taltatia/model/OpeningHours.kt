/*
 * Decides whether regular and special opening hours cover the clock's current moment: an active
 * closed special wins, then regular hours, then non-closed specials.
 */
package com.taltatia.model

import java.time.Clock

data class OpeningHours(
    val regular: List<RegularOpeningHour>,
    val special: List<SpecialOpeningHour>
)

/**
 * Pass a fixed Clock to get repeatable results; the default uses the system zone.
 */
fun OpeningHours.isOpenNow(clock: Clock = Clock.systemDefaultZone()): Boolean {
    val closingSpecials = special.filter { it.closed }

    if (closingSpecials.isNotEmpty()) {
        val closedNow = closingSpecials.any {
            it.isActiveNow(clock)
        }

        // an active closing special overrides any regular or opening hour
        if (closedNow) {
            return false
        }
    }

    if (regular.any { it.isActiveNow(clock) }) {
        return true
    }

    val openingSpecials = special.filter { !it.closed }
    if (openingSpecials.isNotEmpty()) {
        return openingSpecials.any {
            it.isActiveNow(clock)
        }
    }

    /**
     * Reached when nothing is active, including when both lists are empty.
     */
    return false
}
