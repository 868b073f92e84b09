package ui.components

/**
 * The keyboard a search field opens: plain text, text starting with a capital, or digits.
 */
enum class SearchKeyboardMode {
    Search,
    SearchCapitalized,
    SearchNumber,
}
