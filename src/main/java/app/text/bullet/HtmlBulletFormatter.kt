package app.text.bullet

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import androidx.core.text.HtmlCompat
import app.ui.dpToPx
import locale.LocaleProvider

/**
 * A utility class that handles:
 * - parsing the html text tags to formatted charSequences
 * - locating the occurrences of query keywords
 */
open class HtmlBulletFormatter {

    companion object {
        fun fromHtmlWithBullets(text: String, resources: Resources): SpannableStringBuilder {
            // Flag 0 is HtmlCompat's legacy parsing mode.
            val spanned = HtmlCompat.fromHtml(text, 0)
            val spannable = SpannableStringBuilder(spanned)

            val bulletSpans = spannable.getSpans(0, spannable.length, BulletSpan::class.java)

            bulletSpans.forEach {
                val spanStart = spannable.getSpanStart(it)
                val spanEnd = spannable.getSpanEnd(it)
                // The original BulletSpan is removed so that only the custom bullet is drawn.
                spannable.removeSpan(it)
                // A radius of 2dp and a gap of 10dp give a leading margin of 14dp.
                val spanToUse = BulletMarginSpan(
                    2f.dpToPx(resources),
                    10f.dpToPx(resources)
                )
                // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not at
                // its end.
                spannable.setSpan(spanToUse, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }

    /**
     * @param ignoreCase if true, ignore lower/upper case occurrences of the keyword.
     * @return The starting index of the [selection] occurrence and the end (exclusive) index, or
     * null if no match
     */
    fun findRange(text: String, selection: String, ignoreCase: Boolean): Pair<Int, Int>? {
        val indexKeyword: Int
        if (ignoreCase) {
            // A fixed English locale avoids locale-specific case rules, such as the Turkish dotted
            // i, changing the match.
            val targetText = text.lowercase(LocaleProvider.getEnglish())
            val keywordLowerCase = selection.lowercase(LocaleProvider.getEnglish())
            indexKeyword = targetText.indexOf(keywordLowerCase)
        } else {
            indexKeyword = text.indexOf(selection)
        }
        return if (indexKeyword != -1) {
            // The end is exclusive: "abc" in "xxabc" gives (2, 5).
            indexKeyword to indexKeyword + selection.length
        } else {
            null
        }
    }

    /**
     * Joins charSequences with a separator to a charSequence
     * @param spannableList The charSequences to join
     * @param separator the string which should be used in between the strings. Default value
     * is a line separator
     * note this method always returns a spannableStringBuilder.
     * @return A charSequence combining the elements with a separator
     * (for example: abcseparatordef)
     */
    open fun joinSpannable(
        spannableList: List<CharSequence>,
        separator: CharSequence = System.lineSeparator()
    ): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableList.forEach {
            // The separator is skipped while the output is blank, so ["", "a", "b"] joins to "a",
            // separator, "b" with no leading separator.
            if (spannableStringBuilder.isNotBlank()) {
                spannableStringBuilder.append(separator)
            }
            spannableStringBuilder.append(it)
        }
        return spannableStringBuilder
    }
}
