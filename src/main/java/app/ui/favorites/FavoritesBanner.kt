/*
 * Draws a flat, full-width card with a bold title, a message and a notification icon, followed by
 * a right-aligned pair of deny and allow buttons. It keeps no state of its own. Each button only
 * calls the callback it was given, so the caller decides what allowing or denying does and when
 * the banner goes away. Test tags on the container and both buttons let UI tests find them.
 */
package app.ui.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.IconResources
import resources.StringRes
import theme.AppTheme
import ui.components.PrimaryButton
import ui.components.TextButton
import ui.components.TintedImage

@Composable
internal fun FavoritesBanner(
    modifier: Modifier = Modifier,
    onAllowClicked: () -> Unit,
    onDenyClicked: () -> Unit,
) {
    // The painter is resolved once, before the card is built, and then passed to TintedImage in
    // the top row.
    val image = painterResource(IconResources.notification_24)

    // The surface container colour and zero elevation keep the card flat, with no shadow. The 16dp
    // rounded corners give its shape.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .testTag("favorites_banner_container"),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column {
            // Top padding is 8dp and bottom padding is 16dp. The text column adds a further 8dp on
            // top, so the title sits lower than the icon's top edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text column all the width the icon does not need. Long
                // title or message text therefore wraps instead of pushing the icon off the card.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 4.dp, top = 8.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = stringResource(StringRes.favorites_banner_title),
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.titleMedium.copy(
                            color = AppTheme.colors.onSurface,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(StringRes.favorites_banner_message),
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.bodyMedium.copy(
                            color = AppTheme.colors.onSurfaceVariant
                        )
                    )
                }

                // There is no end padding here, so the icon sits at the card's end edge. Top
                // alignment keeps it level with the start of the row rather than centred against
                // multi-line text.
                TintedImage(painter = image)
            }

            // The row does not fill the width, and align(Alignment.End) from the enclosing Column
            // pushes both buttons to the right, 16dp in from the card's end and bottom.
            Row(
                modifier = Modifier
                    .padding(end = 16.dp, bottom = 16.dp)
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Deny is the low-emphasis text button, with a 40dp minimum height to match the
                // allow button.
                TextButton(
                    text = stringResource(StringRes.favorites_banner_deny),
                    modifier = Modifier
                        .testTag("favorites_banner_deny_button")
                        .defaultMinSize(minHeight = 40.dp),
                    onClick = onDenyClicked
                )
                Spacer(modifier = Modifier.width(24.dp))
                // minWidth 134dp keeps the allow button at least that wide, even with a short
                // label, so it stands out next to the narrower deny button.
                PrimaryButton(
                    text = stringResource(StringRes.favorites_banner_allow),
                    modifier = Modifier
                        .defaultMinSize(minWidth = 134.dp, minHeight = 40.dp)
                        .testTag("favorites_banner_allow_button"),
                    onClick = onAllowClicked
                )
            }
        }
    }
}
