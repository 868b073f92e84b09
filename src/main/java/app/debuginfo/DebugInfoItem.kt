/*
 * Closed set of debug info rows, each keyed by a DebugItemKey and titled: either a checkbox with
 * its checked state or a text row with an optional subtitle.
 */
package app.debuginfo

import app.debugmenu.DebugMenuViewModel.DebugItemKey

internal sealed class DebugInfoItem(
    open val itemType: DebugItemKey,
    open val title: String,
) {
    data class DebugInfoCheckBoxItem(
        override val itemType: DebugItemKey,
        override val title: String,
        val isChecked: Boolean,
    ) : DebugInfoItem(itemType, title)

    data class DebugInfoTextItem(
        override val itemType: DebugItemKey,
        override val title: String,
        val subtitle: String?,
    ) : DebugInfoItem(itemType, title)
}
