/*
 * Defines an app-wide scope for use cases on the default dispatcher; the supervisor job keeps one
 * failing child from cancelling the others, and the handler logs exceptions that launched
 * coroutines leave uncaught.
 */
package com.taltatia.common.coroutines

import com.taltatia.common.log.Hipster

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val globalUseCaseScope: CoroutineScope = run {
    CoroutineScope(
        Dispatchers.Default +
                CoroutineName("UseCase") +
                SupervisorJob() +
                CoroutineExceptionHandler { _, throwable ->
                    Hipster.e(throwable, "Error while running use case")
                }
    )
}
