/*
 * Provides one process-wide coroutine scope for use cases on the default dispatcher and logs their
 * uncaught failures.
 */
package usecase

import app.logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object UseCaseScope {

    /**
     * SupervisorJob keeps a failed child from cancelling the scope or its siblings, while the
     * handler logs what launched coroutines leave uncaught.
     */
    @JvmStatic
    val scope = CoroutineScope(EmptyCoroutineContext + Dispatchers.Default + CoroutineName("UseCase") + SupervisorJob() + LoggingExceptionHandler(CoroutineExceptionHandler))

    @JvmStatic
    fun get(): CoroutineScope = scope
}

/**
 * Registered under the CoroutineExceptionHandler key so that the scope uses it as its exception
 * handler.
 */
private class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(exception, "Error while running use case")
    }
}
