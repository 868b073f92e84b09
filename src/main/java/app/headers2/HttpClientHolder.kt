/*
 * Wraps a Ktor HttpClient in its own type for passing around.
 */
package app.headers2

import io.ktor.client.HttpClient

class HttpClientHolder(
    val client: HttpClient,
)
