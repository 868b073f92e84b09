/*
 * Decides availability at the clock's time: a matching closed special entry rules it out, and
 * otherwise a matching regular entry or a matching non-closed special entry allows it.
 */
package app.brochure9

import java.time.Clock

// True when no closed special opening hour applies at the given time.
private fun OpeningHours.allFilteredMatch(
    clock: Clock,
): Boolean =
    special
        .filter { it.closed }
        .none { openingHour -> openingHour.isOpenAt(clock) }

private fun OpeningHours.anyMatch(
    clock: Clock,
): Boolean =
    regular
        .any { openingHour -> openingHour.isOpenAt(clock) }

/**
 * Returns true when at least one non-closed special entry matches the clock.
 */
private fun OpeningHours.noneMatch(
    clock: Clock,
): Boolean =
    special
        .filter { !it.closed }
        .any { openingHour -> openingHour.isOpenAt(clock) }

fun OpeningHours.isAvailableAt(
    clock: Clock,
): Boolean = allFilteredMatch(clock) && (anyMatch(clock) || noneMatch(clock))
