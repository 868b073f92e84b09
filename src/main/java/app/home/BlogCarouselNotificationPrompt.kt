/*
 * Turns on the blog subscription from the carousel once notification permission is available.
 * promptForNotifications checks the permission first and may request it. Only after that does it
 * track two events, show a long confirmation message and set both preference flags. Either early
 * return leaves tracking, message and preferences untouched.
 */
package app.home

import android.content.Context
import app.blog.tracking.BlogSourceEvent
import app.impression.ImpressionSection
import app.permissions.EventUnsubscriber
import app.notifications.HasNotificationPermissionUseCase
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import analytics.ScreenName
import com.taltatia.settings.PreferencesSettings
import feedback.FeedbackDisplay
import feedback.FeedbackDuration
import de.zenrorix.android.R

class BlogCarouselNotificationPrompt(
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
            // When a rationale should be shown, the method returns false without requesting the
            // permission.
            if (shouldShowRationale) return false
            // This suspends for the request, and a false answer ends the call before any side
            // effect.
            if (!requestNotificationPermissionUseCase.execute()) return false
        }

        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.BlogWatcher,
                element = "button"
            )
        )
        // The source key names the carousel section, while the tile prompt reports the
        // notification tile section here.
        trackingEventNotifier.track(BlogSourceEvent(ImpressionSection.BlogCarousel.key))

        feedback.showText(
            string = context.getString(R.string.you_will_be_informed_snackbar_text),
            duration = FeedbackDuration.LONG
        )
        preferencesSettings.hasInteractedBlogWatcherTile = true
        // The message above is shown before these flags are written. The tile prompt writes them
        // first.
        preferencesSettings.hasEnabledBlogWatcherSubscription = true
        return true
    }
}
