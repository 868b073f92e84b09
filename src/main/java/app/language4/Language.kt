/*
 * Closed set of supported languages, each carrying its two-letter code.
 */
package app.language4

sealed class Language(val code: String) {
    data object French : Language(code = "fr")
    data object German : Language(code = "de")
}
