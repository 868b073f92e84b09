/*
 * Pairs a menu identifier with whether that menu entry is enabled.
 */
package app.list.items

data class MenuState(
    val menuId: Int,
    val isEnabled: Boolean,
)
