/*
 * Runs suspending work again after failures, waiting between attempts for as long as a delay
 * strategy gives for each attempt number.
 */
package usecase

import kotlinx.coroutines.yield
import kotlin.math.pow

fun exponentialBackoff(initialDelaySeconds: Int): (Int) -> Long {
    return { attempt -> computeExponentialDelay(initialDelaySeconds, attempt) }
}

private fun computeExponentialDelay(initialDelaySeconds: Int, attempt: Int): Long {
    // Doubles with each attempt and yields seconds: with 2, attempt 1 gives 2 and attempt 3 gives
    // 8.
    return initialDelaySeconds.toLong() * 2.0.pow(attempt - 1).toLong()
}

fun linearBackoff(initialDelayMillis: Long): (Int) -> Long {
    return { attempt -> computeLinearDelay(initialDelayMillis, attempt) }
}

private fun computeLinearDelay(initialDelayMillis: Long, attempt: Int): Long {
    // Grows by one step per attempt: with 2000 ms, attempts 1, 2 and 3 give 2000, 4000 and 6000.
    return initialDelayMillis * attempt
}

suspend fun <T> retry(
    expr: suspend () -> T,
    retries: Int = 3,
    delayStrategy: (Int) -> Long = linearBackoff(2000),
    onError: (suspend (Throwable) -> Unit)? = null,
    onSuccess: suspend (T) -> Unit
) {
    // Allows up to retries + 1 attempts, so with 3 retries the first three failures are followed
    // by waits of 2000, 4000 and 6000 ms.
    for (i in 0..retries) {
        yield()
        val result = try {
            expr()
        } catch (e: Throwable) {
            // Only the final failure reaches onError, and earlier ones are dropped.
            if (i == retries) {
                onError?.invoke(e)
                return
            }
            kotlinx.coroutines.delay(delayStrategy(i + 1))
            continue
        }
        return onSuccess(result)
    }
}

/** initialDelaySeconds: 2
 * retries: 3
 *
 * i : 1, delay: 2 seconds
 * i : 2, delay: 4 seconds
 * i : 3, delay: 8 seconds
 * */
suspend fun <T> retryResult(
    initialDelaySeconds: Int = 2,
    retries: Int = 3,
    block: suspend () -> Result<T>,
): Result<T> {
    var result = block()
    var i = 1
    while (i <= retries && result.isFailure) {
        // Converts the delay from seconds to ms, so attempt 1 waits 2000 ms with the default 2.
        kotlinx.coroutines.delay(exponentialBackoff(initialDelaySeconds)(i) * 1000)
        result = block()
        i++
    }
    return result
}
