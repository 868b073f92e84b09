/*
 * Routes story view events to analytics. Playback start, resume and idle go to the playback
 * tracker, while link-out, next, back and hold each send one StorySnippetInteraction carrying the
 * event's story, its snippet and the matching action type. No actions are emitted back to the
 * view, and unlisted events are ignored.
 */
package app.stories.presentation

import androidx.compose.runtime.internal.StabilityInferred
import app.mvi.BaseViewModel
import app.story.tracking.StoryPlaybackTracker
import app.story.tracking2.StorySnippetInteraction
import app.storyview.StoryAction
import app.storyview.ViewEvent
import app.tracking.event.ActionType
import app.tracking2.TrackingEventProcessor

@StabilityInferred(parameters = 0)
class StoryEventHandler(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val storiesTracker: StoryPlaybackTracker,
) : BaseViewModel<ViewEvent, StoryAction>() {
    override suspend fun handleEvent(event: ViewEvent) {
        // The interaction branches differ only in their ActionType; for example, NextPressed sends
        // ClickNext and LinkoutClicked sends ClickCtaButton. Idle calls onStoryStop with no event
        // data. SnippetPlaybackResumed is also handled by MarkSnippetSeenHandler, which marks the
        // snippet seen; here it is only tracked.
        when (event) {
            is ViewEvent.SnippetPlaybackStarted -> storiesTracker.onSnippetPlaybackStart(event)
            is ViewEvent.SnippetPlaybackResumed -> storiesTracker.onSnippetPlaybackResume(event)
            is ViewEvent.Idle -> storiesTracker.onStoryStop()
            is ViewEvent.LinkoutClicked -> trackingEventNotifier.track(
                StorySnippetInteraction(event.story, event.snippet, ActionType.ClickCtaButton),
            )

            is ViewEvent.NextPressed -> trackingEventNotifier.track(
                StorySnippetInteraction(
                    event.story,
                    event.snippet,
                    ActionType.ClickNext,
                ),
            )

            is ViewEvent.BackPressed -> trackingEventNotifier.track(
                StorySnippetInteraction(
                    event.story,
                    event.snippet,
                    ActionType.ClickBack,
                ),
            )

            is ViewEvent.Hold -> trackingEventNotifier.track(
                StorySnippetInteraction(
                    event.story,
                    event.snippet,
                    ActionType.Hold,
                ),
            )

            else -> {}
        }
    }
}
