/*
 * Models how old a screen is, with states that keep a start time defaulting to now; Recent,
 * Dormant and Idle extend Timed, so refreshAge can read their start, while Fresh keeps its time
 * private.
 */
package app.tracking15

import java.time.LocalDateTime

/**
 * The age of the screen as a sealed type.
 */
internal sealed class ScreenAge {
    open class Fresh(private val from: LocalDateTime = LocalDateTime.now()) : ScreenAge()
    open class Timed(val from: LocalDateTime = LocalDateTime.now()) : ScreenAge()
    open class Recent(from: LocalDateTime = LocalDateTime.now()) : Timed(from)
    open class Dormant(from: LocalDateTime = LocalDateTime.now()) : Recent(from)
    open class Idle(from: LocalDateTime = LocalDateTime.now()) : Recent(from)
}
