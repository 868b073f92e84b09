package search4

import io.ktor.client.HttpClient

/**
 * Creates a [SuggestApi] instance backed by this client, for the service at baseUrl
 */
internal fun HttpClient.create(baseUrl: String): SuggestApi = KtorSuggestApi(this, baseUrl)
