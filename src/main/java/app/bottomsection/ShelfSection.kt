/*
 * Lists the shelf tabs, each with its title string resource and its screen's preference key.
 */
package app.bottomsection

import androidx.annotation.StringRes
import app.R
import app.screen2.PreferenceKey

enum class ShelfSection(@StringRes val titleResourceId: Int, val screen: PreferenceKey) {

    SHELF(R.string.section_of_weekly_ads, PreferenceKey("shelf")),
    CATEGORIES(R.string.section_of_categories, PreferenceKey("shelf_categories"));
}
