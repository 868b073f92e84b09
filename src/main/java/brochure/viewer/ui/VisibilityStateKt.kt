/*
 * Merges two states: SHOWN if either is SHOWN, HIDDEN only if both are HIDDEN, otherwise
 * INITIALIZING.
 */
package brochure.viewer.ui

infix fun VisibilityState.combine(other: VisibilityState) =
    when {
        this == VisibilityState.HIDDEN && other == VisibilityState.HIDDEN -> VisibilityState.HIDDEN
        // For example, HIDDEN combined with INITIALIZING falls to the else branch and gives
        // INITIALIZING.
        this == VisibilityState.SHOWN || other == VisibilityState.SHOWN -> VisibilityState.SHOWN
        else -> VisibilityState.INITIALIZING
    }
