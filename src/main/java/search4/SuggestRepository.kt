package search4

import app.apiconfig.ApiSettingsSource
import app.headers2.HttpClientHolder
import app.headers2.installJsonSerialization
import app.serialization.GsonHelper
import com.taltatia.api.suggestions.data.model.SearchSuggestionsApiResponse

/**
 * Handles requests to the suggest API.
 */
internal class SuggestRepository(
    authenticatedKtorClient: HttpClientHolder,
    apiConfigProvider: ApiSettingsSource,
    jsonSerializer: GsonHelper,
) {

    /**
     * Built once per repository, so later changes to the configured base URL are not picked up.
     */
    private val suggestApi =
        authenticatedKtorClient.client.config {
            installJsonSerialization(jsonSerializer)
        }.create(apiConfigProvider.getConfiguration().searchSuggestionsApiUrl.appendSuffixIfMissing('/'))

    private fun String.appendSuffixIfMissing(suffix: Char) = if (endsWith(suffix)) this else "$this$suffix"

    /**
     * Performs a suggestion request based on the provided query string.
     *
     * @param query The search query string to get suggestions for
     * @return A [SearchSuggestionsApiResponse] containing the suggestion results
     */
    suspend fun suggest(query: String): SearchSuggestionsApiResponse = suggestApi.suggest(query)
}
