/*
 * Installs Ktor content negotiation on the client config it is called on and registers the
 * GsonHelper's serializer for application/json bodies.
 */
package app.headers2

import app.serialization.GsonHelper
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType

fun HttpClientConfig<*>.installJsonSerialization(jsonSerializer: GsonHelper) {
    install(ContentNegotiation) { configureJsonSerializer(jsonSerializer, this) }
}

private fun configureJsonSerializer(jsonSerializer: GsonHelper, config: ContentNegotiation.Config) {
    config.register(
        ContentType.Application.Json,
        jsonSerializer.serializer
    )
}
