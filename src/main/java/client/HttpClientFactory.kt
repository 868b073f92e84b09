/*
 * Creates clients with an optional config block, using the first engine factory that ServiceLoader
 * finds registered on the classpath.
 */
package client

import engine.HttpClientEngineConfig
import engine.HttpClientEngineFactory
import java.util.ServiceLoader

// Engine implementations are discovered through ServiceLoader registrations on the classpath
private val engineServices: List<HttpClientEngineContainer> = ServiceLoader.load(
    HttpClientEngineContainer::class.java,
    HttpClientEngineContainer::class.java.classLoader
).toList()

/**
 * This is evaluated once when the file is initialized, so with no registration the first call to
 * createClient fails with an IllegalStateException from error.
 */
private val engine: HttpClientEngineFactory<HttpClientEngineConfig> = engineServices.firstOrNull()?.factory
    ?: error(
        "Failed to find HTTP client engine implementation in the classpath: " +
            "consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html"
    )

public fun createClient(
    block: HttpClientConfig<*>.() -> Unit = {}
): HttpClient {
    return buildClientFromFactory(engine, block)
}
