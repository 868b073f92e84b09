/*
 * Downloads a URL with a blocking OkHttp call on the given dispatcher and returns the body decoded
 * as UTF-8 text. Every path ends in a Result. A non-success status or a missing body gives a
 * MessageException failure, and an error from the call or from reading is logged and returned as a
 * failure.
 */
package app.page.fetch

import app.logging.Logger
import landenor.MessageException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.closeQuietly
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.CoroutineContext
import kotlin.io.readText
import kotlinx.coroutines.withContext

class PageFetcher(
    private val httpClient: OkHttpClient,
    private val ioDispatcher: CoroutineContext,
) {
    suspend fun fetchPage(url: String): Result<String> =
        withContext(ioDispatcher) {
            val request =
                Request.Builder()
                    .url(url)
                    .build()
            val call = httpClient.newCall(request)
            try {
                // Stays null unless a successful response with a body is read. A null value
                // selects the MessageException failure below.
                var pageResult: Result<String>? = null
                val response = call.execute()
                if (response.isSuccessful) {
                    response.body?.byteStream()?.let { stream ->
                        val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8))
                        try {
                            pageResult = Result.success(reader.readText())
                        } catch (e: Throwable) {
                            Logger.error(e, "Could not read page: $url")
                            pageResult = Result.failure(e)
                        } finally {
                            reader.closeQuietly()
                        }
                    }
                }
                // Runs on every path that does not throw, including non-success responses whose
                // stream was never opened.
                response.body?.close()
                return@withContext pageResult ?: Result.failure(MessageException())
            } catch (e: Throwable) {
                Logger.error(e, "Could not read page: $url")
                return@withContext Result.failure(e)
            }
        }
}
