/*
 * Extension functions restyle a TextView as an error or info message by setting its background,
 * text appearance and string, and then making it visible.
 */
package app.ui.text

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import theme.TextAppearances

internal fun TextView.applyErrorStyle(@StringRes stringRes: Int) {
    setBackgroundResource(TextBackgrounds.error)
    setTextAppearance(TextAppearances.error)
    setText(stringRes)
    visibility = View.VISIBLE
}

internal fun TextView.applyInfoStyle(@StringRes stringRes: Int) {
    setBackgroundResource(TextBackgrounds.info)
    setTextAppearance(TextAppearances.info)
    setText(stringRes)
    visibility = View.VISIBLE
}
