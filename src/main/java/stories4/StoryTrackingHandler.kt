/*
 * Turns story events into tracking calls. StorySnippetPlayback records the story and snippet being
 * played, and StoryChanged records the latest story index. StoryChangedManually compares its new
 * index with that recorded index and sends a SwipeNext or SwipeBack interaction for the recorded
 * snippet. Opened and Closed are forwarded to the playback tracker, and the tracker is reset when
 * the handler is built. The result depends on StoryChanged events updating the index between
 * manual changes.
 */
package stories4

import app.mvi.BaseViewModel
import app.story.model.Story
import app.story.model.StorySnippet
import app.story.tracking.StoryPlaybackTracker
import app.story.tracking2.StorySnippetInteraction
import app.stories2.StoryEvent
import app.stories2.StoryEvent.BackPressed
import app.stories2.StoryEvent.Closed
import app.stories2.StoryEvent.Initialized
import app.stories2.StoryEvent.Opened
import app.stories2.StoryEvent.StoryChanged
import app.stories2.StoryEvent.StoryChangedManually
import app.stories2.StoryEvent.StoryFinished
import app.stories2.StoryEvent.StorySnippetPlayback
import app.stories2.StoryListState
import app.tracking.event.ActionType
import app.tracking2.TrackingEventProcessor
import landenor.letIfBothNonNull
import app.logging.Logger

class StoryTrackingHandler(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val storiesTracker: StoryPlaybackTracker,
) : BaseViewModel<StoryEvent, StoryListState>() {

    /**
     * Kotlin runs initializers in declaration order, so this runs before the fields below exist;
     * it only touches the tracker.
     */
    init {
        storiesTracker.reset()
    }

    /**
     * Starts at -1, so until a StoryChanged arrives any manual change to index 0 or above counts
     * as SwipeNext.
     */
    private var lastStoryIndex = -1
    private var currentStory: Story? = null
    private var currentSnippet: StorySnippet? = null

    override suspend fun handleEvent(event: StoryEvent) {
        when (event) {
            is StorySnippetPlayback -> {
                // Only the latest playback is kept; earlier snippets are overwritten.
                currentStory = event.story
                currentSnippet = event.snippet
            }

            is StoryChanged -> lastStoryIndex = event.newStoryIndex
            is StoryChangedManually -> {
                // Nothing is tracked until at least one snippet playback has been seen.
                letIfBothNonNull(currentStory, currentSnippet) { story, snippet ->
                    trackStoryIndexChange(event, story, snippet)
                }
            }

            Opened -> storiesTracker.onClosePressed()
            Closed -> storiesTracker.onStoriesClosed()

            is StoryFinished -> { /* Ignore */
            }

            is BackPressed -> { /* Ignore */
            }

            is Initialized -> { /* Ignore */
            }
        }
    }

    private fun trackStoryIndexChange(
        event: StoryChangedManually,
        lastFulfillmentCampaign: Story,
        lastStorySnippet: StorySnippet,
    ) {
        when {
            // With lastStoryIndex 2, a new index 3 sends SwipeNext and a new index 1 sends
            // SwipeBack; this handler never updates lastStoryIndex itself.
            lastStoryIndex < event.newStoryIndex -> {
                trackingEventNotifier.track(
                    StorySnippetInteraction(
                        lastFulfillmentCampaign,
                        lastStorySnippet,
                        ActionType.SwipeNext,
                    )
                )
            }

            lastStoryIndex > event.newStoryIndex -> {
                trackingEventNotifier.track(
                    StorySnippetInteraction(
                        lastFulfillmentCampaign,
                        lastStorySnippet,
                        ActionType.SwipeBack,
                    )
                )
            }

            else -> {
                // Equal indexes happen when the StoryChanged for the same index was handled first;
                // then no interaction is sent, only this info line.
                Logger.info("LastStoryIndex: $lastStoryIndex is the same as newStoryIndex: ${event.newStoryIndex}")
                    .log()
            }
        }
    }
}
