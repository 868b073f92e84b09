package app.resources

import de.zenrorix.android.R

/**
 * Ids of views that the app looks up inside views it does not inflate itself (a SearchView's text
 * field, a bottom sheet dialog's sheet) and of the container that hosts an activity's fragment.
 */
object ViewIds {
    /** The text field inside a SearchView. */
    val SEARCH_SRC_TEXT: Int = androidx.appcompat.R.id.search_src_text

    /** The sheet of a BottomSheetDialog. */
    val BOTTOM_SHEET: Int = com.google.android.material.R.id.design_bottom_sheet

    /** The container of the fragment host layouts. */
    val fragmentContainer: Int = R.id.fragmentContainer
}
