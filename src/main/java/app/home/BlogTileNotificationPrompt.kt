/*
 * Turns on the blog subscription from the notification tile once notification permission is
 * available. promptForNotifications checks the permission and may request it. On success it tracks
 * two events, sets both preference flags and shows a long confirmation message. Either early
 * return leaves tracking, preferences and message untouched.
 */
package app.home

import android.content.Context
import analytics.ScreenName
import app.blog.tracking.BlogSourceEvent
import app.impression.ImpressionSection
import app.permissions.EventUnsubscriber
import app.notifications.HasNotificationPermissionUseCase
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.PreferencesSettings
import feedback.FeedbackDisplay
import feedback.FeedbackDuration
import de.zenrorix.android.R

class BlogTileNotificationPrompt(
    private val context: Context,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val preferencesSettings: PreferencesSettings,
    private val feedback: FeedbackDisplay,
    private val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase,
    private val requestNotificationPermissionUseCase: EventUnsubscriber
) {

    /**
     * @return true if notification permission is granted and the subscription was enabled, false otherwise
     */
    suspend fun promptForNotifications(
        shouldShowRationale: Boolean
    ): Boolean {
        if (!hasNotificationPermissionUseCase.hasPermission()) {
            // When a rationale should be shown, false is returned and no request is made.
            if (shouldShowRationale) return false
            // This suspends for the permission request, and a denied request returns false with no
            // side effects.
            if (!requestNotificationPermissionUseCase.execute()) return false
        }

        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.BlogWatcher,
                element = "button"
            )
        )

        // The source key is the notification tile section, not the carousel one.
        trackingEventNotifier.track(BlogSourceEvent(ImpressionSection.BlogNotificationTile.key))

        preferencesSettings.hasInteractedBlogWatcherTile = true
        preferencesSettings.hasEnabledBlogWatcherSubscription = true

        // The flags are already stored before this message appears.
        feedback.showText(
            string = context.getString(R.string.you_will_be_informed_snackbar_text),
            duration = FeedbackDuration.LONG
        )
        return true
    }
}
