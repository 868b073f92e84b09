/*
 * A state string with its id and zoned change time.
 */
package app.preferences2

import java.time.ZonedDateTime

class StateChange (
    val id: Int,
    val changed: ZonedDateTime,
    val state: String
)
