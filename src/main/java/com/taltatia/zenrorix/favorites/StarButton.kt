package com.taltatia.zenrorix.favorites

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import de.zenrorix.android.R

/**
 * The star that favours a search result group (a retailer or a sector) from its header: checked
 * while the group is a favourite. Its owner sets the click listener and shows, hides or disables it.
 */
class StarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle,
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        setButtonDrawable(R.drawable.favorites_star_button)
        contentDescription = context.getString(R.string.favorites_star_button_description)
    }
}
