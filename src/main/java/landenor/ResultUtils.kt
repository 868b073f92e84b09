package landenor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Null becomes a failure whose MessageException has an empty message.
 */
fun <T: Any> T?.toResult(): Result<T> = this?.let { Result.success(it) } ?: Result.failure(MessageException())

// Wraps every value in a successful Result and turns an upstream error into a failed Result.
fun <T> Flow<T>.catchAsResult(): Flow<Result<T>> {
    // catch sits after the builder, so it sees only errors from the source; errors thrown
    // downstream still propagate. A failure is emitted last, then the flow ends.
    return flow {
        this@catchAsResult.collect(ResultWrappingCollector(this))
    }
    .catch { emit(Result.failure(it)) }
}

/**
 * A successful Result holding null also throws the IllegalStateException, because getOrNull cannot
 * tell it apart from a failure.
 */
val <T> Result<T>.orThrow: T get() = getOrNull() ?: throw exceptionOrNull() ?: IllegalStateException("Unknown Result state")
