package app.ui.theme

import android.util.TypedValue
import android.view.View
import de.zenrorix.android.R

/** The colours of list decorations. */
object ColorRes {
    val divider: Int = R.color.theme_divider
}

/** The spacings of list decorations. */
object Dimens {
    val dividerSpacing: Int = R.dimen.theme_divider_spacing
}

/** The colour that the theme attribute [attrRes] holds in this view's theme. */
fun View.attributeColor(attrRes: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attrRes, value, true)
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}
