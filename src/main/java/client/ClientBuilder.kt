/*
 * Builds an HttpClient from a config block, either around a supplied engine that the client does
 * not manage, or around an engine that a factory creates from the config's engine settings.
 */
package client

import coroutines.Job
import engine.HttpClientEngine
import engine.HttpClientEngineConfig
import engine.HttpClientEngineFactory

internal fun buildClient(
    engine: HttpClientEngine,
    block: HttpClientConfig<*>.() -> Unit,
): HttpClient {
    val config = HttpClientConfig<HttpClientEngineConfig>().apply(block)
    return HttpClient(engine, config, manageEngine = false)
}

internal fun <T : HttpClientEngineConfig> buildClientFromFactory(
    engineFactory: HttpClientEngineFactory<T>,
    block: HttpClientConfig<T>.() -> Unit
): HttpClient {
    val config = HttpClientConfig<T>().apply(block)
    val engine = engineFactory.create(config.engineConfig)
    val client = HttpClient(engine, config, manageEngine = true)

    // The factory-made engine is closed once the client's Job completes, and the !! throws if the
    // client context carries no Job.
    client.coroutineContext[Job]!!.invokeOnCompletion { engine.close() }

    return client
}
