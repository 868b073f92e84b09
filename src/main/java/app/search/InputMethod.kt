package app.search

/**
 * How the query of a search was entered, as the search tracking reports it.
 */
enum class InputMethod(val value: String) {
    MANUAL("manual"),
    DEEPLINK("deeplink"),
}
