package search4

import com.taltatia.api.suggestions.data.model.SearchSuggestionsApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * Implementation of [SuggestApi] on the Ktor client, against the suggest service at baseUrl
 */
internal class KtorSuggestApi(private val client: HttpClient, private val baseUrl: String) : SuggestApi {

    override suspend fun suggest(query: String): SearchSuggestionsApiResponse =
        client.get(baseUrl + "suggest") {
            parameter("query", query)
        }.body()
}
