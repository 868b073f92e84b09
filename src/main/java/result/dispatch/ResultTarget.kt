package result.dispatch

/**
 * A target that receives the results handed over by a [Dispatch].
 */
interface ResultTarget : coil.target.Target
