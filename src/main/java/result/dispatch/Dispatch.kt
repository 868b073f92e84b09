package result.dispatch

import L1.i_2

/**
 * Connects a [ResultTarget] and an image result.
 */
internal interface Dispatch {

    /** Dispatches the result to the target. */
    fun dispatch()

    fun interface Factory {

        /** Create a new [Dispatch]. */
        fun create(target: ResultTarget, result: i_2): Dispatch

        companion object {
            /**
             * A shared default. Any two DefaultFactory instances compare equal.
             */
            @JvmField val DEFAULT: Factory = ResultDispatch.DefaultFactory()
        }
    }
}
