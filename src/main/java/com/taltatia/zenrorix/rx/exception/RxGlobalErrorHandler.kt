package com.taltatia.zenrorix.rx.exception

import com.taltatia.common.log.Hipster
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException

object RxGlobalErrorHandler {

    /**
     * Replaces any handler set earlier, so it should run before Rx work starts.
     */
    fun setErrorHandling() {
        // Undeliverable errors of network or cancellation causes are only logged; all other errors
        // go to the uncaught exception handler
        RxJavaPlugins.setErrorHandler { throwable ->

            val currentThreadName = Thread.currentThread().name

            if (throwable is UndeliverableException) {

                // The check is on the wrapped cause, so any IOException subclass is only logged.
                when (throwable.cause) {
                    is InterruptedException,
                    is SocketException,
                    is IOException -> {
                        // fine, irrelevant network problem or API that throws on cancellation
                        Hipster.d("UndeliverableException $currentThreadName ", throwable).send()
                        // Returning here keeps these causes away from the uncaught handler, which
                        // could end the process.
                        return@setErrorHandler
                    }
                }
            }

            // passing any other exception to the thread's uncaught exception handler, as RxJava does
            // by default
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(), throwable
            )
        }
    }

}
