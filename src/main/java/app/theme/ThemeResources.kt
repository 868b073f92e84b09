package app.theme

import de.zenrorix.android.R

/** The colours of the app's windows, by their use. */
object ColorRes {
    val statusBar: Int = R.color.theme_status_bar
}

/** The icons of the app's screens, by their use. */
object IconResources {
    val ARROW_UNDO: Int = R.drawable.theme_ic_arrow_undo
    val HEART: Int = R.drawable.theme_ic_heart
    val close: Int = R.drawable.theme_ic_close
    val navigationIcon: Int = R.drawable.theme_ic_navigation
}

/** The styles of the app's windows, by their use. */
object StyleRes {
    val BOTTOM_SHEET: Int = R.style.ThemeBottomSheetDialog
}

/** The number of columns of the app's grids. */
object GridColumns {
    val column_count: Int = R.integer.theme_grid_column_count
}
