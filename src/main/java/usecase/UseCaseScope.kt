package usecase

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import rg.c1_2
import rg.i0_2

/**
 * Uncaught exceptions from coroutines launched in this scope reach the handler below and are
 * logged.
 */
val scope = CoroutineScope(EmptyCoroutineContext + i0_2.a() + CoroutineName("UseCase") + c1_2.b() + LoggingExceptionHandler(CoroutineExceptionHandler))

/**
 * Registered under CoroutineExceptionHandler's key, so the context treats it as the exception
 * handler.
 */
private class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(exception, "Error while running use case")
    }
}
