/*
 * Classifies throwables as network failures: every IOException subtype, including socket,
 * interrupted and SSL handshake errors, returns true, and anything else returns false.
 */
package com.taltatia.network

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import javax.net.ssl.SSLHandshakeException

internal fun Throwable.isNetworkException(): Boolean {
  return when (this) {
    is SocketException -> true
    is InterruptedIOException -> true
    is SSLHandshakeException -> true
    is IOException -> true
    else -> false
  }
}
