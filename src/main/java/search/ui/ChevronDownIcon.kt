/*
 * Draws the chevron-down icon from the shared icon resources as a stateless composable, tinted
 * with the theme's primary icon color.
 */
package search.ui

import theme.AppTheme
import theme.IconResources
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object ChevronDownIcon {
    @Composable
    fun Content() {
        Icon(
            painter = painterResource(IconResources.chevronDown),
            contentDescription = "chevron down",
            tint = AppTheme.colors.iconPrimary
        )
    }
}
