/*
 * Adapts a function to the Interceptor interface; the function itself must proceed the chain.
 */
package app.headers2

import okhttp3.Interceptor
import okhttp3.Response

class FunctionInterceptor(private val function: (chain: Interceptor.Chain) -> Response) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return function(chain)
    }
}
