package com.taltatia.common.coroutines

import kotlin.math.pow

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * With 2000, attempts 1, 2 and 3 wait 2000, 4000 and 6000.
 */
fun linearBackoffPolicy(initialDelayMillis: Long): (Int) -> Long {
    return { attempt: Int -> initialDelayMillis.times(attempt) }
}

/**
 * Doubles per attempt. With 1, attempts 1, 2 and 3 give 1000, 2000 and 4000.
 */
fun exponentialBackoffPolicy(initialDelaySeconds: Int): (Int) -> Long {
    return { attempt: Int ->
        val power = attempt - 1
        initialDelaySeconds.times(1000L).times(2.toDouble().pow(power).toLong())
    }
}

/**
 * Retries a suspending function with an increasing delay between attempts
 * Use with [linearBackoffPolicy] or [exponentialBackoffPolicy]
 */
suspend fun <T> retry(
        expr: suspend () -> T,
        retries: Int = 3,
        delayStrategy: (attempt: Int) -> Long = linearBackoffPolicy(2000L),
        onError: (suspend (error: Throwable) -> Unit)? = null,
        onSuccess: suspend (result: T) -> Unit) {

    // Runs at most retries + 1 times, so retries = 0 means a single try.
    for (i in 0..retries) {
        // Gives cancellation a chance before each attempt.
        yield()
        val result = try {
            expr()
        } catch (e: Throwable) {
            //give up after the last attempt
            if (i + 1 > retries) {
                // Only the last error is reported, and it is dropped when onError is null.
                onError?.invoke(e)
                return
            }

            //wait for a while
            val delay = delayStrategy(i + 1)
            delay(delay)
            continue
        }
        onSuccess(result)
        return
    }
}
