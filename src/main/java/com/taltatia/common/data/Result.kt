package com.taltatia.common.data

/**
 * The outcome of a call that can fail: the data on success, else the exception that stopped it.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val exception: Throwable) : Result<Nothing>()

    fun exceptionOrNull(): Throwable? = (this as? Failure)?.exception

    companion object {
        fun <T> success(data: T): Result<T> = Success(data)

        fun failure(exception: Throwable): Result<Nothing> = Failure(exception)
    }
}
