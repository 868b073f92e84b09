package ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier

/**
 * An icon button of a bar: the icon to draw and what a tap on it does.
 */
data class ActionIcon(
    val modifier: Modifier = Modifier,
    @DrawableRes val resId: Int,
    val action: (() -> Unit)? = null,
)
