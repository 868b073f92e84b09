/*
 * Repeat intervals; ordinals run from 0 for ONCE to 4 for YEARLY.
 */
package app.brochure9

enum class UpdateFrequency {
    ONCE,
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY,
}
