package com.taltatia.feature.location

/**
 * The progress of the location screen as its host sees it.
 */
sealed interface LocationState {
    /**
     * A location was chosen and stored; the host moves on.
     */
    data object Done : LocationState
}
