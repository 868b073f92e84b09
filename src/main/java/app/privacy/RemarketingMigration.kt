/*
 * Converts the integer remarketing migration field on TrackingSettings to and from
 * MigrationStatus.
 */
package app.privacy

import settings.TrackingSettings

/**
 * Any value outside 1 to 3, including 0, reads back as Unknown, so writing Unknown as 0
 * round-trips.
 */
fun TrackingSettings.toStatus(): MigrationStatus =
    when (remarketingMigrationStatus) {
        1 -> MigrationStatus.StartedWithPreviouslyEnabled
        2 -> MigrationStatus.StartedWithPreviouslyDisabled
        3 -> MigrationStatus.Completed
        else -> MigrationStatus.Unknown
    }

fun TrackingSettings.setStatus(value: MigrationStatus) {
    val isrInt =
        when (value) {
            MigrationStatus.Unknown -> 0
            MigrationStatus.StartedWithPreviouslyEnabled -> 1
            MigrationStatus.StartedWithPreviouslyDisabled -> 2
            MigrationStatus.Completed -> 3
        }

    remarketingMigrationStatus = isrInt
}
