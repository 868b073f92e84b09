/*
 * A text view that, when its text runs past `maxLines`, rewrites the last allowed line to end in
 * an ellipsis, a space and `moreText`. `setText` keeps the untruncated text and raises a flag. The
 * next `onLayout` builds the shortened text from the fresh layout and applies it through
 * `super.setText`, which bypasses the override, so `fullText` stays intact.
 */
package com.taltatia.common.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.textview.MaterialTextView
import app.ui.dpToPx

@StabilityInferred(parameters = 0)
class ReadMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This value is shared by all instances and computed once from the first instance's
         * resources. Zero means it has not been computed yet.
         */
        private var spaceWidth = 0
    }

    init {
        if (spaceWidth == 0) {
            spaceWidth = 2F.dpToPx(resources)
        }
    }

    var moreText: CharSequence? = null

    private var fullText: CharSequence? = null

    private var needsTruncation = false

    private fun buildTruncatedText(): CharSequence? {
        return fullText?.let { sourceText ->
            val moreTxt = moreText
            val moreTextWidth = if (moreTxt != null) {
                val textPaint = Paint(paint)
                textPaint.typeface = Typeface.DEFAULT_BOLD
                // The bold width of `moreText` plus a trailing space, plus the gap, is reserved.
                // For example, "More " at 40px plus a 5px gap reserves 45px.
                textPaint.measureText("$moreTxt ", 0, (moreTxt.length + 1)) + spaceWidth
            } else {
                0F
            }
            // The text is kept unchanged when it has fewer lines than `maxLines` or when the last
            // allowed line already reaches the text's end.
            if (layout.lineCount < maxLines || layout.getLineEnd(maxLines - 1) >= sourceText.length) {
                return@let sourceText
            }
            // Everything from the start of the last allowed line to the end of the text is
            // ellipsized to the view width minus the reserved space.
            val lastStart = layout.getLineStart(maxLines - 1)
            val lastEnd = sourceText.length

            val last = sourceText.subSequence(lastStart, lastEnd)

            val dots = TextUtils.ellipsize(
                last,
                paint,
                measuredWidth - moreTextWidth,
                TextUtils.TruncateAt.END
            )

            val spannable = SpannableStringBuilder()
            spannable.append(sourceText, 0, lastStart)
            // `ellipsize` can return an empty result when nothing fits. In that case only the
            // space and `moreText` follow the earlier lines.
            if (dots.isNotEmpty()) {
                spannable.append(dots.toString())
            }
            spannable.append(" ")
            moreText?.let { spannable.append(it) }
            spannable
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (needsTruncation) {
            // The flag is cleared first, so the layout pass caused by applying the shortened text
            // does not truncate again.
            needsTruncation = false
            val spannable = buildTruncatedText()
            super.setText(spannable, BufferType.SPANNABLE)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // The original text is kept so truncation can be rebuilt from it on the next layout.
        fullText = text
        needsTruncation = true
    }
}
