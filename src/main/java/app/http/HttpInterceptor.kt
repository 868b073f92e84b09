/*
 * An OkHttp interceptor that hands each request on unchanged and returns the chain's response. The
 * private constructor means instances come only from Builder.
 */
package app.http

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HttpInterceptor private constructor(builder: Builder) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(private val context: Context) {
        fun build() = HttpInterceptor(this)
    }
}
