package result.dispatch

import coil.request.ImageResult

/**
 * Connects a [ResultTarget] and an image result.
 */
internal interface Dispatch {

    /** Dispatches the result to the target. */
    fun dispatch()

    fun interface Factory {

        /** Create a new [Dispatch]. */
        fun create(target: ResultTarget, result: ImageResult): Dispatch

        companion object {
            /**
             * A shared default. Any two DefaultFactory instances compare equal.
             */
            @JvmField val DEFAULT: Factory = ResultDispatch.DefaultFactory()
        }
    }
}
