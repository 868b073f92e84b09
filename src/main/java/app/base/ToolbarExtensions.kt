package app.base

import app.strings.StringRes
import app.theme.IconResources
import com.google.android.material.appbar.MaterialToolbar

/**
 * Replaces the onClick navigation action, ignoring any previous actions.
 */
fun MaterialToolbar.setNavigationAction(action: () -> Unit) {
    // Icon and description are reset on every call, replacing any set in the layout.
    val icon = IconResources.navigationIcon
    setNavigationIcon(icon)
    setNavigationContentDescription(StringRes.navigationDescription)
    setNavigationOnClickListener { action() }
}
