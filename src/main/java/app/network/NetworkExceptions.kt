/*
 * Classifies throwables for error reporting: isReportableException is false for network failures,
 * whether the throwable itself or its direct cause, and for cancellations. isConnectionException
 * is a narrower check that isReportableException does not use.
 */
package app.network

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

val Throwable.isConnectionException: Boolean
    get() = when (this) {
        is ConnectException -> true
        is UnknownHostException -> true
        is SocketTimeoutException -> true
        else -> false
    }

/**
 * Every listed type extends IOException, so this is true exactly for IOException and its
 * subclasses.
 */
val Throwable.isNetworkException: Boolean
    get() = when (this) {
        is InterruptedIOException -> true
        is SSLHandshakeException -> true
        is IOException -> true
        is SocketException -> true
        else -> false
    }

/** Network failures (of the error itself or of its cause) and cancellations are not reportable. */
val Throwable.isReportableException: Boolean
    get() {
        val error = this

        if (error.isNetworkException) return false

        // Only one level of cause is checked, so a network error nested deeper still counts as
        // reportable.
        if (error.cause?.isNetworkException == true) return false

        if (error is CancellationException) return false

        return true
    }
