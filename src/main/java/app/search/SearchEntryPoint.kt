package app.search

/**
 * How the user came to a search, as the search tracking reports it.
 */
enum class SearchEntryPoint(val value: String) {
    MANUAL("manual"),
    HISTORY("history"),
    SUGGESTED("suggested"),
    POST_SUGGESTED("post_suggested"),
    PREDEFINED("predefined"),
}
