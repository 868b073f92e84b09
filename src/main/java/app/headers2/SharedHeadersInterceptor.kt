/*
 * OkHttp counterpart of HeaderInterceptorPlugin: it builds headers from the request URL and host
 * and adds them before proceeding.
 */
package app.headers2

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class SharedHeadersInterceptor(private val sharedHeadersProvider: RequestHeaders) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        // runBlocking holds the calling thread until the suspending header build finishes.
        val headers = runBlocking {
            sharedHeadersProvider.buildHeaders(url.toString(), url.host)
        }
        val request = chain.request().newBuilder().apply {
            headers.forEach { (key, value) ->
                addHeader(key, value)
            }
        }.build()

        return chain.proceed(request)
    }

}
