/*
 * Records a dismissal of the blog carousel. It sends one tracking event with the carousel's
 * section key, shows a long text message, and then stores two preference flags.
 */
package app.home

import android.content.Context
import de.zenrorix.android.R
import app.blog.tracking.BlogSourceTrackingEvent
import app.impression.ImpressionSection
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.PreferencesSettings
import feedback.FeedbackDisplay
import feedback.FeedbackDuration

class BlogCarouselDismissHandler(
    private val context: Context,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val preferencesSettings: PreferencesSettings,
    private val feedback: FeedbackDisplay
) {
    fun onCarouselDismissed() {
        trackingEventNotifier.track(
            BlogSourceTrackingEvent(
                source = ImpressionSection.BlogCarousel.key
            )
        )

        feedback.showText(
            string = context.getString(R.string.blog_banner_close_toast),
            duration = FeedbackDuration.LONG
        )
        preferencesSettings.hasInteractedBlogWatcherTile = true
        // Dismissing both marks the tile as interacted with and turns the subscription flag off,
        // which is the reverse of what the notification prompts store.
        preferencesSettings.hasEnabledBlogWatcherSubscription = false
    }
}
