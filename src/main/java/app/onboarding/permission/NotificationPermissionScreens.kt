/*
 * Shows an onboarding screen that asks the user to allow notifications, with an animation, a
 * title, a description and an allow button at the bottom. NotificationPermissionScreen hands
 * PermissionContent a click callback that routes to onAllowClicked. onAllowClicked first records
 * the tap through the view model, then reports the choice to the optional listener.
 * PermissionContent owns the animation state and layout, and AllowButton only renders the button.
 */
package app.onboarding.permission

import resources.StringRes
import theme.AppTheme
import theme.Dimens
import ui.animations.AnimationRes
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.components.PrimaryButton
import org.koin.androidx.compose.koinViewModel

/**
 * By default the view model comes from Koin and the listener is null, in which case a tap is only
 * tracked and nothing else reacts.
 */
@Composable
fun NotificationPermissionScreen(
    viewModel: NotificationPermissionViewModel = koinViewModel(),
    pushPermissionListener: PushPermissionListener? = null,
) = PermissionContent(
    onClick = {
        onAllowClicked(viewModel, pushPermissionListener)
    }
)

private fun onAllowClicked(
    viewModel: NotificationPermissionViewModel,
    pushPermissionListener: PushPermissionListener?
) {
    // Tracking runs before the listener call, so the analytics event is sent before any reaction
    // to the permission choice.
    viewModel.trackAllowClick()
    // The safe call skips reporting when no listener was given, and the value passed is always
    // true because this screen only offers an allow action.
    pushPermissionListener?.onNotificationsAllowed(true)
}

@Composable
private fun AllowButton(onAllowClicked: () -> Unit) {
    // The wrapping column keeps the button as one child under the weighted content above it.
    Column {
        PrimaryButton(
            text = stringResource(StringRes.notificationPermissionAllow),
            modifier = Modifier
                .width(width = dimensionResource(Dimens.buttonWidth))
                .testTag("custom_notification_permission_allow_button"),
            onClick = onAllowClicked
        )
    }
}

@Composable
private fun PermissionContent(onClick: () -> Unit) {
    // The composition is null until the raw animation resource has been parsed.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(AnimationRes.notificationPermission),
    )
    // With default arguments, progress runs from 0 to 1 a single time and starts once the
    // composition is available.
    val progress by animateLottieCompositionAsState(
        composition = composition,
    )
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(
                start = 24.dp,
                end = 24.dp,
                top = 24.dp,
                bottom = dimensionResource(Dimens.screenBottomPadding),
            )
            .fillMaxSize()
            .testTag("custom_notification_permission_root")
    ) {
        // weight(1f) gives this column all height left after the button, so the button stays
        // pinned to the bottom while the content centres in the rest.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.aspectRatio(1.31f)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(StringRes.notificationPermissionTitle),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title.copy(
                    color = AppTheme.colors.textPrimary,
                )
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(StringRes.notificationPermissionDescription),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textPrimary,
                )
            )
        }

        AllowButton(onAllowClicked = onClick)
    }
}
