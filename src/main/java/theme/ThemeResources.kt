/*
 * Groups the app's Android resource ids by the role they play in views: colours, icons,
 * backgrounds, dimensions and text appearances. Each one is held as an Int id from the R class,
 * not as a resolved value. Callers pass a colour id to resolveColor, which asks ContextCompat for
 * the colour under the view's context, so the same id can give different colours under different
 * themes or configurations.
 */
package theme

import android.view.View
import androidx.core.content.ContextCompat
import de.zenrorix.android.R

/** The colours of the app's views, by their use. */
object ColorRes {
    /**
     * Every value in these objects is a resource id. Using one directly as a colour or size draws
     * the wrong thing, so it must be resolved first, as resolveColor does for colours.
     */
    val brochureBackground: Int = R.color.theme_brochure_background
    val brochureStroke: Int = R.color.theme_brochure_stroke
    val filterSelected: Int = R.color.theme_filter_selected
    val filterSelectedBorder: Int = R.color.theme_filter_selected_border
    val filterUnselected: Int = R.color.theme_filter_unselected
    val offer_count_active: Int = R.color.theme_offer_count_active
    val offer_count_inactive: Int = R.color.theme_offer_count_inactive
}

/** The icons of the app's views, by their use. */
object IconResources {
    val filterAllDisabled: Int = R.drawable.theme_ic_filter_all_disabled
    val filterAllEnabled: Int = R.drawable.theme_ic_filter_all_enabled
    val filterBrochuresDisabled: Int = R.drawable.theme_ic_filter_brochures_disabled
    val filterBrochuresEnabled: Int = R.drawable.theme_ic_filter_brochures_enabled
    val filterProductsDisabled: Int = R.drawable.theme_ic_filter_products_disabled
    val filterProductsEnabled: Int = R.drawable.theme_ic_filter_products_enabled
    val flag: Int = R.drawable.theme_ic_flag
    val ic_arrow_back_24: Int = R.drawable.theme_ic_arrow_back_24
    val ic_clear: Int = R.drawable.theme_ic_clear
    val share: Int = R.drawable.theme_ic_share
    val snackbarBackground: Int = R.drawable.theme_snackbar_background
    /**
     * From here on the icons come from the search drawables, not the theme ones.
     */
    val chevronDown: Int = R.drawable.search_ic_chevron_down
    val remove: Int = R.drawable.search_remove
    val Heart_Selected: Int = R.drawable.search_ic_heart_selected
    val Heart_Unselected: Int = R.drawable.search_ic_heart_unselected
    val Check: Int = R.drawable.search_ic_check
    val Search: Int = R.drawable.search_ic_search
    val ic_information: Int = R.drawable.search_ic_information
    /**
     * Points to the same drawable as ic_information, so replacing that resource changes both
     * icons.
     */
    val informationCenter: Int = R.drawable.search_ic_information
}

/** The backgrounds of the app's views, by their use. */
object DrawableRes {
    val filterSelected: Int = R.drawable.theme_filter_selected_background
    val filterUnselected: Int = R.drawable.theme_filter_unselected_background
}

/** The sizes of the app's views, by their use. */
object Dimens {
    /**
     * A dimension id; its size has to be read through Resources, at the current density.
     */
    val brochureCornerRadius: Int = R.dimen.theme_brochure_corner_radius
    val brochureStrokeWidth: Int = R.dimen.theme_brochure_stroke_width
    val buttonWidth: Int = R.dimen.theme_button_width
    val screenBottomPadding: Int = R.dimen.theme_screen_bottom_padding
}

/** The text appearances of messages. */
object TextAppearances {
    val error: Int = R.style.ThemeTextAppearanceError
    val info: Int = R.style.ThemeTextAppearanceInfo
}

/** The colour [colorRes] as this view's theme resolves it. */
fun View.resolveColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
