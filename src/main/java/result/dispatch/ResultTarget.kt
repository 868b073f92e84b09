package result.dispatch

/**
 * A target that receives the results handed over by a [Dispatch].
 */
internal interface ResultTarget : N1.c_2
