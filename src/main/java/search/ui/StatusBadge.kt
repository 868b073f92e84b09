/*
 * Draws a badge's text as a small accent-coloured label in the theme's small body style.
 */
package search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brochure9.Badge
import strings.StringRes
import theme.AppTheme

/**
 * The badge of a brochure card (new, popular, expiring soon) as a small label. A brochure without
 * a badge shows nothing.
 */
@Composable
fun StatusBadge(
    modifier: Modifier = Modifier,
    status: Badge?,
) {
    // This when covers every Badge value plus null, so adding a Badge value stops compiling here
    // until that value gets a text.
    val text = when (status) {
        Badge.New -> StringRes.badgeNew
        Badge.Popular -> StringRes.badgePopular
        Badge.ExpiringSoon -> StringRes.badgeExpiringSoon
        null -> return
    }
    // The 4 dp top padding comes before background, so it stays outside the coloured shape, while
    // the inner padding sits inside it.
    Text(
        text = stringResource(text),
        modifier = modifier
            .padding(top = 4.dp)
            .background(AppTheme.colors.accent, ShapeDefaults.Small)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = AppTheme.colors.onPrimary,
        style = AppTheme.typography.bodySmall,
    )
}
