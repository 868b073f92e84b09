package text.links

import java.util.Locale

// Capitalizes the first character of each space-separated word
fun String.capitalizeWords(): String {
    // Consecutive spaces give empty words, which pass through unchanged, so spacing is preserved.
    return split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}
