/*
 * Supplies the coroutine context that callers run their work in.
 */
package usecase

import kotlin.coroutines.CoroutineContext

interface ContextProvider {
    val context: CoroutineContext
}
