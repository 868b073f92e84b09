package app.torladex

import app.R

/**
 * Pictures of the brochure viewer modes: the options of the mode switch, and the still images its
 * tutorial dialog shows when the animation can't be played.
 */
object ModeDrawables {
    val verticalSelected: Int = R.drawable.mode_vertical_selected
    val verticalUnselected: Int = R.drawable.mode_vertical_unselected
    val horizontalSelected: Int = R.drawable.mode_horizontal_selected
    val horizontalUnselected: Int = R.drawable.mode_horizontal_unselected

    val SCROLL_UP_DOWN: Int = R.drawable.mode_tutorial_scroll_up_down
    val SWIPE_TO_NEXT: Int = R.drawable.mode_tutorial_swipe_to_next
    val VIEW_MODE: Int = R.drawable.mode_tutorial_view_mode
}
