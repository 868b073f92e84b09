package com.taltatia.common.utils

import android.text.SpannableStringBuilder
import java.util.Locale

class SpannableUtils {
    /**
     * Find the first selection in text and return its Pair(start, end) positions
     *
     * @param text            Source text which should contain [selection]
     * @param selection       The text we are looking for in source
     * @param ignoreCase      If true, we ignore letters case when looking for selection in text
     *
     * @return the Pair(start, end) positions of first occurrence of [selection] in [text] or null if there is no selection in [text]
     */
    fun findSpanSelection(text: String, selection: String, ignoreCase: Boolean = false): Pair<Int, Int>? {
        // With ignoreCase, both strings are lowercased before searching.
        val start = if (ignoreCase) {
            text.lowercase(Locale.getDefault()).indexOf(selection.lowercase(Locale.getDefault()))
        } else {
            text.indexOf(selection)
        }

        // The end is exclusive: "Hello world" and "world" give (6, 11). An empty selection gives
        // (0, 0).
        return if (start == -1) null else Pair(start, start + selection.length)
    }

    fun joinSpannable(spannableList: List<CharSequence>, separator: CharSequence = System.lineSeparator()): CharSequence =
        SpannableStringBuilder().apply {
            spannableList.forEach { spannable ->
                if (!this.isBlank()) {
                    append(separator)
                }

                append(spannable)
            }
        }
}
