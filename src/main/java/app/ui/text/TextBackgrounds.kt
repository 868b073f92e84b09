package app.ui.text

import de.zenrorix.android.R

/**
 * The backgrounds of styled message texts, by their kind.
 */
internal object TextBackgrounds {
    val error: Int = R.drawable.text_background_error
    val info: Int = R.drawable.text_background_info
}
