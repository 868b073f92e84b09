package search4

import Ze.a_2

/**
 * Creates a [SuggestApi] instance backed by this Ktorfit instance
 */
internal fun a_2.create(): SuggestApi = KtorSuggestApi(this)
