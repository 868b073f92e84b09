/*
 * Lists the four remarketing migration states, stored as integers 0 to 3 by setStatus.
 */
package app.privacy

enum class MigrationStatus {
    Unknown, StartedWithPreviouslyEnabled, StartedWithPreviouslyDisabled, Completed
}
