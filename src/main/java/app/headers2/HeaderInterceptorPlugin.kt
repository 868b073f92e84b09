/*
 * Builds a Ktor client plugin that, before each request is sent, asks RequestHeaders for headers
 * built from the request URL and host and attaches them.
 */
package app.headers2

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.createClientPlugin

class HeaderInterceptorPlugin(
    private val sharedHeadersProvider: RequestHeaders,
) {
    val plugin = createClientPlugin("headerInterceptorPlugin") {
        configureHeaderPlugin(this)
    }

    private fun configureHeaderPlugin(builder: ClientPluginBuilder<Unit>) {
        builder.onRequest { request, _ ->
            val headers = sharedHeadersProvider.buildHeaders(
                url = request.url.toString(),
                host = request.url.host
            )

            // append adds values rather than replacing, so a header already on the request keeps
            // its earlier value too.
            headers.forEach { (key, value) ->
                request.headers.append(key, value)
            }
        }
    }
}
