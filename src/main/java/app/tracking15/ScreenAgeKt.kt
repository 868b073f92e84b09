/*
 * Re-ages a screen state against two thresholds, with elapsed time measured from its stored start
 * time.
 */
package app.tracking15

import java.time.Duration
import java.time.LocalDateTime

private val freshThreshold = Duration.ofMillis(250)
private val staleThreshold = Duration.ofMillis(5_000)

// Re-classifies a recent screen age by the time elapsed since its start.
internal fun ScreenAge.refreshAge(): ScreenAge =
    if (this is ScreenAge.Recent) {
        val elapsed = Duration.between(from, LocalDateTime.now())
        when {
            // Under 250 ms every Recent subtype is returned unchanged.
            elapsed < freshThreshold ->
                this

            elapsed < staleThreshold ->
                if (this is ScreenAge.Idle || this is ScreenAge.Dormant) {
                    // For example, an Idle begun 1 s ago becomes a plain Recent with the same
                    // start time.
                    ScreenAge.Recent(from)
                } else this

            else ->
                ScreenAge.Timed(from)
        }
    } else this
